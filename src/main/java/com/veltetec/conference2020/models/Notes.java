/*
 * Holds one note as an Integer identifier, a header, a body text and a second Integer reference
 * identifier, filled by the four-argument constructor or by setters and read back unchanged
 * through getters; any value may be null.
 */
package com.veltetec.conference2020.models;

public class Notes {

    private Integer noteID;

    private String notesText;
    private String notesHeader;
    private Integer noteReferenceID;

    public Notes() {
    }

    /**
     * Text comes before header in the argument list, so swapping the two Strings still compiles
     * and stores each in the other's field.
     */
    public Notes(Integer noteID, String notesText, String notesHeader, Integer noteReferenceID) {
        this.noteID = noteID;
        this.notesText = notesText;
        this.notesHeader = notesHeader;
        this.noteReferenceID = noteReferenceID;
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

    public Integer getNoteID() {
        return noteID;
    }

    public void setNoteID(Integer noteID) {
        this.noteID = noteID;
    }

    public Integer getNoteReferenceID() {
        return noteReferenceID;
    }

    public void setNoteReferenceID(Integer noteReferenceID) {
        this.noteReferenceID = noteReferenceID;
    }
}
