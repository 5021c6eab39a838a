/*
 * Holds the data of one menu entry: its name, subtitle, type, image path and several IDs, all
 * fixed at construction. It also holds one changeable notification flag, which GridMenuItemAdapter
 * turns into an enabled or disabled badge.
 */
package lib.dem.conference2012.ui.NavigationFragment;

public class GridMenuItem {
    private final String itemName;
    private final String itemMenuType;
    private final String itemImageUrl;
    private final String appButtonID;
    private final String reuseIdentifier;
    private final String userType;
    private final int userID;
    private final int menuItemID;
    private final String abstractType;
    private final int pageID;
    private final int mapID;
    private final String itemSubTitle;
    /**
     * Starts false; setNotification sets it and toggleFavorite flips it, so both methods act on
     * this same flag.
     */
    private boolean isNotification=false;

    /**
     * The arguments come in a different order from the fields, with mapID before userID; passing a
     * null pageID throws NullPointerException when it is unboxed to int.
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
        this.userType = userType;
        this.abstractType = abstractType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSubTitle() {return itemSubTitle; }

    public String getMenuItemType() {return itemMenuType; }

    public String getAbstractType() {return abstractType; }

    public String getMenuItemImage() {return itemImageUrl; }

    public int getMenuItemID() {return menuItemID; }

    public int getPageID() {return pageID; }

    public int getMapID() {return mapID; }

    public int getUserID() {return userID; }

    public String getUserType() {return userType; }

    public String getAppButtonID() {
        return appButtonID;
    }

    public String getReuseIdentifier() {
        return reuseIdentifier;
    }

    public void setNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public boolean getNotification()
    {
        return this.isNotification;
    }

    /**
     * Changes the same flag that getNotification reads, so the badge that the adapter draws for
     * this item follows it on its next getView.
     */
    public void toggleFavorite()
    {
        this.isNotification = !isNotification;
    }
}
