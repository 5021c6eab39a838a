/*
 * Carries the settings of one menu entry as a mutable bean: identifiers, display text, images,
 * colours, many Integer fields and a few type and sort strings. The full constructor copies every
 * argument into its matching field, and the no-argument constructor leaves all of them null. The
 * getters and setters then read and overwrite single fields. No method checks, combines or
 * converts values, so any rule relating one field to another is not enforced by this class.
 */
package com.melrimex.allergan.models;

public class Navigation {

    /**
     * menuItemID, menuID, pageID and parentID are separate Integer values. Nothing here compares
     * parentID with menuItemID, so a value equal to it, or null, is accepted as is.
     */
    private Integer menuItemID;
    private Integer menuID;
    private Integer pageID;
    private Integer parentID;
    /**
     * itemOrder is only stored. No sorting or comparison happens in this class, and a null order
     * is as acceptable here as any number.
     */
    private Integer itemOrder;
    private String itemIcon;
    private String itemImage;
    private String itemTitle;
    private String itemSubTitle;
    private String itemLabel;
    private String itemDescription;
    private String itemExternalLink;
    /**
     * The fields from showTime to showVenue are kept as Integer rather than boolean, so each can
     * hold null or any number, not only two states. A caller that unboxes one to int while it is
     * null gets NullPointerException.
     */
    private Integer showTime;
    private Integer showSubTitle;
    private Integer usePageTitle;
    private Integer usePageSubTitle;
    private Integer showImage;
    private Integer usePageImage; // From page
    /**
     * The lower-case m makes its accessors getUsemenuItemImage and setUsemenuItemImage. Tools that
     * map names through getters therefore see the property usemenuItemImage, not useMenuItemImage.
     */
    private Integer usemenuItemImage; // From Menu-items
    private Integer useUserImage;
    private Integer showUserName;
    private Integer showUserCompany;
    private Integer showUserJobTitle;
    private Integer showVenue;

    // User id
    private Integer userID;

    // Colors
    private String itemBG;
    /**
     * itemColor, like itemBG, is a free-form String; no colour format is checked when it is set.
     */
    private String itemColor;

    // Menu Item Type
    private String menuItemType;

    /**
     * feedbackFormID, twitterSettingsID, venueID, qwID and mapID are plain Integer identifiers
     * with no lookup or existence check in this class.
     */
    private Integer feedbackFormID;
    /**
     * abstractType and abstractSort, like userType and userSort, are free text. The class neither
     * validates them nor restricts them to a fixed set of values.
     */
    private String abstractType;
    private String abstractSort;
    private String userType;
    private String userSort;
    /**
     * abstractID, abstractType, reuseIdentifier and requireLogin share names and types with fields
     * of Documents, but neither class copies or compares them. Keeping them consistent is left to
     * callers.
     */
    private Integer abstractID;
    private Integer twitterSettingsID;
    private Integer useDocumentTitle;
    private Integer useDocumentAuthor;
    private Integer showOnApp;
    /**
     * menuTimeStart is held as a String, so no date or time parsing happens here. An unparseable
     * value is stored just as readily as a valid one.
     */
    private String menuTimeStart;
    private Integer venueID;
    /**
     * This field name starts with a capital letter, unlike the rest. Its accessors are
     * getAppButtonID and setAppButtonID, so bean tools that work through accessors expose the
     * property as appButtonID, while tools that read fields directly see AppButtonID.
     */
    private String AppButtonID;
    private String itemIconImage;
    private String reuseIdentifier;
    private Integer qwID;
    /**
     * userTypeVisibility and showTimeType are plain Strings; no parsing of their content happens
     * in this class.
     */
    private String userTypeVisibility;
    private String showTimeType;
    private Integer requireLogin;
    /**
     * sessionUsersOnly follows the same pattern as requireLogin and mapID: an Integer that
     * defaults to null and accepts any number.
     */
    private Integer sessionUsersOnly;
    private Integer mapID;

