/*
 * Maps the MyAppsRealm model onto a row of a Realm table. Each proxy instance keeps a ProxyState
 * (Realm, row, default-value flag, excluded fields) and a MyAppsRealmColumnInfo of column indexes.
 * Every realmGet$/realmSet$ accessor reads or writes that row through these indexes after checking
 * that the Realm is still valid. Proxies are built only after BaseRealm.objectContext has been
 * loaded with a Realm, row and column info; realm$injectObjectContext copies that context in, and
 * the builder clears it right after. Static helpers move data into the table from JSON objects,
 * JSON streams or unmanaged instances, creating rows or updating existing ones keyed on appID, and
 * createDetachedCopy copies a row back out into a plain MyAppsRealm. The schema from
 * createExpectedObjectSchemaInfo and the indexes resolved in MyAppsRealmColumnInfo must list the
 * same nine fields under the same names.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.dem.conference2012.models.Realm.MyAppsRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both instance fields stay null until realm$injectObjectContext fills them, so every accessor,
 * equals and hashCode assume an injected proxy; on a proxy that was never injected, the first
 * dereference of proxyState or columnInfo throws a NullPointerException.
 */
public class lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy extends MyAppsRealm
        implements RealmObjectProxy, lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface {

    public static final class ClassNameHelper {
        /**
         * Internal table name. The same string is written out in createExpectedObjectSchemaInfo,
         * in the schema lookup inside MyAppsRealmColumnInfo and in getSimpleClassName, and all of
         * these must stay in step for the columns to be found.
         */
        public static final String INTERNAL_CLASS_NAME = "MyAppsRealm";
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the table behind this proxy's row, taken from the object context at
     * injection. The accessors pass these indexes straight to the Row, so they must come from the
     * same schema as the row.
     */
    private MyAppsRealmColumnInfo columnInfo;
    /**
     * isUnderConstruction on this state decides whether a setter is dropped, writes through the
     * Table, or writes straight to the Row after a validity check.
     */
    private ProxyState<MyAppsRealm> proxyState;

    /**
     * The body dereferences proxyState, so the state must already exist when it runs. Each
     * construction in this file first loads BaseRealm.objectContext and clears it afterwards.
     * Marking construction finished moves every setter from its construction branch to its normal,
     * validity-checked branch, so setters called after this line write to the row.
     */
    lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Idempotent: once a ProxyState exists, later calls return at once, so a row injected
        // earlier is never replaced by whatever the context holds at a later time.
        if (this.proxyState != null) {
            return;
        }

        // Copies every part of the current object context into a fresh ProxyState. The cast means
        // the context must have been filled with this model's column info; another model's info
        // would throw a ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyAppsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyAppsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read so an invalid Realm fails there rather than inside the
     * Row. The stored long is narrowed to int, so only values in int range come back unchanged;
     * for example, a stored 4294967301 reads back as 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$appID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.appIDIndex);
    }

    /**
     * During construction the call is dropped, so no assignment made while the proxy is being
     * built touches the key. After construction, validity is checked first and then the call
     * always throws, whatever the value, so the appID of a stored row cannot change through this
     * proxy.
     */
    public void realmSet$appID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key (io.realm.annotations.Index + io.realm.annotations.PrimaryKey)
        throw new RealmException("Primary key field 'appID' cannot be changed after object was created.");
    }

    /**
     * eventID is a required column, so getLong always has a value to return; the same int
     * narrowing as realmGet$appID applies.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * During construction, the accept-default-value flag from the context decides. When it is
     * false, as for every proxy built in this file, the value is dropped so it cannot overwrite
     * the row being wrapped. When it is true, the value goes through the row's Table with the row
     * index and a trailing true flag, not through the Row itself.
     */
    public void realmSet$eventID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // eventID is marked required in the schema, so null is rejected with
            // IllegalArgumentException in both branches before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
            }
            row$realm.getTable().setLong(columnInfo.eventIDIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
        }
        // Normal path after construction: the Integer is unboxed and widened to long for the Row.
        proxyState.getRow$realm().setLong(columnInfo.eventIDIndex, value);
    }

    /**
     * appName is a nullable column, so this returns null when the row holds null.
     */
    public String realmGet$appName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appNameIndex);
    }

    /**
     * Same three-way split as realmSet$eventID, but appName is nullable in the schema, so null
     * becomes setNull instead of an exception. During construction the null goes through the Table
     * with the trailing true flag, as non-null values do.
     */
    public void realmSet$appName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.appNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.appNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Once construction is finished, checkIfValid runs before any write, so an invalid Realm
        // is reported before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appNameIndex, value);
    }

    /**
     * Nullable string column; a stored null is returned as null.
     */
    public String realmGet$appSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appSubTitleIndex);
    }

    /**
     * Follows realmSet$appName exactly, writing to appSubTitleIndex: dropped during construction
     * unless defaults are accepted, and null maps to setNull.
     */
    public void realmSet$appSubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.appSubTitleIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.appSubTitleIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appSubTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appSubTitleIndex, value);
    }

    /**
     * Nullable string column read from eventAPIKeyIndex after the validity check.
     */
    public String realmGet$eventAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventAPIKeyIndex);
    }

    /**
     * Same pattern as realmSet$appName for the eventAPIKey column; null is stored as null, not
     * rejected.
     */
    public void realmSet$eventAPIKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventAPIKeyIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.eventAPIKeyIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventAPIKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventAPIKeyIndex, value);
    }

    /**
     * Nullable string column read from appAPIKeyIndex after the validity check.
     */
    public String realmGet$appAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appAPIKeyIndex);
    }

    /**
     * Same pattern as realmSet$appName for the appAPIKey column, including the Table write with
     * the trailing true flag during construction.
     */
    public void realmSet$appAPIKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.appAPIKeyIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.appAPIKeyIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appAPIKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appAPIKeyIndex, value);
    }

    /**
     * Nullable string column read from eventNameIndex after the validity check.
     */
    public String realmGet$eventName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventNameIndex);
    }

    /**
     * Same pattern as realmSet$appName for the eventName column; only the column index differs.
     */
    public void realmSet$eventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.eventNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventNameIndex, value);
    }

    /**
     * Nullable string column read from eventSubTitleIndex after the validity check.
     */
    public String realmGet$eventSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventSubTitleIndex);
    }

    /**
     * Same pattern as realmSet$appName for the eventSubTitle column; a construction-time
     * assignment is dropped when defaults are not accepted.
     */
    public void realmSet$eventSubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventSubTitleIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.eventSubTitleIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSubTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventSubTitleIndex, value);
    }

    /**
     * Nullable string column read from eventIconIndex after the validity check.
     */
    public String realmGet$eventIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIconIndex);
    }

    /**
     * Same pattern as realmSet$appName for the eventIcon column; null clears the cell with
     * setNull.
     */
    public void realmSet$eventIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventIconIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.eventIconIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventIconIndex, value);
    }

    /**
     * Describes the table this model expects; the 9 passed to the builder matches the nine
     * properties added below. Only appID is primary key and indexed, and only appID and eventID
     * are required. The seven string columns accept null, which is why their setters map null to
     * setNull while realmSet$eventID throws.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyAppsRealm", 9, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("appID", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("appName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appSubTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventAPIKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appAPIKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventSubTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventIcon", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this model's column indexes against the given schema; the lookup by field name
     * happens in the MyAppsRealmColumnInfo constructor.
     */
    public static MyAppsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyAppsRealmColumnInfo(schemaInfo);
    }

    /**
     * With update true, it looks for a row whose appID equals the JSON appID and wraps it.
     * Otherwise, or when nothing matches, it creates a new object keyed by the JSON appID. Each
     * other field present in the JSON is then written through the proxy's setters, so fields
     * missing from the JSON keep their current values. An explicit JSON null is written as null,
     * and for eventID that makes realmSet$eventID throw.
     */
    @SuppressWarnings("cast")
    public static MyAppsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        MyAppsRealm obj = null;
        if (update) {
            Table table = realm.getTable(MyAppsRealm.class);
            final MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
            long pkColumnIndex = columnInfo.appIDIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for a JSON null, so either case
            // skips the lookup, leaves rowIndex at NO_MATCH and falls through to creation below.
            if (!json.isNull("appID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("appID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is loaded only around the constructor and cleared in finally, so a
                // failed construction does not leave a row behind for the next proxy. false for
                // accept-default-value keeps construction from overwriting the found row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyAppsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present in the JSON: a
        // missing appID throws, while an explicit null is passed to createObjectInternal as a null
        // key.
        if (obj == null) {
            if (json.has("appID")) {
                if (json.isNull("appID")) {
                    obj = (io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy) realm.createObjectInternal(MyAppsRealm.class, null, true, excludeFields);
                } else {
                    // json.getInt accepts a number or a numeric string; any other appID value
                    // raises JSONException before an object is created.
                    obj = (io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy) realm.createObjectInternal(MyAppsRealm.class, json.getInt("appID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
            }
        }
        // Both paths yield this proxy class with construction finished, so the setters below write
        // straight to the managed row.
        final lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface objProxy = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) obj;
        // Example: a JSON of {appID: 4, eventID: null} creates or finds row 4, then
        // realmSet$eventID(null) throws IllegalArgumentException because eventID is required.
        if (json.has("eventID")) {
            if (json.isNull("eventID")) {
                objProxy.realmSet$eventID(null);
            } else {
                objProxy.realmSet$eventID((int) json.getInt("eventID"));
            }
        }
        // A string field absent from the JSON is left untouched; present but null clears the
        // column.
        if (json.has("appName")) {
            if (json.isNull("appName")) {
                objProxy.realmSet$appName(null);
            } else {
                objProxy.realmSet$appName((String) json.getString("appName"));
            }
        }
        if (json.has("appSubTitle")) {
            if (json.isNull("appSubTitle")) {
                objProxy.realmSet$appSubTitle(null);
            } else {
                objProxy.realmSet$appSubTitle((String) json.getString("appSubTitle"));
            }
        }
        if (json.has("eventAPIKey")) {
            if (json.isNull("eventAPIKey")) {
                objProxy.realmSet$eventAPIKey(null);
            } else {
                objProxy.realmSet$eventAPIKey((String) json.getString("eventAPIKey"));
            }
        }
        if (json.has("appAPIKey")) {
            if (json.isNull("appAPIKey")) {
                objProxy.realmSet$appAPIKey(null);
            } else {
                objProxy.realmSet$appAPIKey((String) json.getString("appAPIKey"));
            }
        }
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                objProxy.realmSet$eventName(null);
            } else {
                objProxy.realmSet$eventName((String) json.getString("eventName"));
            }
        }
        if (json.has("eventSubTitle")) {
            if (json.isNull("eventSubTitle")) {
                objProxy.realmSet$eventSubTitle(null);
            } else {
                objProxy.realmSet$eventSubTitle((String) json.getString("eventSubTitle"));
            }
        }
        if (json.has("eventIcon")) {
            if (json.isNull("eventIcon")) {
                objProxy.realmSet$eventIcon(null);
            } else {
                objProxy.realmSet$eventIcon((String) json.getString("eventIcon"));
            }
        }
        return obj;
    }

    /**
     * This path never updates: it fills an unmanaged MyAppsRealm from the stream, then hands it to
     * copyToRealm, which decides what happens to an appID already in the table. Keys are matched
     * exactly by name, in any order, and later duplicates of a key overwrite earlier ones on the
     * unmanaged object.
     */
    @SuppressWarnings("cast")
    public static MyAppsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyAppsRealm obj = new MyAppsRealm();
        final lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface objProxy = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether appID appeared at all, even as null. It is checked only after endObject,
        // so the whole object has been consumed before the error is raised.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appID")) {
                // peek decides between reading a value and handling a JSON null. The null token
                // must still be consumed with skipValue so the reader is positioned at the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number as int; an appID that is not an integer fails in
                    // the reader before any value is set.
                    objProxy.realmSet$appID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventID")) {
                // A JSON null for eventID is passed on as null to the unmanaged object's setter;
                // whether it is rejected is left to that setter and to copyToRealm.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventID(null);
                }
            } else if (name.equals("appName")) {
                // String fields use nextString and store null for a JSON null, following the same
                // peek-then-skip pattern as the numeric fields.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appName(null);
                }
            } else if (name.equals("appSubTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appSubTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appSubTitle(null);
                }
            } else if (name.equals("eventAPIKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventAPIKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventAPIKey(null);
                }
            } else if (name.equals("appAPIKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appAPIKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appAPIKey(null);
                }
            } else if (name.equals("eventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventName(null);
                }
            } else if (name.equals("eventSubTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventSubTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventSubTitle(null);
                }
            } else if (name.equals("eventIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventIcon(null);
                }
            } else {
                // Unknown keys: skipValue consumes the whole value, including nested objects or
                // arrays, so extra JSON fields are ignored and the loop stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
        }
        // The returned object is the managed copy made by copyToRealm, not obj, which stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing Row in a new proxy by loading the object context, constructing and then
     * clearing it. Callers such as copy pass a row they have just created.
     */
    private static lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // No excluded fields, and the context is taken from the model's column info in the Realm's
        // schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyAppsRealm.class), false, Collections.<String> emptyList());
        io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy obj = new io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object managed by a Realm on another thread is rejected. One managed by a Realm at the
     * same path is returned as it is, since it is already stored there. A managed object from
     * another path on the same thread falls through and is copied like an unmanaged one.
     */
    public static MyAppsRealm copyOrUpdate(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = ((RealmObjectProxy) object);
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache maps source objects to their managed results for the whole copy
        // operation, so a source seen earlier returns its earlier result instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyAppsRealm) cachedRealmObject;
        }

        MyAppsRealm realmObject = null;
        // Example: update true and appID 7 already stored, then the found row is wrapped, cached
        // against the source before updating, and overwritten by update. Update true and appID 7
        // absent, then canUpdate turns false and copy creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyAppsRealm.class);
            long pkColumnIndex = columnInfo.appIDIndex;
            // realmGet$appID returns an Integer that is unboxed for findFirstLong, so the source
            // must carry a non-null key on this path.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same load-construct-clear sequence as in the JSON path, with clear in
                    // finally so the context never outlives the constructor.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from the source, and copy inserts a new row; both
        // results end up in the cache.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds one new row from all nine source fields in a single OsObjectBuilder pass, then wraps
     * it in a proxy. The cache check makes the same source object map to one managed copy for the
     * rest of the operation.
     */
    public static MyAppsRealm copy(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyAppsRealm) cachedRealmObject;
        }

        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(MyAppsRealm.class);
        // The builder gets the table, the highest column index from the column info and the import
        // flags passed down from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
        // Each add pairs a column index with the source value; null strings are handed to the
        // builder as they are.
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addString(columnInfo.appNameIndex, realmObjectSource.realmGet$appName());
        builder.addString(columnInfo.appSubTitleIndex, realmObjectSource.realmGet$appSubTitle());
        builder.addString(columnInfo.eventAPIKeyIndex, realmObjectSource.realmGet$eventAPIKey());
        builder.addString(columnInfo.appAPIKeyIndex, realmObjectSource.realmGet$appAPIKey());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventSubTitleIndex, realmObjectSource.realmGet$eventSubTitle());
        builder.addString(columnInfo.eventIconIndex, realmObjectSource.realmGet$eventIcon());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The cache entry maps the caller's object to the new proxy, so copyOrUpdate and copy
        // return it on a repeat visit.
        io.realm.lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table without building a proxy and returns its row index. An
     * object already managed by a Realm at the same path is not written again; its current row
     * index is returned.
     */
    public static long insert(Realm realm, MyAppsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyAppsRealm.class);
        // The raw native table pointer lets the field writes below go through the static Table
        // setters without creating Row objects.
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        // A null appID skips the search, so the row is created with a null key by
        // createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // A key that is already present goes to throwDuplicatePrimaryKeyException instead of being
        // reused. That is the difference from insertOrUpdate, which writes into the found row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source-to-row mapping lets later references to the same object reuse this row index.
        cache.put(object, rowIndex);
        Number realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventID();
        // Null fields are skipped because the row is new and holds no earlier values to clear,
        // unlike in insertOrUpdate.
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
        }
        String realmGet$appName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        }
        String realmGet$appSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        }
        String realmGet$eventAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        }
        String realmGet$appAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        }
        String realmGet$eventName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        }
        String realmGet$eventSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        }
        String realmGet$eventIcon = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insert that resolves the table, native pointer and column info once for every object.
     * Objects already in the cache are skipped, so an instance listed twice is written once. A
     * managed object from the same path is only recorded with its current row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        MyAppsRealm object = null;
        while (objects.hasNext()) {
            // Every element is cast to MyAppsRealm, so the iterator must yield only this model.
            object = (MyAppsRealm) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each element goes through the same steps as the single-object insert,
                // including the duplicate-key check and the skipping of null fields.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
                }
                String realmGet$appName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                }
                String realmGet$appSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                }
                String realmGet$eventAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                }
                String realmGet$appAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                }
                String realmGet$eventName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                }
                String realmGet$eventSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                }
                String realmGet$eventIcon = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same appID is reused instead of reported,
     * and every column is written. A null field becomes an explicit null, so a value left in that
     * row by an earlier object is cleared. Example: a row holding appName "A" and an object with
     * the same appID and appName null ends with appName null.
     */
    public static long insertOrUpdate(Realm realm, MyAppsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // Only a missing key creates a row; a found row index is written over in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        cache.put(object, rowIndex);
        Number realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        String realmGet$appName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
        }
        String realmGet$appSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
        }
        String realmGet$appAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
        }
        String realmGet$eventName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
        }
        String realmGet$eventSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventIcon = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same cache skip and same-path shortcut as the bulk insert. Each
     * new element then follows the single-object insertOrUpdate steps, so duplicate keys overwrite
     * instead of failing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        MyAppsRealm object = null;
        while (objects.hasNext()) {
            object = (MyAppsRealm) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                cache.put(object, rowIndex);
                Number realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                String realmGet$appName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
                }
                String realmGet$appSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
                }
                String realmGet$appAPIKey = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
                }
                String realmGet$eventName = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
                }
                String realmGet$eventSubTitle = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventIcon = ((lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object out into a plain MyAppsRealm. It returns null for a null input or
     * when currentDepth exceeds maxDepth; for example, maxDepth 0 copies at depth 0 but returns
     * null at depth 1. The cache maps each managed object to its copy and to the smallest depth it
     * was reached at.
     */
    public static MyAppsRealm createDetachedCopy(MyAppsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyAppsRealm unmanagedObject;
        // On a first visit the new copy is cached before its fields are filled, so a nested visit
        // to the same object finds it.
        if (cachedObject == null) {
            unmanagedObject = new MyAppsRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first seen at depth 2 and now at depth 1, the same copy is refilled
                // below and minDepth becomes 1. Now at depth 3, the cached copy is returned
                // untouched.
                return (MyAppsRealm)cachedObject.object;
            }
            unmanagedObject = (MyAppsRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface unmanagedCopy = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject;
        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface realmSource = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) realmObject;
        // Fields are read through the source's getters; when the source is this proxy class, each
        // read runs checkIfValid, so the source Realm must still be valid.
        unmanagedCopy.realmSet$appID(realmSource.realmGet$appID());
        unmanagedCopy.realmSet$eventID(realmSource.realmGet$eventID());
        unmanagedCopy.realmSet$appName(realmSource.realmGet$appName());
        unmanagedCopy.realmSet$appSubTitle(realmSource.realmGet$appSubTitle());
        unmanagedCopy.realmSet$eventAPIKey(realmSource.realmGet$eventAPIKey());
        unmanagedCopy.realmSet$appAPIKey(realmSource.realmGet$appAPIKey());
        unmanagedCopy.realmSet$eventName(realmSource.realmGet$eventName());
        unmanagedCopy.realmSet$eventSubTitle(realmSource.realmGet$eventSubTitle());
        unmanagedCopy.realmSet$eventIcon(realmSource.realmGet$eventIcon());
        return unmanagedObject;
    }

    /**
     * Gathers all nine values from newObject, nulls included, into one builder and applies them
     * with updateExistingObject. realmObject, which copyOrUpdate built over the matching row, is
     * returned as the managed result.
     */
    static MyAppsRealm update(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm realmObject, MyAppsRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface realmObjectTarget = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) realmObject;
        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyAppsRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // appID carries the value copyOrUpdate matched on, so writing it leaves the key as it was.
        builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addString(columnInfo.appNameIndex, realmObjectSource.realmGet$appName());
        builder.addString(columnInfo.appSubTitleIndex, realmObjectSource.realmGet$appSubTitle());
        builder.addString(columnInfo.eventAPIKeyIndex, realmObjectSource.realmGet$eventAPIKey());
        builder.addString(columnInfo.appAPIKeyIndex, realmObjectSource.realmGet$appAPIKey());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventSubTitleIndex, realmObjectSource.realmGet$eventSubTitle());
        builder.addString(columnInfo.eventIconIndex, realmObjectSource.realmGet$eventIcon());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid gets a fixed string, so none of the getters
        // below run on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MyAppsRealm = proxy[{appID:3},{eventID:7},{appName:null},...] with one
        // brace group per field, in schema order.
        StringBuilder stringBuilder = new StringBuilder("MyAppsRealm = proxy[");
        stringBuilder.append("{appID:");
        stringBuilder.append(realmGet$appID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventID:");
        stringBuilder.append(realmGet$eventID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appName:");
        // Each string getter runs twice, once for the null test and once for the value; a null
        // prints as the text null.
        stringBuilder.append(realmGet$appName() != null ? realmGet$appName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appSubTitle:");
        stringBuilder.append(realmGet$appSubTitle() != null ? realmGet$appSubTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventAPIKey:");
        stringBuilder.append(realmGet$eventAPIKey() != null ? realmGet$eventAPIKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appAPIKey:");
        stringBuilder.append(realmGet$appAPIKey() != null ? realmGet$appAPIKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventName:");
        stringBuilder.append(realmGet$eventName() != null ? realmGet$eventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSubTitle:");
        stringBuilder.append(realmGet$eventSubTitle() != null ? realmGet$eventSubTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventIcon:");
        stringBuilder.append(realmGet$eventIcon() != null ? realmGet$eventIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object is stored rather than its content: Realm path, table name and row
     * index, the same three parts equals compares. Two proxies built separately over one row
     * therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones: row index 4294967298 gives 4294967298 ^ 1 =
        // 4294967299, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so a plain MyAppsRealm is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy aMyAppsRealm = (lib_dem_conference2012_models_Realm_MyAppsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyAppsRealm.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyAppsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table agree, so the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aMyAppsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "MyAppsRealm";
    }

    /**
     * Holds each field's column index in the current schema, plus the highest column index.
     * Proxies and the static helpers read these indexes instead of looking columns up by name on
     * every access.
     */
    static final class MyAppsRealmColumnInfo extends ColumnInfo {
        long appIDIndex;
        long eventIDIndex;
        long appNameIndex;
        long appSubTitleIndex;
        long eventAPIKeyIndex;
        long appAPIKeyIndex;
        long eventNameIndex;
        long eventSubTitleIndex;
        long eventIconIndex;
        long maxColumnIndexValue;

        MyAppsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the number of columns registered below.
            super(9);
            // Looks up this model's schema by its table name. Each addColumnDetails call then
            // registers one column under the same field name and internal name and returns its
            // index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyAppsRealm");
            this.appIDIndex = addColumnDetails("appID", "appID", objectSchemaInfo);
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.appNameIndex = addColumnDetails("appName", "appName", objectSchemaInfo);
            this.appSubTitleIndex = addColumnDetails("appSubTitle", "appSubTitle", objectSchemaInfo);
            this.eventAPIKeyIndex = addColumnDetails("eventAPIKey", "eventAPIKey", objectSchemaInfo);
            this.appAPIKeyIndex = addColumnDetails("appAPIKey", "appAPIKey", objectSchemaInfo);
            this.eventNameIndex = addColumnDetails("eventName", "eventName", objectSchemaInfo);
            this.eventSubTitleIndex = addColumnDetails("eventSubTitle", "eventSubTitle", objectSchemaInfo);
            this.eventIconIndex = addColumnDetails("eventIcon", "eventIcon", objectSchemaInfo);
            // Passed to every OsObjectBuilder in copy and update.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base class copies its own state first; copy(src, this) then fills the index fields
         * specific to this model.
         */
        MyAppsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyAppsRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyAppsRealmColumnInfo src = (MyAppsRealmColumnInfo) rawSrc;
            final MyAppsRealmColumnInfo dst = (MyAppsRealmColumnInfo) rawDst;
            dst.appIDIndex = src.appIDIndex;
            dst.eventIDIndex = src.eventIDIndex;
            dst.appNameIndex = src.appNameIndex;
            dst.appSubTitleIndex = src.appSubTitleIndex;
            dst.eventAPIKeyIndex = src.eventAPIKeyIndex;
            dst.appAPIKeyIndex = src.appAPIKeyIndex;
            dst.eventNameIndex = src.eventNameIndex;
            dst.eventSubTitleIndex = src.eventSubTitleIndex;
            dst.eventIconIndex = src.eventIconIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
