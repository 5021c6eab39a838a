/*
 * Holds one record of text, link and numeric fields as a mutable bean. The no-argument constructor
 * leaves every field null and the full constructor fills all of them at once. After that, each
 * field has a plain getter and setter with no checks or conversion. Nothing in the class computes
 * or derives a value, so whatever a caller stores is exactly what it reads back.
 */
package com.melrimex.allergan.models;

public class Documents {

    /**
     * Every numeric field here is a boxed Integer rather than int, so null stays distinct from
     * zero. Unboxing one into an int while it is still unset throws NullPointerException, for
     * example in arithmetic or when passing it to an int parameter.
     */
    private Integer abstractID;
    private String abstractAuthor;
    private String abstractTitle;
    private String abstractContent;
    private String internalURL;
    private String abstractIcon;
    private String externalURL;
    private String abstractSearchOne;
    private String abstractSearchTwo;
    /**
     * myBriefcase, allowingSharing and requireLogin are stored as Integer values. The class
     * accepts any number or null for them and does not limit them to a range.
     */
    private Integer myBriefcase;
    private Integer allowingSharing;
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
     * Leaves all fields null, so a caller building a record this way must call each needed setter
     * first. Any getter called before its setter returns null.
     */
    public Documents() { }


    /**
     * Arguments are positional and follow the field declaration order. Many neighbours share a
     * type, for instance abstractSearchOne and abstractSearchTwo, or abstractPageOrder and
     * eventID. Swapping two of them still compiles and silently stores the values in the wrong
     * fields.
     */
    public Documents(Integer abstractID, String abstractAuthor, String abstractTitle, String abstractContent, String internalURL, String abstractIcon, String externalURL, String abstractSearchOne, String abstractSearchTwo, Integer myBriefcase, Integer allowingSharing, Integer abstractPageOrder, Integer eventID, String abstractDescription, String abstractType, String abstractTags, String reuseIdentifier, String abstractSubTitle, String oralNumber, String posterNumber, Integer requireLogin) {
        // References are stored as given, with no null check or trimming. String and Integer are
        // immutable, so later changes on the caller's side cannot alter the values held here.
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
     * Accessors appear in a different order from the fields, but each getter returns only its own
     * field and each setter overwrites only that field. Calls can therefore be made in any order
     * without touching other fields.
     */
    public String getAbstractContent() {
        return this.abstractContent;
    }

    public void setAbstractContent(String abstractContent) {
        this.abstractContent = abstractContent;
    }

    public String getAbstractAuthor() {
        return this.abstractAuthor;
    }

    public void setAbstractAuthor(String abstractAuthor) {
        this.abstractAuthor = abstractAuthor;
    }

    public String getAbstractTitle() {
        return this.abstractTitle;
    }

    public void setAbstractTitle(String abstractTitle) {
        this.abstractTitle = abstractTitle;
    }

    public String getInternalURL() {
        return this.internalURL;
    }

    public void setInternalURL(String internalURL) {
        this.internalURL = internalURL;
    }

    public String getAbstractIcon() {
        return this.abstractIcon;
    }

    public void setAbstractIcon(String abstractIcon) {
        this.abstractIcon = abstractIcon;
    }

    public String getExternalURL() {
        return this.externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getAbstractSearchOne() {
        return this.abstractSearchOne;
    }

    public void setAbstractSearchOne(String abstractSearchOne) {
        this.abstractSearchOne = abstractSearchOne;
    }

    public String getAbstractSearchTwo() {
        return this.abstractSearchTwo;
    }

    public void setAbstractSearchTwo(String abstractSearchTwo) {
        this.abstractSearchTwo = abstractSearchTwo;
    }

    public String getAbstractDescription() {
        return this.abstractDescription;
    }

    public void setAbstractDescription(String abstractDescription) {
        this.abstractDescription = abstractDescription;
    }

    public String getAbstractType() {
        return this.abstractType;
    }

    public void setAbstractType(String abstractType) {
        this.abstractType = abstractType;
    }

    public String getAbstractTags() {
        return this.abstractTags;
    }

    public void setAbstractTags(String abstractTags) {
        this.abstractTags = abstractTags;
    }

    public String getReuseIdentifier() {
        return this.reuseIdentifier;
    }

    public void setReuseIdentifier(String reuseIdentifier) {
        this.reuseIdentifier = reuseIdentifier;
    }

    public String getAbstractSubTitle() {
        return this.abstractSubTitle;
    }

    public void setAbstractSubTitle(String abstractSubTitle) {
        this.abstractSubTitle = abstractSubTitle;
    }

    /**
     * The identifier is an ordinary settable field. The class does not override equals or
     * hashCode, so two instances with the same abstractID still compare unequal and act as
     * different keys in hash-based collections.
     */
    public Integer getAbstractID() {
        return this.abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    public Integer getMyBriefcase() {
        return this.myBriefcase;
    }

    public void setMyBriefcase(Integer myBriefcase) {
        this.myBriefcase = myBriefcase;
    }

    public Integer getAllowingSharing() {
        return this.allowingSharing;
    }

    public void setAllowingSharing(Integer allowingSharing) {
        this.allowingSharing = allowingSharing;
    }

    public Integer getAbstractPageOrder() {
        return this.abstractPageOrder;
    }

    public void setAbstractPageOrder(Integer abstractPageOrder) {
        this.abstractPageOrder = abstractPageOrder;
    }

    public Integer getEventID() {
        return this.eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public String getOralNumber() {
        return this.oralNumber;
    }

    public void setOralNumber(String oralNumber) {
        this.oralNumber = oralNumber;
    }

    public String getPosterNumber() {
        return this.posterNumber;
    }

    public void setPosterNumber(String posterNumber) {
        this.posterNumber = posterNumber;
    }

    /**
     * Returns null when neither the full constructor nor setRequireLogin supplied a value.
     */
    public Integer getRequireLogin() {
        return this.requireLogin;
    }

    public void setRequireLogin(Integer requireLogin) {
        this.requireLogin = requireLogin;
    }
}
