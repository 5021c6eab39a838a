/*
 * Stores one item of the user's agenda in the local Realm database, keyed by page id, with its
 * date, start timestamp, end time, category, location, event id, title and the user's notes. Realm
 * persists the private fields, and the getters and setters give access to them. pageID and
 * prepopulated must be non-null when the object is saved.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAgendaRealm extends RealmObject {


    /**
     * PrimaryKey makes pageID unique in this table, so a page can appear at most once in the
     * agenda; inserting a second object with the same id fails unless the write uses an
     * insert-or-update call.
     */
    @PrimaryKey
    @Required
    private Integer pageID;
    /**
     * Required makes Realm reject null here even though the field is a boxed Integer, so a value
     * must be set before the object is saved.
     */
    @Required
    private Integer prepopulated;

    private String dateString;
    private String sessionStartTimestamp;
    private String category;
    private Integer eventID;
    private String location;
    private String endtime;
    private String notes;
    private String title;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads objects back
     * from the database.
     */
    public MyAgendaRealm() {
    }

    /**
     * The endTime parameter is stored in the field spelled endtime, which is also the spelling the
     * getter and setter use.
     */
    public MyAgendaRealm(Integer pageID, Integer prepopulated, String dateString, String sessionStartTimestamp,
                         String category, Integer eventID, String location, String endTime, String notes, String title) {
        this.pageID = pageID;
        this.prepopulated = prepopulated;
        this.dateString = dateString;
        this.sessionStartTimestamp = sessionStartTimestamp;
        this.category = category;
        this.eventID = eventID;
        this.location = location;
        this.endtime = endTime;
        this.notes = notes;
        this.title = title;
    }

    public Integer getPageID() {
        return pageID;
    }

    /**
     * On an object already managed by Realm, setters must run inside a write transaction, and the
     * primary key cannot be changed once the object is stored.
     */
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
