/*
 * Declares a Realm-stored profile record keyed by profileID, with a required surname, optional
 * username and notes, an event ID, and Integer visitToStand and followUP values. Realm handles
 * persistence. The class only holds the fields and exposes them through getters and setters.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyBusinessCardProfileRealm extends RealmObject {

    /**
     * Realm allows only one stored object per profileID and rejects a null key.
     */
    @PrimaryKey
    @Required
    private Integer profileID;

    /**
     * Required, so a null surname is rejected when Realm stores the object; an empty string still
     * passes this check.
     */
    @Required
    private String surname;

    private String username;

    private String notes;

    private Integer eventID;

    private Integer visitToStand;

    private Integer followUP;

    public MyBusinessCardProfileRealm() {
        super();
    }

    /**
     * Takes no eventID parameter, so setEventID is the way to give the profile an event.
     */
    public MyBusinessCardProfileRealm(Integer profileID, String surname, String username, String notes, Integer visitToStand, Integer followUP) {
        super();
        this.profileID = profileID;
        this.surname = surname;
        this.notes = notes;
        this.username = username;
        this.eventID = eventID;
        this.visitToStand = visitToStand;
        this.followUP = followUP;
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
