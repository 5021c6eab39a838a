/*
 * A value holder whose constructor sets all seven fields once; no method changes them afterwards.
 */
package com.veltetec.conference2020.models;

/**
 * A notification of the event, from one row of DatabaseHelper.getNotificationsAll.
 */
public class Notifications {

    /**
     * Boxed Integer types let a missing value in the row arrive as null rather than 0.
     */
    private Integer notificationID;
    private String title;
    private String message;
    /**
     * Held as text as the row gave it; nothing here parses it into a date.
     */
    private String sendDateTime;
    private Integer userID;
    private Integer pageID;
    private Integer feedbackFormID;

    public Notifications(Integer notificationID, String title, String message, String sendDateTime, Integer userID,
                         Integer pageID, Integer feedbackFormID) {
        this.notificationID = notificationID;
        this.title = title;
        this.message = message;
        this.sendDateTime = sendDateTime;
        this.userID = userID;
        this.pageID = pageID;
        this.feedbackFormID = feedbackFormID;
    }

    public Integer getNotificationID() {
        return notificationID;
    }

    public String getMessage() {
        return message;
    }

    public String getSendDateTime() {
        return sendDateTime;
    }

    public Integer getUserID() {
        return userID;
    }

    public Integer getPageID() {
        return pageID;
    }

    public Integer getFeedbackFormID() {
        return feedbackFormID;
    }
}
