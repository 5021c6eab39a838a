/*
 * Holds one note as a mutable bean with a header, body text and two Integer identifiers. It is
 * filled either all at once through the full constructor or field by field through setters, with
 * no validation.
 */
package com.melrimex.allergan.models;

public class Notes {

    private Integer noteID;

    private String notesText;
    private String notesHeader;
    private Integer noteReferenceID;


    public Notes() { }


    /**
     * Arguments follow field order. noteID and noteReferenceID are both Integer, so swapping them
     * compiles without error.
     */
    public Notes(Integer noteID, String notesText, String notesHeader, Integer noteReferenceID) {
        this.noteID = noteID;
        this.notesText = notesText;
        this.notesHeader = notesHeader;
        this.noteReferenceID = noteReferenceID;
    }


    public String getNotesText() {
        return this.notesText;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public String getNotesHeader() {
        return this.notesHeader;
    }

    public void setNotesHeader(String notesHeader) {
        this.notesHeader = notesHeader;
    }

    public Integer getNoteID() {
        return this.noteID;
    }

    public void setNoteID(Integer noteID) {
        this.noteID = noteID;
    }

    public Integer getNoteReferenceID() {
        return this.noteReferenceID;
    }

    public void setNoteReferenceID(Integer noteReferenceID) {
        this.noteReferenceID = noteReferenceID;
    }
}
