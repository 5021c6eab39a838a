/*
 * Realm model for a stored note: a unique integer ID and required text, plus an optional header,
 * event ID and relation ID. Values enter through the five-argument constructor or the setters and
 * leave through the getters. No field is validated here, so only Realm's own null and primary-key
 * checks apply.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyNotesRealm extends RealmObject {
        /**
         * Primary key: non-null, and unique across every stored object of this type.
         */
        @PrimaryKey
        @Required
        private Integer noteID;
        /**
         * Required, so a null text fails when stored, while an empty string is accepted.
         */
        @Required
        private String notesText;
        private String notesHeader;
        private Integer eventID;
        private Integer relationID;

        /**
         * No-argument constructor that Realm uses to rebuild stored objects.
         */
        public MyNotesRealm(){}

        public MyNotesRealm(Integer noteID, String notesText, String notesHeader, Integer eventID, Integer relationID) {
                      this.noteID = noteID;
                      this.notesText = notesText;
                      this.notesHeader = notesHeader;
                      this.eventID = eventID;
                      this.relationID = relationID;
                  }

        public Integer getNoteID() {
            return noteID;
        }

        public void setNoteID(Integer noteID) {
            this.noteID = noteID;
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

        public Integer getEventID() {
            return eventID;
        }

        public void setEventID(Integer eventID) {
            this.eventID = eventID;
        }

        public Integer getRelationID() {
            return relationID;
        }

        public void setRelationID(Integer relationID) {
            this.relationID = relationID;
        }
    }
