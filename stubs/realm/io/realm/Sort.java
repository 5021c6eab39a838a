// Stand-in for Realm's io.realm.Sort (see Realm.java): the app sorts only in ascending order.
package io.realm;

public enum Sort {
    ASCENDING
}
