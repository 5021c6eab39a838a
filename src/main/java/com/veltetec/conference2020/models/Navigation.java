/*
 * Carries a flat record for one item: Integer identifiers pointing at other records (menu, page,
 * parent, user, venue, map and others), display text, colour strings and many Integer switches,
 * all in a mutable value object. It is filled either by the full positional constructor or by the
 * empty constructor followed by setters, and read back through getters. No method reads one field
 * to compute another, and no value, text or Integer, is checked, so each may be null or hold any
 * content. Several names break the usual casing, which fixes the exact accessor names callers must
 * use.
 */
package com.veltetec.conference2020.models;

public class Navigation {


    /**
     * These four identifiers are independent boxed Integers; nothing here links them, so a
     * parentID equal to this item's own menuItemID, or one that matches no record, is stored
     * without complaint.
     */
    private Integer menuItemID;
    private Integer menuID;
    private Integer pageID;
    private Integer parentID;
    /**
     * Only held; no comparator or sort uses it in this class, so code ordering items by it must
     * handle null itself.
     */
    private Integer itemOrder;
    /**
     * itemIcon, itemImage and itemIconImage are separate Strings with no fallback between them;
     * setting one leaves the others as they were.
     */
    private String itemIcon;

    private String itemImage;

    private String itemTitle;
    private String itemSubTitle;
    private String itemLabel;

    private String itemDescription;
    private String itemExternalLink;
    /**
     * The Integer switches from here to showVenue share one rule: nothing limits their values, and
     * one never set reads as null rather than 0, so a test such as getShowTime() == 1 unboxes it
     * and throws NullPointerException in that case.
     */
    private Integer showTime;
    private Integer showSubTitle;
    private Integer usePageTitle;
    private Integer usePageSubTitle;
    private Integer showImage;
    private Integer usePageImage;
    /**
     * Spelled with a lowercase m, so its accessors are getUsemenuItemImage and
     * setUsemenuItemImage; lookups by property name must match that spelling.
     */
    private Integer usemenuItemImage;
    private Integer useUserImage;
    private Integer showUserName;
    private Integer showUserCompany;
    private Integer showUserJobTitle;
    private Integer showVenue;

    private Integer userID;

    /**
     * Colour values are plain Strings; no format such as a hex code is checked.
     */
    private String itemBG;
    private String itemColor;
    private String menuItemType;

    private Integer feedbackFormID;

    /**
     * abstractType and abstractSort, like userType and userSort below, are free text; this class
     * neither lists allowed values nor applies any sort.
     */
    private String abstractType;
    private String abstractSort;

    private String userType;
    private String userSort;

    private Integer abstractID;

    private Integer twitterSettingsID;

    private Integer useDocumentTitle;
    private Integer useDocumentAuthor;

    private Integer showOnApp;

    /**
     * A time kept as text and never parsed, so empty, null or badly formed values are all accepted
     * and no time arithmetic is done here; showTimeType is likewise unchecked text.
     */
    private String menuTimeStart;

    private Integer venueID;

    /**
     * The only field whose name starts with an uppercase letter. Its accessors are getAppButtonID
     * and setAppButtonID, so those method names, not the field name, are what callers use.
     */
    private String AppButtonID;

    private String itemIconImage;

    private String reuseIdentifier;

    private Integer qwID;

    /**
     * One String kept whole; nothing here splits it or compares it with userType.
     */
    private String userTypeVisibility;

    private String showTimeType;

    /**
     * requireLogin and sessionUsersOnly sit side by side but are never combined in this class; any
     * rule that joins them lives with whoever reads them.
     */
    private Integer requireLogin;

    private Integer sessionUsersOnly;

    private Integer mapID;

    /**
     * All-lowercase names give accessors getSessioncode, getSessioncodetag, setSessioncode and
     * setSessioncodetag; the two Strings are stored independently.
     */
    private String sessioncode;
    private String sessioncodetag;

    /**
     * Leaves every field null; getters then return null, not 0 or empty text, for anything not yet
     * set.
     */
    public Navigation() {
    }

