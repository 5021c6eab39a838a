/*
 * Holds one document record as 21 plain fields, filled either by the all-argument constructor or
 * by the no-argument constructor followed by setters. Each field has a getter and a setter that
 * store and return the value as given, with no validation, conversion or copying. No method reads
 * one field to work out another, so the order of setter calls never matters. Flag-like and numeric
 * values are boxed Integers and may be null. The class does not refer to Navigation or Notes, even
 * where field names match.
 */
package lib.dem.conference2012.models;

public class Documents {

	/**
	 * The ID is a boxed Integer, so it stays null until set. Nothing here checks that it is
	 * present, positive or unique.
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
	 * myBriefcase, allowingSharing and requireLogin are Integers rather than booleans, so any
	 * number or null can be stored. Code that unboxes them to int throws NullPointerException when
	 * they are null.
	 */
	private Integer myBriefcase;
	private Integer allowingSharing;
	/**
	 * Page order is stored only. Sorting records by it with Integer.compareTo throws
	 * NullPointerException for a record whose order was never set.
	 */
	private Integer abstractPageOrder;
	private Integer eventID;
	private String abstractDescription;
	private String abstractType;
	private String abstractTags;
	private String reuseIdentifier;
	private String abstractSubTitle;
	/**
	 * oralNumber and posterNumber are Strings, so comparing them orders them as text. For example,
	 * "10".compareTo("9") is negative, so "10" comes first.
	 */
	private String oralNumber;
	private String posterNumber;
	private Integer requireLogin;

	/**
	 * Leaves every field null. Callers then fill the fields through the setters.
	 */
	public Documents() {
		super();
	}
	
	/**
	 * Arguments are positional and many neighbours share a type. For example, swapping
	 * abstractAuthor and abstractTitle, or myBriefcase and allowingSharing, still compiles and
	 * silently stores each value in the other field.
	 */
	public Documents(Integer abstractID, String abstractAuthor,
			String abstractTitle, String abstractContent, String internalURL,
			String abstractIcon, String externalURL, String abstractSearchOne,
			String abstractSearchTwo, Integer myBriefcase,
			Integer allowingSharing, Integer abstractPageOrder,
			Integer eventID, String abstractDescription, String abstractType,
			String abstractTags, String reuseIdentifier,
			String abstractSubTitle, String oralNumber, String posterNumber, Integer requireLogin) {
		super();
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
	 * The accessors below are listed in a different order from the fields. Each one reads or
	 * writes only its own field.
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
	 * Returns the same Integer object that was stored, or null if none was set.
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
