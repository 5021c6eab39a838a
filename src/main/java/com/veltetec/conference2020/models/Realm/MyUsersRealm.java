/*
 * Realm model with the same shape as the documents model: a unique integer user ID, a required
 * sort string and an optional event ID. Its constructors and accessors are its only behaviour.
 */
package com.veltetec.conference2020.models.Realm;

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
    public MyUsersRealm(){}

    /**
     * Arguments run ID, sort, event ID; the order of the assignments in the body has no effect.
     */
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
