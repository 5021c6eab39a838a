/*
 * Realm model that pairs a unique, non-null integer ID with a required sort string and an optional
 * event ID. It has no behaviour beyond its constructors and accessors.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyDocumentsRealm extends RealmObject {
    /**
     * Primary key, so a second object with the same ID cannot be inserted as a new row.
     */
    @PrimaryKey
    @Required
    private Integer abstractID;
    @Required
    private String sort;
    private Integer eventID;

    public MyDocumentsRealm(){}

    /**
     * Arguments run ID, sort, then event ID; the body assigns them in a different order, which has
     * no effect.
     */
    public MyDocumentsRealm(Integer Abstract_ID, String sort, Integer eventID) {
        this.abstractID = Abstract_ID;
        this.eventID = eventID;
        this.sort = sort;
    }

    public Integer getAbstractID() {
        return abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }
}
