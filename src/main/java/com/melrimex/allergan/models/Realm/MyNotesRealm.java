/*
 * Realm model for a note keyed by noteID, with required text, an optional header and two optional
 * links, eventID and relationID, which stay null when not set.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyNotesRealm extends RealmObject {

    @PrimaryKey
    @Required
    private Integer noteID;

    private Integer relationID;

    public Integer getNoteID() {
        return noteID;
    }

    public void setNoteID(Integer noteID) {
        this.noteID = noteID;
    }

    /**
     * Realm refuses to store the object while this is null.
     */
    @Required
    private String notesText;

    private String notesHeader;

    private Integer eventID;

    public MyNotesRealm() { }

    /**
     * Arguments come as noteID, text, header, eventID, relationID; eventID comes before relationID
     * here, unlike the field order above, so callers must pass them in this order.
     */
    public MyNotesRealm(Integer noteID, String notesText, String notesHeader, Integer eventID, Integer relationID) {
        this.noteID = noteID;
        this.notesText = notesText;
        this.notesHeader = notesHeader;
        this.relationID = relationID;
        this.eventID = eventID;
    }

    public String getNotesText() {
        return notesText;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public String getNotesHeader() {
        return notesHeader;
    }

    public void setNotesHeader(String notesHeader) {
        this.notesHeader = notesHeader;
    }

    public Integer getEventID() { return eventID; }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public Integer getRelationID() { return relationID; }

    public void setRelationID(Integer relationID) {
        this.relationID = relationID;
    }
}
