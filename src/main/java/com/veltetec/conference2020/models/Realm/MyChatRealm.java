/*
 * Realm model for one stored chat message, keyed by a unique, non-null message ID, with a required
 * sender string plus optional text, display name, two Integer fields and a Date. It has no logic
 * of its own: values go in through the seven-argument constructor or the setters and come out
 * through the getters, while Realm persists the private fields.
 */
package com.veltetec.conference2020.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class MyChatRealm extends RealmObject {
    @PrimaryKey
    @Required
    private String messageID;
    @Required
    private String from;
    private String message, displayUser;
    private Integer chatUserID;
    private Integer messageRead;
    private Date received;

    public MyChatRealm(String messageID, String from, String message,
                       String displayUser, Integer chatUserID,
                       Integer messageRead, Date received){
        this.messageID = messageID;
        this.from = from;
        this.message = message;
        this.displayUser = displayUser;
        this.chatUserID = chatUserID;
        this.messageRead = messageRead;
        this.received = received;
    }

    /**
     * Realm needs this public no-argument constructor to build instances when it reads stored
     * objects back.
     */
    public MyChatRealm() {
    }

    public String getMessageID() {
        return messageID;
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so this
     * setter only works before the object is stored.
     */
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
