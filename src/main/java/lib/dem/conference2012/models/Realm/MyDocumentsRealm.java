/*
 * Defines the stored Realm record linking one abstract to an event. A sort string is kept with it,
 * and the abstract ID is the unique key.
 */
package lib.dem.conference2012.models.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MyDocumentsRealm extends RealmObject{
    /**
     * The abstract ID must be non-null and unique, so each abstract is stored at most once.
     */
    @PrimaryKey
    @Required
    private Integer abstractID;
    private Integer eventID;
    @Required
    private String sort;

    public MyDocumentsRealm() {
    }

    /**
     * The arguments are abstract ID, then sort, then event ID, which is not the field order.
     */
    public MyDocumentsRealm(Integer abstractID, String sort, Integer eventID) {
        this.abstractID = abstractID;
        this.sort = sort;
        this.eventID = eventID;
    }

    public Integer getAbstractID() {
        return abstractID;
    }

    public void setAbstractID(Integer abstractID) {
        this.abstractID = abstractID;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getEventID() {
        return eventID;
    }

    public void setEventID(Integer eventID) {
        this.eventID = eventID;
    }
}