    /**
     * Both session strings are set only through the constructor or their own setters, and neither
     * is derived from the other.
     */
    private String sessioncode; // SessionCode
    private String sessioncodetag; // SessionCodeTag


    /**
     * Leaves every field null. A caller using this constructor must set each field it later reads,
     * because no getter substitutes a default.
     */
    public Navigation() { }


    /**
     * Every parameter is assigned to the field of the same name, except that appButtonID goes to
     * AppButtonID. Arguments are positional, and long runs share a type, such as the Integer
     * fields from showTime to showVenue or the strings from itemIcon to itemExternalLink. A
     * misplaced argument therefore compiles and lands in the wrong field with no error.
     */
    public Navigation(Integer menuItemID, Integer menuID, Integer pageID, Integer parentID, Integer itemOrder, String itemIcon, String itemImage, String itemTitle, String itemSubTitle, String itemLabel, String itemDescription, String itemExternalLink, Integer showTime, Integer showSubTitle, Integer usePageTitle, Integer usePageSubTitle, Integer showImage, Integer usePageImage, Integer usemenuItemImage, Integer useUserImage, Integer showUserName, Integer showUserCompany, Integer showUserJobTitle, Integer showVenue, Integer userID, String itemBG, String itemColor, String menuItemType, Integer feedbackFormID, String abstractType, String abstractSort, String userType, String userSort, Integer abstractID, Integer twitterSettingsID, Integer useDocumentTitle, Integer useDocumentAuthor, Integer showOnApp, String menuTimeStart, Integer venueID, String appButtonID, String itemIconImage, String reuseIdentifier, Integer qwID, String userTypeVisibility, String showTimeType, Integer requireLogin, Integer sessionUsersOnly, Integer mapID, String sessioncode, String sessioncodetag) {
        // Assignments keep the given references without copies or checks. Since String and Integer
        // are immutable, the caller cannot change the stored values afterwards.
        this.menuItemID = menuItemID;
        this.menuID = menuID;
        this.pageID = pageID;
        this.parentID = parentID;
        this.itemOrder = itemOrder;
        this.itemIcon = itemIcon;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.itemSubTitle = itemSubTitle;
        this.itemLabel = itemLabel;
        this.itemDescription = itemDescription;
        this.itemExternalLink = itemExternalLink;
        this.showTime = showTime;
        this.showSubTitle = showSubTitle;
        this.usePageTitle = usePageTitle;
        this.usePageSubTitle = usePageSubTitle;
        this.showImage = showImage;
        this.usePageImage = usePageImage;
        this.usemenuItemImage = usemenuItemImage;
        this.useUserImage = useUserImage;
        this.showUserName = showUserName;
        this.showUserCompany = showUserCompany;
        this.showUserJobTitle = showUserJobTitle;
        this.showVenue = showVenue;
        this.userID = userID;
        this.itemBG = itemBG;
        this.itemColor = itemColor;
        this.menuItemType = menuItemType;
        this.feedbackFormID = feedbackFormID;
        this.abstractType = abstractType;
        this.abstractSort = abstractSort;
        this.userType = userType;
        this.userSort = userSort;
        this.abstractID = abstractID;
        this.twitterSettingsID = twitterSettingsID;
        this.useDocumentTitle = useDocumentTitle;
        this.useDocumentAuthor = useDocumentAuthor;
        this.showOnApp = showOnApp;
        this.menuTimeStart = menuTimeStart;
        this.venueID = venueID;
        // The lower-case parameter is assigned to the capitalised field, so renaming either one
        // requires updating this line.
        this.AppButtonID = appButtonID;
        this.itemIconImage = itemIconImage;
        this.reuseIdentifier = reuseIdentifier;
        this.qwID = qwID;
        this.userTypeVisibility = userTypeVisibility;
        this.showTimeType = showTimeType;
        this.requireLogin = requireLogin;
        this.sessionUsersOnly = sessionUsersOnly;
        this.mapID = mapID;
        this.sessioncode = sessioncode;
        this.sessioncodetag = sessioncodetag;
    }


