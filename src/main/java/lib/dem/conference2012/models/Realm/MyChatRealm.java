/*
 * Defines the stored Realm record for one chat message. Each record is keyed by a unique message
 * ID and holds the sender, display name, text, chat user number, read marker and receive time.
 * Realm creates instances through the no-argument constructor and reads and writes them through
 * the plain accessors. The full constructor fills every field at once when code builds a message
 * by hand.
 */
package lib.dem.conference2012.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class MyChatRealm extends RealmObject{

    /**
     * As primary key, the ID must be non-null and no other stored message may share it.
     */
    @PrimaryKey
    @Required
    private String messageID;
    private String message;
    private String displayUser;
    /**
     * Only the sender and the ID are required. The other fields, including the boxed Integers and
     * the Date, may be stored as null.
     */
    @Required
    private String from;
    private Integer chatUserID;
    private Integer messageRead;
    private Date received;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public MyChatRealm() {
    }

    public MyChatRealm(String messageID,
                       String from,
                       String message,
                       String displayUser,
                       Integer chatUserID,
                       Integer messageRead,
                       Date received)
                      {
        // The parameter order is ID, sender, text, display name, and it differs from the field
        // declaration order, so callers must follow the parameter list.
        this.messageID = messageID;
        this.from = from;
        this.displayUser = displayUser;
        this.message = message;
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
