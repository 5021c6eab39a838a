/*
 * Realm model linking a user, keyed by the required userID, to an optional eventID with a required
 * sort string; it has the same shape as the document model, with userID in place of abstractID.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyUsersRealm extends RealmObject {

    @PrimaryKey
    @Required
    private Integer userID;

    @Required
    private String sort;

    private Integer eventID;

    /**
     * No-argument constructor that Realm uses to create instances.
     */
    public MyUsersRealm() { }

    public MyUsersRealm(Integer userID, String sort, Integer eventID) {
        this.userID = userID;
        this.eventID = eventID;
        this.sort = sort;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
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
