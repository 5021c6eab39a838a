/*
 * Defines a Realm-persisted record of one agenda entry, keyed by pageID, with a required
 * prepopulated value and optional date, time, category, location, notes and title strings. Objects
 * are built with the no-argument constructor Realm needs or with the all-fields constructor, then
 * stored and read back through the Realm library. The class holds no logic beyond its accessors.
 */
package lib.dem.conference2012.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyAgendaRealm extends RealmObject {

    /**
     * As the primary key, pageID allows at most one stored row per value: a plain insert of a
     * second object with the same pageID fails, while copyToRealmOrUpdate overwrites the existing
     * row.
     */
    @PrimaryKey
    @Required
    private Integer pageID;
    @Required
    private Integer prepopulated;
    private String dateString;
    /**
     * The start timestamp and end time are stored as Strings, so sorting by them in a Realm query
     * orders them as text, not as times.
     */
    private String sessionStartTimestamp;
    private String category;
    private Integer eventID;
    private String location;
    private String endtime;
    private String notes;
    private String title;


    /**
     * Realm needs this public no-argument constructor to create instances when it reads records
     * back.
     */
    public MyAgendaRealm()
    {
    }
    /**
     * The prepop argument is stored in prepopulated; every other argument goes to the field with
     * the same name.
     */
    public MyAgendaRealm(Integer pageID, Integer prepop, String dateString, String sessionStartTimestamp, String category, Integer eventID, String location, String endtime, String notes, String title) {
        this.pageID = pageID;
        this.prepopulated = prepop;
        this.dateString = dateString;
        this.sessionStartTimestamp = sessionStartTimestamp;
        this.category = category;
        this.eventID = eventID;
        this.location = location;
        this.endtime = endtime;
        this.notes = notes;
        this.title = title;
    }

    public Integer getPageID() {
        return pageID;
    }

    /**
     * On a managed object, Realm's setters must run inside a write transaction; on an unmanaged
     * one they only change this instance.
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
