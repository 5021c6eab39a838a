/*
 * Declares a Realm-stored chat message keyed by a String messageID, with a required sender,
 * message text, a display name, a chat user ID, an Integer read marker and a received Date. It
 * carries no logic: Realm persists the fields, and getters and setters are its only methods.
 */
package com.melrimex.allergan.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class MyChatRealm extends RealmObject {

    /**
     * String primary key: Realm keeps one object per messageID and rejects null, so message IDs
     * must be unique and set before saving.
     */
    @PrimaryKey
    @Required
    private String messageID;

    @Required
    private String from;

    private String message;

    private String  displayUser;

    private Integer chatUserID;

    /**
     * Boxed Integer, so a message whose read state was never set holds null rather than zero.
     */
    private Integer messageRead;

    /**
     * Stored as a Date, so Realm can sort and compare it by time.
     */
    private Date received;

    public MyChatRealm() {
        super();
    }

    public MyChatRealm(String messageID, String from, String message, String displayUser, Integer chatUserID, Integer messageRead, Date received) {
        super();
        this.messageID = messageID;
        this.from = from;
        this.message = message;
        this.displayUser = displayUser;
        this.chatUserID = chatUserID;
        this.messageRead = messageRead;
        this.received = received;
    }


    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplayUser() {
        return displayUser;
    }

    public void setDisplayUser(String displayUser) {
        this.displayUser = displayUser;
    }

    public Integer getChatUserID() {
        return chatUserID;
    }

    public void setChatUserID(Integer chatUserID) {
        this.chatUserID = chatUserID;
    }

    public Integer getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(Integer messageRead) {
        this.messageRead = messageRead;
    }

    public Date getReceived() {
        return received;
    }

    public void setReceived(Date received) {
        this.received = received;
    }
}