    /**
     * Parameters follow the field declaration order exactly and are stored positionally. With so
     * many adjacent Integer and String parameters, a call that shifts or swaps arguments still
     * compiles and fills the wrong fields, so each call must be checked against this list. No
     * argument is validated.
     */
    public Navigation(Integer menuItemID, Integer menuID, Integer pageID, Integer parentID, Integer itemOrder, String itemIcon, String itemImage, String itemTitle, String itemSubTitle, String itemLabel, String itemDescription, String itemExternalLink, Integer showTime, Integer showSubTitle, Integer usePageTitle, Integer usePageSubTitle, Integer showImage, Integer usePageImage, Integer usemenuItemImage, Integer useUserImage, Integer showUserName, Integer showUserCompany, Integer showUserJobTitle, Integer showVenue, Integer userID, String itemBG, String itemColor, String menuItemType, Integer feedbackFormID, String abstractType, String abstractSort, String userType, String userSort, Integer abstractID, Integer twitterSettingsID, Integer useDocumentTitle, Integer useDocumentAuthor, Integer showOnApp, String menuTimeStart, Integer venueID, String appButtonID, String itemIconImage, String reuseIdentifier, Integer qwID, String userTypeVisibility, String showTimeType, Integer requireLogin, Integer sessionUsersOnly, Integer mapID, String sessioncode, String sessioncodetag) {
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
        // No this. prefix is needed because the parameter appButtonID differs from the field
        // AppButtonID in case, so the bare name already refers to the field; the setter below
        // relies on the same difference.
        AppButtonID = appButtonID;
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
     * Accessors from here on are direct field reads and writes with no side effects, so setters
     * may run in any order and a setter given null clears its field.
     */
    public String getMenuItemType() {
        return menuItemType;
    }

    public void setMenuItemType(String menuItemType) {
        this.menuItemType = menuItemType;
    }

    public String getItemBG() {
        return itemBG;
    }

    public void setItemBG(String itemBG) {
        this.itemBG = itemBG;
    }

    public String getItemColor() {
        return itemColor;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public String getAbstractType() {
        return abstractType;
    }

    public void setAbstractType(String abstractType) {
        this.abstractType = abstractType;
    }

    public String getAbstractSort() {
        return abstractSort;
    }

    public void setAbstractSort(String abstractSort) {
        this.abstractSort = abstractSort;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserSort() {
        return userSort;
    }

    public void setUserSort(String userSort) {
        this.userSort = userSort;
    }

    public String getMenuTimeStart() {
        return menuTimeStart;
    }

    public void setMenuTimeStart(String menuTimeStart) {
        this.menuTimeStart = menuTimeStart;
    }

    /**
     * Returns the uppercase-named field; this pair is the only public way to read or write it.
     */
    public String getAppButtonID() {
        return AppButtonID;
    }

    public void setAppButtonID(String appButtonID) {
        AppButtonID = appButtonID;
    }

    public String getItemIconImage() {
        return itemIconImage;
    }

    public void setItemIconImage(String itemIconImage) {
        this.itemIconImage = itemIconImage;
    }

    public String getReuseIdentifier() {
        return reuseIdentifier;
    }

    public void setReuseIdentifier(String reuseIdentifier) {
        this.reuseIdentifier = reuseIdentifier;
    }

    public String getUserTypeVisibility() {
        return userTypeVisibility;
    }

    public void setUserTypeVisibility(String userTypeVisibility) {
        this.userTypeVisibility = userTypeVisibility;
    }

    public String getShowTimeType() {
        return showTimeType;
    }

    public void setShowTimeType(String showTimeType) {
        this.showTimeType = showTimeType;
    }

    public String getSessioncode() {
        return sessioncode;
    }

    public void setSessioncode(String sessioncode) {
        this.sessioncode = sessioncode;
    }

    public String getSessioncodetag() {
        return sessioncodetag;
    }

    public void setSessioncodetag(String sessioncodetag) {
        this.sessioncodetag = sessioncodetag;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemSubTitle() {
        return itemSubTitle;
    }

    public void setItemSubTitle(String itemSubTitle) {
        this.itemSubTitle = itemSubTitle;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemExternalLink() {
        return itemExternalLink;
    }

    public void setItemExternalLink(String itemExternalLink) {
        this.itemExternalLink = itemExternalLink;
    }

    public Integer getMenuItemID() {
        return menuItemID;
    }

    public void setMenuItemID(Integer menuItemID) {
        this.menuItemID = menuItemID;
    }

    public Integer getMenuID() {
        return menuID;
    }

    public void setMenuID(Integer menuID) {
        this.menuID = menuID;
    }

    public Integer getPageID() {
        return pageID;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public Integer getParentID() {
        return parentID;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public Integer getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(Integer itemOrder) {
        this.itemOrder = itemOrder;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public Integer getShowSubTitle() {
        return showSubTitle;
    }

    public void setShowSubTitle(Integer showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    /**
     * usePageTitle is independent of itemTitle: setting it changes no text field, and reading the
     * title never consults it.
     */
    public Integer getUsePageTitle() {
        return usePageTitle;
    }

    public void setUsePageTitle(Integer usePageTitle) {
        this.usePageTitle = usePageTitle;
    }

    public Integer getUsePageSubTitle() {
        return usePageSubTitle;
    }

    public void setUsePageSubTitle(Integer usePageSubTitle) {
        this.usePageSubTitle = usePageSubTitle;
    }

    public Integer getTwitterSettingsID() {
        return twitterSettingsID;
    }

    public void setTwitterSettingsID(Integer twitterSettingsID) {
        this.twitterSettingsID = twitterSettingsID;
    }

    public Integer getShowImage() {
        return showImage;
    }

    public void setShowImage(Integer showImage) {
        this.showImage = showImage;
    }

    /**
     * usePageImage, usemenuItemImage and useUserImage are three separate Integers; nothing here
     * makes them exclusive, so all three may be set at once.
     */
    public Integer getUsePageImage() {
        return usePageImage;
    }

    public void setUsePageImage(Integer usePageImage) {
        this.usePageImage = usePageImage;
    }

    public Integer getUsemenuItemImage() {
        return usemenuItemImage;
    }

    public void setUsemenuItemImage(Integer usemenuItemImage) {
        this.usemenuItemImage = usemenuItemImage;
    }

    public Integer getUseUserImage() {
        return useUserImage;
    }

    public void setUseUserImage(Integer useUserImage) {
        this.useUserImage = useUserImage;
    }

    public Integer getShowUserName() {
        return showUserName;
    }

    public void setShowUserName(Integer showUserName) {
        this.showUserName = showUserName;
    }

    public Integer getShowUserCompany() {
        return showUserCompany;
    }

    public void setShowUserCompany(Integer showUserCompany) {
        this.showUserCompany = showUserCompany;
    }

    public Integer getShowUserJobTitle() {
        return showUserJobTitle;
    }

    public void setShowUserJobTitle(Integer showUserJobTitle) {
        this.showUserJobTitle = showUserJobTitle;
    }

    public Integer getShowVenue() {
        return showVenue;
    }

    public void setShowVenue(Integer showVenue) {
        this.showVenue = showVenue;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getFeedbackFormID() {
        return feedbackFormID;
    }

    public void setFeedbackFormID(Integer feedbackFormID) {
        this.feedbackFormID = feedbackFormID;
    }

    /**
     * Like its namesake in Documents, a boxed Integer; this class only stores it and does nothing
     * to keep the two in step.
     */
    public Integer getAbstractID() {
        return abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    /**
     * useDocumentTitle and useDocumentAuthor are set and read separately; setting one never
     * changes the other or itemTitle.
     */
    public Integer getUseDocumentTitle() {
        return useDocumentTitle;
    }

    public void setUseDocumentTitle(Integer useDocumentTitle) {
        this.useDocumentTitle = useDocumentTitle;
    }

    public Integer getUseDocumentAuthor() {
        return useDocumentAuthor;
    }

    public void setUseDocumentAuthor(Integer useDocumentAuthor) {
        this.useDocumentAuthor = useDocumentAuthor;
    }

    public Integer getShowOnApp() {
        return showOnApp;
    }

    public void setShowOnApp(Integer showOnApp) {
        this.showOnApp = showOnApp;
    }

    /**
     * venueID and showVenue are separate fields; setting one leaves the other untouched.
     */
    public Integer getVenueID() {
        return venueID;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public Integer getQwID() {
        return qwID;
    }

    public void setQwID(Integer qwID) {
        this.qwID = qwID;
    }

    public Integer getRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(Integer requireLogin) {
        this.requireLogin = requireLogin;
    }

    public Integer getSessionUsersOnly() {
        return sessionUsersOnly;
    }

    public void setSessionUsersOnly(Integer sessionUsersOnly) {
        this.sessionUsersOnly = sessionUsersOnly;
    }

    public Integer getMapID() {
        return mapID;
    }

    /**
     * Overwrites the previous value with no check, as every setter here does; passing null clears
     * mapID.
     */
    public void setMapID(Integer mapID) {
        this.mapID = mapID;
    }
}
