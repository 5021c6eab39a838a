// Stand-in for Realm's io.realm.RealmResults (see Realm.java): the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        super(objects);
        this.realm = realm;
        this.clazz = clazz;
    }

    public boolean deleteAllFromRealm() {
        realm.delete(clazz, this);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
