/*
 * Holds a flat set of text, link and Integer values under one Integer identifier, as a mutable
 * value object with no behaviour of its own. Values go in either all at once through the full
 * constructor or one by one through setters after the empty constructor, and come out only through
 * getters. Nothing is validated or derived: each getter returns the last reference stored, and any
 * field may be null. No equals, hashCode or toString is declared, so two instances holding equal
 * values still compare by identity.
 */
package com.veltetec.conference2020.models;

public class Documents {

    /**
     * Boxed Integer, not int, so an instance from the empty constructor reports null here rather
     * than 0; code that unboxes it into an int must check for null first or get a
     * NullPointerException.
     */
    private Integer abstractID;

    private String abstractAuthor;
    private String abstractTitle;
    private String abstractContent;

    /**
     * Plain String like externalURL below; neither is parsed or checked for URL syntax, so empty
     * or malformed text passes through unchanged.
     */
    private String internalURL;

    private String abstractIcon;
    private String externalURL;

    private String abstractSearchOne;
    private String abstractSearchTwo;

    /**
     * myBriefcase, allowingSharing and requireLogin are Integers with no range check: any int,
     * negative values included, or null is kept as given, and comparing one with == 1 unboxes it
     * and throws when it is null.
     */
    private Integer myBriefcase;
    private Integer allowingSharing;

    /**
     * Only stored; no sorting happens in this class, so code that orders records by it must also
     * decide where null values go.
     */
    private Integer abstractPageOrder;

    private Integer eventID;

    private String abstractDescription;
    private String abstractType;
    private String abstractTags;

    private String reuseIdentifier;

    private String abstractSubTitle;

    private String oralNumber;
    private String posterNumber;

    private Integer requireLogin;

    /**
     * Leaves every field null until its setter runs; getters return that null as is, with no
     * default.
     */
    public Documents() {
    }

    /**
     * Parameters are assigned in the same order the fields are declared. Many neighbours share a
     * type, for example abstractAuthor, abstractTitle, abstractContent and internalURL are all
     * String, so swapping two arguments still compiles and stores each value in the other's field;
     * no argument is checked.
     */
    public Documents(Integer abstractID, String abstractAuthor, String abstractTitle, String abstractContent, String internalURL, String abstractIcon, String externalURL, String abstractSearchOne, String abstractSearchTwo, Integer myBriefcase, Integer allowingSharing, Integer abstractPageOrder, Integer eventID, String abstractDescription, String abstractType, String abstractTags, String reuseIdentifier, String abstractSubTitle, String oralNumber, String posterNumber, Integer requireLogin) {
        this.abstractID = abstractID;
        this.abstractAuthor = abstractAuthor;
        this.abstractTitle = abstractTitle;
        this.abstractContent = abstractContent;
        this.internalURL = internalURL;
        this.abstractIcon = abstractIcon;
        this.externalURL = externalURL;
        this.abstractSearchOne = abstractSearchOne;
        this.abstractSearchTwo = abstractSearchTwo;
        this.myBriefcase = myBriefcase;
        this.allowingSharing = allowingSharing;
        this.abstractPageOrder = abstractPageOrder;
        this.eventID = eventID;
        this.abstractDescription = abstractDescription;
        this.abstractType = abstractType;
        this.abstractTags = abstractTags;
        this.reuseIdentifier = reuseIdentifier;
        this.abstractSubTitle = abstractSubTitle;
        this.oralNumber = oralNumber;
        this.posterNumber = posterNumber;
        this.requireLogin = requireLogin;
    }

    /**
     * Each accessor below is a direct field read or write with no side effects, so setters can run
     * in any order, and a setter given null clears its field.
     */
    public String getAbstractContent() {
        return abstractContent;
    }

    public void setAbstractContent(String abstractContent) {
        this.abstractContent = abstractContent;
    }

    public String getAbstractAuthor() {
        return abstractAuthor;
    }

    public void setAbstractAuthor(String abstractAuthor) {
        this.abstractAuthor = abstractAuthor;
    }

    public String getAbstractTitle() {
        return abstractTitle;
    }

    public void setAbstractTitle(String abstractTitle) {
        this.abstractTitle = abstractTitle;
    }

    public String getInternalURL() {
        return internalURL;
    }

    public void setInternalURL(String internalURL) {
        this.internalURL = internalURL;
    }

    public String getAbstractIcon() {
        return abstractIcon;
    }

    public void setAbstractIcon(String abstractIcon) {
        this.abstractIcon = abstractIcon;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getAbstractSearchOne() {
        return abstractSearchOne;
    }

    public void setAbstractSearchOne(String abstractSearchOne) {
        this.abstractSearchOne = abstractSearchOne;
    }

    public String getAbstractSearchTwo() {
        return abstractSearchTwo;
    }

    public void setAbstractSearchTwo(String abstractSearchTwo) {
        this.abstractSearchTwo = abstractSearchTwo;
    }

    public String getAbstractDescription() {
        return abstractDescription;
    }

    public void setAbstractDescription(String abstractDescription) {
        this.abstractDescription = abstractDescription;
    }

    public String getAbstractType() {
        return abstractType;
    }

    public void setAbstractType(String abstractType) {
        this.abstractType = abstractType;
    }

    public String getAbstractTags() {
        return abstractTags;
    }

    public void setAbstractTags(String abstractTags) {
        this.abstractTags = abstractTags;
    }

    public String getReuseIdentifier() {
        return reuseIdentifier;
    }

    public void setReuseIdentifier(String reuseIdentifier) {
        this.reuseIdentifier = reuseIdentifier;
    }

    public String getAbstractSubTitle() {
        return abstractSubTitle;
    }

    public void setAbstractSubTitle(String abstractSubTitle) {
        this.abstractSubTitle = abstractSubTitle;
    }

    /**
     * The identifier is as writable as every other field; nothing stops it changing after
     * construction.
     */
    public Integer getAbstractID() {
        return abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    public Integer getMyBriefcase() {
        return myBriefcase;
    }

    public void setMyBriefcase(Integer myBriefcase) {
        this.myBriefcase = myBriefcase;
    }

    public Integer getAllowingSharing() {
        return allowingSharing;
    }

    public void setAllowingSharing(Integer allowingSharing) {
        this.allowingSharing = allowingSharing;
    }

    public Integer getAbstractPageOrder() {
        return abstractPageOrder;
    }

    public void setAbstractPageOrder(Integer abstractPageOrder) {
        this.abstractPageOrder = abstractPageOrder;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public String getOralNumber() {
        return oralNumber;
    }

    public void setOralNumber(String oralNumber) {
        this.oralNumber = oralNumber;
    }

    public String getPosterNumber() {
        return posterNumber;
    }

    public void setPosterNumber(String posterNumber) {
        this.posterNumber = posterNumber;
    }

    public Integer getRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(Integer requireLogin) {
        this.requireLogin = requireLogin;
    }
}
