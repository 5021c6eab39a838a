/*
 * Carries the data of one page as a plain mutable bean: every field is private with a public
 * getter and setter, and the class has no logic, validation or derived values. A caller fills it
 * either through the all-fields constructor or through the no-argument constructor followed by
 * setters, then reads values back through the getters. Numeric values, including those named like
 * on/off switches, are boxed Integers, while times, URLs, contact details and social handles are
 * plain Strings. Any field may therefore be null, and nothing here converts or checks formats.
 */
package lib.dem.conference2012.models;

/**
 * Instances share no state, so two Page objects never affect each other. The class does not
 * override equals, hashCode or toString, so comparing two instances uses object identity, not
 * field values.
 */
public class Page {

    /**
     * Boxed key that may be null; unboxing a null Integer into an int, for arithmetic, a switch or
     * a comparison with an int, throws NullPointerException, so callers must check it first.
     */
    private Integer pageID;
    private String foreignID;
    private String eventsForcePageID;
    private String pageType;
    private String pageTitle;
    private String pageContent;
    private String pageMainImgURL;
    private Integer pageGoogleMap;
    /**
     * Switch-like fields such as this one are plain Integers with no range check, so 0, 1,
     * negative numbers and null are all stored exactly as given, and each reader decides what
     * counts as on.
     */
    private Integer enableNotes;
    private Integer enableVoting;
    private Integer locationID;
    /**
     * Start and finish are kept as unparsed Strings, and no order between them is enforced, so a
     * finish earlier than the start, or a value in any text format, is accepted as is.
     */
    private String sessionTimeStart;
    private String sessionTimeFinish;
    private Integer enableFeedback;
    private Integer enableQuestion;
    private Integer enableQuestionEmail;
    private Integer addWebsite;
    private String sessionCode;
    private String pageSubTitle;
    private String addWebsiteURL;
    private String feedbackFormURL;
    private Integer closedSession;
    private String votingFormURL;
    /**
     * Capacity is not checked, so zero, negative values or null pass straight through to whoever
     * reads it.
     */
    private Integer sessionCapacity;
    private Integer showInMyAgenda;
    private String phoneNumber;
    private String twitter;
    private String facebook;
    private String linkedIn;
    private String youtube;
    private Integer showTime;
    private String showTimeType;
    private String sessionContactEmail;
    private Integer eventID;

    /**
     * Leaves every field null; callers then fill only the fields they need through the setters.
     */
    public Page() {
    }

    /**
     * Takes one argument per field, in the same order the fields are declared from pageID through
     * eventID, and assigns each one unchanged. With 34 parameters of only two types, swapping two
     * String or two Integer arguments still compiles, so call sites must follow this order
     * exactly.
     */
    public Page(Integer pageID, String foreignID, String eventsForcePageID, String pageType, String pageTitle, String pageContent, String pageMainImgURL, Integer pageGoogleMap, Integer enableNotes, Integer enableVoting, Integer locationID, String sessionTimeStart, String sessionTimeFinish, Integer enableFeedback, Integer enableQuestion, Integer enableQuestionEmail, Integer addWebsite, String sessionCode, String pageSubTitle, String addWebsiteURL, String feedbackFormURL, Integer closedSession, String votingFormURL, Integer sessionCapacity, Integer showInMyAgenda, String phoneNumber, String twitter, String facebook, String linkedIn, String youtube, Integer showTime, String showTimeType, String sessionContactEmail,Integer eventID) {
        this.pageID = pageID;
        this.foreignID = foreignID;
        this.eventsForcePageID = eventsForcePageID;
        this.pageType = pageType;
        this.pageTitle = pageTitle;
        this.pageContent = pageContent;
        this.pageMainImgURL = pageMainImgURL;
        this.pageGoogleMap = pageGoogleMap;
        this.enableNotes = enableNotes;
        this.enableVoting = enableVoting;
        this.locationID = locationID;
        this.sessionTimeStart = sessionTimeStart;
        this.sessionTimeFinish = sessionTimeFinish;
        this.enableFeedback = enableFeedback;
        this.enableQuestion = enableQuestion;
        this.enableQuestionEmail = enableQuestionEmail;
        this.addWebsite = addWebsite;
        this.sessionCode = sessionCode;
        this.pageSubTitle = pageSubTitle;
        this.addWebsiteURL = addWebsiteURL;
        this.feedbackFormURL = feedbackFormURL;
        this.closedSession = closedSession;
        this.votingFormURL = votingFormURL;
        this.sessionCapacity = sessionCapacity;
        this.showInMyAgenda = showInMyAgenda;
        this.phoneNumber = phoneNumber;
        this.twitter = twitter;
        this.facebook = facebook;
        this.linkedIn = linkedIn;
        this.youtube = youtube;
        this.showTime = showTime;
        this.showTimeType = showTimeType;
        this.sessionContactEmail = sessionContactEmail;
        this.eventID = eventID;
    }

