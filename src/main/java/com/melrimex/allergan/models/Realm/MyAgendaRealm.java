/*
 * Declares a Realm-persisted agenda entry keyed by pageID, with a required prepopulated value,
 * date and session-start text, a category and an event ID. Realm manages the storage. The class
 * only declares fields and exposes them through plain getters and setters.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAgendaRealm extends RealmObject {


    @PrimaryKey
    @Required
    private Integer pageID;

    @Required
    private Integer prepopulated;

    private String dateString;

    private String sessionStartTimestamp;

    private String category;

    private Integer eventID;

    /**
     * Realm needs a public no-argument constructor to create instances when reading results.
     */
    public MyAgendaRealm() {
        super();
    }

    public MyAgendaRealm(Integer pageID, Integer prepopulated, String dateString, String sessionStartTimestamp, String category, Integer eventID) {
        super();
        this.pageID = pageID;
        this.prepopulated = prepopulated;
        this.dateString = dateString;
        this.sessionStartTimestamp = sessionStartTimestamp;
        this.category = category;
        this.eventID = eventID;
    }

    public Integer getPageID() {
        return pageID;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public Integer getPrepopulated() {
        return prepopulated;
    }

    public void setPrepopulated(Integer prepopulated) {
        this.prepopulated = prepopulated;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getSessionStartTimestamp() {
        return sessionStartTimestamp;
    }

    public void setSessionStartTimestamp(String sessionStartTimestamp) {
        this.sessionStartTimestamp = sessionStartTimestamp;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }
}