    /**
     * Accessors are grouped by type, Strings first and Integers after, rather than in field order.
     * Each one touches only its own field.
     */
    public String getMenuItemType() {
        return this.menuItemType;
    }

    public void setMenuItemType(String menuItemType) {
        this.menuItemType = menuItemType;
    }

    public String getItemBG() {
        return this.itemBG;
    }

    public void setItemBG(String itemBG) {
        this.itemBG = itemBG;
    }

    public String getItemColor() {
        return this.itemColor;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public String getAbstractType() {
        return this.abstractType;
    }

    public void setAbstractType(String abstractType) {
        this.abstractType = abstractType;
    }

    public String getAbstractSort() {
        return this.abstractSort;
    }

    public void setAbstractSort(String abstractSort) {
        this.abstractSort = abstractSort;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserSort() {
        return this.userSort;
    }

    public void setUserSort(String userSort) {
        this.userSort = userSort;
    }

    public String getMenuTimeStart() {
        return this.menuTimeStart;
    }

    public void setMenuTimeStart(String menuTimeStart) {
        this.menuTimeStart = menuTimeStart;
    }

    public String getAppButtonID() {
        return this.AppButtonID;
    }

    public void setAppButtonID(String appButtonID) {
        this.AppButtonID = appButtonID;
    }

    public String getItemIconImage() {
        return this.itemIconImage;
    }

    public void setItemIconImage(String itemIconImage) {
        this.itemIconImage = itemIconImage;
    }

    public String getReuseIdentifier() {
        return this.reuseIdentifier;
    }

    public void setReuseIdentifier(String reuseIdentifier) {
        this.reuseIdentifier = reuseIdentifier;
    }

    public String getUserTypeVisibility() {
        return this.userTypeVisibility;
    }

    public void setUserTypeVisibility(String userTypeVisibility) {
        this.userTypeVisibility = userTypeVisibility;
    }

    public String getShowTimeType() {
        return this.showTimeType;
    }

    public void setShowTimeType(String showTimeType) {
        this.showTimeType = showTimeType;
    }

    public String getSessioncode() {
        return this.sessioncode;
    }

    public void setSessioncode(String sessioncode) {
        this.sessioncode = sessioncode;
    }

    public String getSessioncodetag() {
        return this.sessioncodetag;
    }

    public void setSessioncodetag(String sessioncodetag) {
        this.sessioncodetag = sessioncodetag;
    }

    public String getItemIcon() {
        return this.itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemImage() {
        return this.itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemSubTitle() {
        return this.itemSubTitle;
    }

    public void setItemSubTitle(String itemSubTitle) {
        this.itemSubTitle = itemSubTitle;
    }

    public String getItemLabel() {
        return this.itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getItemDescription() {
        return this.itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemExternalLink() {
        return this.itemExternalLink;
    }

    public void setItemExternalLink(String itemExternalLink) {
        this.itemExternalLink = itemExternalLink;
    }

    public Integer getMenuItemID() {
        return this.menuItemID;
    }

    /**
     * The identifier can be replaced at any time. Because equals and hashCode are not overridden,
     * instances compare by identity, so changing menuItemID does not move an object within a
     * HashSet or HashMap.
     */
    public void setMenuItemID(Integer menuItemID) {
        this.menuItemID = menuItemID;
    }

    public Integer getMenuID() {
        return this.menuID;
    }

    public void setMenuID(Integer menuID) {
        this.menuID = menuID;
    }

    public Integer getPageID() {
        return this.pageID;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public Integer getParentID() {
        return this.parentID;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public Integer getItemOrder() {
        return this.itemOrder;
    }

    public void setItemOrder(Integer itemOrder) {
        this.itemOrder = itemOrder;
    }

    public Integer getShowTime() {
        return this.showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public Integer getShowSubTitle() {
        return this.showSubTitle;
    }

    public void setShowSubTitle(Integer showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    public Integer getUsePageTitle() {
        return this.usePageTitle;
    }

    public void setUsePageTitle(Integer usePageTitle) {
        this.usePageTitle = usePageTitle;
    }

    public Integer getUsePageSubTitle() {
        return this.usePageSubTitle;
    }

    public void setUsePageSubTitle(Integer usePageSubTitle) {
        this.usePageSubTitle = usePageSubTitle;
    }

    public Integer getTwitterSettingsID() {
        return this.twitterSettingsID;
    }

    public void setTwitterSettingsID(Integer twitterSettingsID) {
        this.twitterSettingsID = twitterSettingsID;
    }

    public Integer getShowImage() {
        return this.showImage;
    }

    public void setShowImage(Integer showImage) {
        this.showImage = showImage;
    }

    public Integer getUsePageImage() {
        return this.usePageImage;
    }

    public void setUsePageImage(Integer usePageImage) {
        this.usePageImage = usePageImage;
    }

    public Integer getUsemenuItemImage() {
        return this.usemenuItemImage;
    }

    public void setUsemenuItemImage(Integer usemenuItemImage) {
        this.usemenuItemImage = usemenuItemImage;
    }

    public Integer getUseUserImage() {
        return this.useUserImage;
    }

    public void setUseUserImage(Integer useUserImage) {
        this.useUserImage = useUserImage;
    }

    public Integer getShowUserName() {
        return this.showUserName;
    }

    public void setShowUserName(Integer showUserName) {
        this.showUserName = showUserName;
    }

    public Integer getShowUserCompany() {
        return this.showUserCompany;
    }

    public void setShowUserCompany(Integer showUserCompany) {
        this.showUserCompany = showUserCompany;
    }

    public Integer getShowUserJobTitle() {
        return this.showUserJobTitle;
    }

    public void setShowUserJobTitle(Integer showUserJobTitle) {
        this.showUserJobTitle = showUserJobTitle;
    }

    public Integer getShowVenue() {
        return this.showVenue;
    }

    public void setShowVenue(Integer showVenue) {
        this.showVenue = showVenue;
    }

    /**
     * userID is independent of useUserImage and the showUser fields; setting it does not change
     * any of them.
     */
    public Integer getUserID() {
        return this.userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getFeedbackFormID() {
        return this.feedbackFormID;
    }

    public void setFeedbackFormID(Integer feedbackFormID) {
        this.feedbackFormID = feedbackFormID;
    }

    public Integer getAbstractID() {
        return this.abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    public Integer getUseDocumentTitle() {
        return this.useDocumentTitle;
    }

    public void setUseDocumentTitle(Integer useDocumentTitle) {
        this.useDocumentTitle = useDocumentTitle;
    }

    public Integer getUseDocumentAuthor() {
        return this.useDocumentAuthor;
    }

    public void setUseDocumentAuthor(Integer useDocumentAuthor) {
        this.useDocumentAuthor = useDocumentAuthor;
    }

    public Integer getShowOnApp() {
        return this.showOnApp;
    }

    public void setShowOnApp(Integer showOnApp) {
        this.showOnApp = showOnApp;
    }

    public Integer getVenueID() {
        return this.venueID;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public Integer getQwID() {
        return this.qwID;
    }

    public void setQwID(Integer qwID) {
        this.qwID = qwID;
    }

    /**
     * Returns null when no value was supplied, since this class assigns no default.
     */
    public Integer getRequireLogin() {
        return this.requireLogin;
    }

    public void setRequireLogin(Integer requireLogin) {
        this.requireLogin = requireLogin;
    }

    public Integer getSessionUsersOnly() {
        return this.sessionUsersOnly;
    }

    public void setSessionUsersOnly(Integer sessionUsersOnly) {
        this.sessionUsersOnly = sessionUsersOnly;
    }

    public Integer getMapID() {
        return this.mapID;
    }

    /**
     * Like the other setters, overwrites mapID unconditionally and accepts null.
     */
    public void setMapID(Integer mapID) {
        this.mapID = mapID;
    }
}
