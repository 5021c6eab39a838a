package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltetec.conference2020.models.Realm.MyEventsRealm;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;

import org.junit.Before;
import org.junit.Test;

/** The Realm rules the app relies on, on the in-memory stand-in. */
public class RealmTest {
    private Realm realm;

    @Before
    public void freshStore() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(Math.random() + ".realm").build());
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void insertOrUpdateKeepsOneObjectPerKey() {
        realm.beginTransaction();
        realm.insertOrUpdate(new MyEventsRealm(3));
        realm.insertOrUpdate(new MyEventsRealm(3));
        realm.insertOrUpdate(new MyEventsRealm(4));
        realm.commitTransaction();
        assertEquals(2, Realm.getDefaultInstance().where(MyEventsRealm.class).findAll().size());
    }

    @Test
    public void equalToAndSortReturnWhatWasStored() {
        realm.insertOrUpdate(new MyNotesRealm(1, "pear", "page", 1, 5));
        realm.insertOrUpdate(new MyNotesRealm(2, "apple", "page", 1, 5));
        realm.insertOrUpdate(new MyNotesRealm(3, "fig", "page", 1, 6));
        RealmResults<MyNotesRealm> notes = realm.where(MyNotesRealm.class).equalTo("relationID", 5)
                .sort("notesText", Sort.ASCENDING).findAll();
        assertEquals(2, notes.size());
        assertEquals("apple", notes.get(0).getNotesText());
        assertEquals("pear", realm.where(MyNotesRealm.class).sort("notesText", Sort.DESCENDING).findFirst().getNotesText());
        assertNull(realm.where(MyNotesRealm.class).equalTo("relationID", 7).findFirst());
    }

    @Test
    public void deleteAllFromRealmEmptiesTheStore() {
        realm.insertOrUpdate(new MyEventsRealm(1));
        realm.where(MyEventsRealm.class).findAll().deleteAllFromRealm();
        assertTrue(realm.where(MyEventsRealm.class).findAll().isEmpty());
    }
}
