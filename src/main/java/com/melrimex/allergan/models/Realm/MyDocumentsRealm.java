/*
 * Realm model for a stored document entry. abstractID is the primary key, so the store holds at
 * most one object per ID. Each entry has a required sort string and an optional eventID that ties
 * it to an event.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyDocumentsRealm extends RealmObject {

    @PrimaryKey
    @Required
    private Integer abstractID;

    @Required
    private String sort;

    private Integer eventID;

    /**
     * Realm needs this no-argument constructor to build managed instances.
     */
    public MyDocumentsRealm() { }

    public MyDocumentsRealm(Integer abstractID, String sort, Integer eventID) {
        this.abstractID = abstractID;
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
