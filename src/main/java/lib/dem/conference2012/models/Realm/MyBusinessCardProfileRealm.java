/*
 * Defines a Realm-persisted record of one contact profile, keyed by profileID, with a required
 * surname and an optional name, notes, event ID and two Integer markers. It can be built empty for
 * Realm or through a constructor that fills every field except the event ID. The class holds no
 * logic beyond its accessors.
 */
package lib.dem.conference2012.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyBusinessCardProfileRealm extends RealmObject {

    /**
     * As the primary key, profileID allows only one stored row per value, so saving another
     * profile with the same ID conflicts with or replaces the existing row, depending on the Realm
     * call used.
     */
    @PrimaryKey
    @Required
    private Integer profileID;
    @Required
    private String surname;
    private String username;
    private String notes;
    private Integer eventID;
    private Integer visitToStand;
    private Integer followUP;

    public MyBusinessCardProfileRealm()
    {
    }

    /**
     * The name argument is stored in username, visit in visitToStand and follow in followUP. The
     * constructor has no event ID parameter, so callers set that value with setEventID.
     */
    public MyBusinessCardProfileRealm(Integer profileID, String surname, String name, String notes, Integer visit, Integer follow)
    {
        this.profileID = profileID;
        this.surname = surname;
        this.notes = notes;
        this.username = name;
        this.eventID = this.eventID;
        this.visitToStand = visit;
        this.followUP = follow;
    }
    public Integer getProfileID() {
        return profileID;
    }

    public void setProfileID(Integer profileID) {
        this.profileID = profileID;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public Integer getVisitToStand() {
        return visitToStand;
    }

    public void setVisitToStand(Integer visitToStand) {
        this.visitToStand = visitToStand;
    }

    public Integer getFollowUP() {
        return followUP;
    }

    public void setFollowUP(Integer followUP) {
        this.followUP = followUP;
    }
}
