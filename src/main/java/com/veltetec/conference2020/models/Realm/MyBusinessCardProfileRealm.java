/*
 * Stores one business-card profile in the local Realm database, keyed by profileID, with a
 * surname, username, notes, an event id and two Integer markers for a stand visit and a follow-up.
 * Objects come either from the no-argument constructor that Realm uses or from the six-argument
 * constructor, and are then changed through the setters.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyBusinessCardProfileRealm extends RealmObject {


    /**
     * Unique key for the profile table; a second profile with the same id cannot be inserted as a
     * new row.
     */
    @PrimaryKey
    @Required
    private Integer profileID;
    /**
     * Required, so Realm rejects saving a profile whose surname is null, while an empty string is
     * still accepted.
     */
    @Required
    private String surname;

    private String username;
    private String notes;
    private Integer eventID;
    /**
     * visitToStand and followUP are boxed Integers with no range check, so null or any integer
     * value can be stored.
     */
    private Integer visitToStand;
    private Integer followUP;


    public MyBusinessCardProfileRealm() {
    }

    /**
     * Takes no event id argument, so the event id has to be set through setEventID before saving
     * when it is needed.
     */
    public MyBusinessCardProfileRealm(Integer profileID, String surname, String username, String notes, Integer visitToStand,
                         Integer followUP) {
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