    /**
     * This and every accessor below simply return or overwrite the stored reference, with no copy,
     * check or side effect on other fields.
     */
    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public String getPageMainImgURL() {
        return pageMainImgURL;
    }

    public void setPageMainImgURL(String pageMainImgURL) {
        this.pageMainImgURL = pageMainImgURL;
    }

    public String getSessionTimeStart() {
        return sessionTimeStart;
    }

    public void setSessionTimeStart(String sessionTimeStart) {
        this.sessionTimeStart = sessionTimeStart;
    }

    public String getSessionTimeFinish() {
        return sessionTimeFinish;
    }

    public void setSessionTimeFinish(String sessionTimeFinish) {
        this.sessionTimeFinish = sessionTimeFinish;
    }

    public String getPageSubTitle() {
        return pageSubTitle;
    }

    public void setPageSubTitle(String pageSubTitle) {
        this.pageSubTitle = pageSubTitle;
    }

    public String getAddWebsiteURL() {
        return addWebsiteURL;
    }

    public void setAddWebsiteURL(String addWebsiteURL) {
        this.addWebsiteURL = addWebsiteURL;
    }

    public String getFeedbackFormURL() {
        return feedbackFormURL;
    }

    public void setFeedbackFormURL(String feedbackFormURL) {
        this.feedbackFormURL = feedbackFormURL;
    }

    public String getVotingFormURL() {
        return votingFormURL;
    }

    public void setVotingFormURL(String votingFormURL) {
        this.votingFormURL = votingFormURL;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public void setLinkedIn(String linkedIn) {
        this.linkedIn = linkedIn;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getShowTimeType() {
        return showTimeType;
    }

    public void setShowTimeType(String showTimeType) {
        this.showTimeType = showTimeType;
    }

    public String getSessionContactEmail() {
        return sessionContactEmail;
    }

    public void setSessionContactEmail(String sessionContactEmail) {
        this.sessionContactEmail = sessionContactEmail;
    }

    /**
     * Accessor order has no effect on behaviour; the pageID, eventID and remaining Integer
     * accessors are simply grouped after the String ones.
     */
    public Integer getPageID() {
        return pageID;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }

    public String getForeignID() {
        return foreignID;
    }

    public void setForeignID(String foreignID) {
        this.foreignID = foreignID;
    }

    public String getEventsForcePageID() {
        return eventsForcePageID;
    }

    public void setEventsForcePageID(String eventsForcePageID) {
        this.eventsForcePageID = eventsForcePageID;
    }

    public Integer getPageGoogleMap() {
        return pageGoogleMap;
    }

    public void setPageGoogleMap(Integer pageGoogleMap) {
        this.pageGoogleMap = pageGoogleMap;
    }

    public Integer getEnableNotes() {
        return enableNotes;
    }

    public void setEnableNotes(Integer enableNotes) {
        this.enableNotes = enableNotes;
    }

    public Integer getEnableVoting() {
        return enableVoting;
    }

    public void setEnableVoting(Integer enableVoting) {
        this.enableVoting = enableVoting;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public Integer getEnableFeedback() {
        return enableFeedback;
    }

    public void setEnableFeedback(Integer enableFeedback) {
        this.enableFeedback = enableFeedback;
    }

    public Integer getEnableQuestion() {
        return enableQuestion;
    }

    public void setEnableQuestion(Integer enableQuestion) {
        this.enableQuestion = enableQuestion;
    }

    public Integer getEnableQuestionEmail() {
        return enableQuestionEmail;
    }

    public void setEnableQuestionEmail(Integer enableQuestionEmail) {
        this.enableQuestionEmail = enableQuestionEmail;
    }

    public Integer getAddWebsite() {
        return addWebsite;
    }

    public void setAddWebsite(Integer addWebsite) {
        this.addWebsite = addWebsite;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public Integer getClosedSession() {
        return closedSession;
    }

    public void setClosedSession(Integer closedSession) {
        this.closedSession = closedSession;
    }

    public Integer getSessionCapacity() {
        return sessionCapacity;
    }

    public void setSessionCapacity(Integer sessionCapacity) {
        this.sessionCapacity = sessionCapacity;
    }

    public Integer getShowInMyAgenda() {
        return showInMyAgenda;
    }

    public void setShowInMyAgenda(Integer showInMyAgenda) {
        this.showInMyAgenda = showInMyAgenda;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }
}
