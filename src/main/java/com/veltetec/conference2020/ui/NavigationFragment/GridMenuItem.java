/*
 * Holds the fixed description of one grid menu cell (label, subtitle, image path, IDs and type
 * strings), all set in the constructor, plus one mutable notification flag. GridMenuItemAdapter
 * reads the name and image path to draw a cell and reads the flag to choose its notification
 * badge.
 */
package com.veltetec.conference2020.ui.NavigationFragment;

public class GridMenuItem {
    private final String itemName;
    private final String itemMenuType;
    private final String itemImageUrl;
    private final String appButtonID;
    private final String reuseIdentifier;
    private final int menuItemID;
    private final int mapID;
    private final int userID;
    private final int pageID;
    private final String itemSubTitle;
    private final String userType;
    private final String abstractType;
    /**
     * The only mutable state; it starts false and changes only through setNotification or
     * toggleFavorite.
     */
    private boolean isNotification = false;

    /**
     * Arguments are not in field order: abstractType comes before userType, and pageID comes last
     * as an Integer, so a null pageID throws NullPointerException when it is unboxed into the int
     * field.
     */
    public GridMenuItem(String itemName, String itemMenuType, String itemImageUrl, String appButtonID, String reuseIdentifier, int menuItemID, int mapID, int userID, String itemSubTitle, String abstractType, String userType, Integer pageID) {
        this.itemName = itemName;
        this.itemMenuType = itemMenuType;
        this.itemImageUrl = itemImageUrl;
        this.appButtonID = appButtonID;
        this.reuseIdentifier = reuseIdentifier;
        this.menuItemID = menuItemID;
        this.mapID = mapID;
        this.userID = userID;
        this.pageID = pageID;
        this.itemSubTitle = itemSubTitle;
        this.userType =userType;
        this.abstractType = abstractType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSubTitle() {
        return itemSubTitle;
    }

    public String getMenuItemType() {
        return itemMenuType;
    }

    public String getAbstractType() {
        return abstractType;
    }

    public String getMenuItemImage() {
        return itemImageUrl;
    }

    public int getMenuItemID() {
        return menuItemID;
    }

    public int getPageID() {
        return pageID;
    }

    public int getMapID() {
        return mapID;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }

    public String getAppButtonID() {
        return appButtonID;
    }

    public String getReuseIdentifier() {
        return reuseIdentifier;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public boolean getNotification(){
        return isNotification;
    }

    /**
     * Flips the same flag that setNotification sets. A true item therefore becomes false, and the
     * adapter then shows the disabled badge with empty count text.
     */
    public void toggleFavorite() {
        isNotification = !(isNotification);
    }
}
