/*
 * Realm model holding only an event ID, which is the required primary key, so each event ID is
 * stored at most once.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyEventsRealm extends RealmObject {

    @PrimaryKey
    @Required
    private Integer eventID;

    public MyEventsRealm() { }

    public MyEventsRealm(Integer eventID) {
        this.eventID = eventID;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }
}
