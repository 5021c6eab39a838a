/*
 * Maps the MyAppsRealm model onto a Realm table with nine columns, and moves objects into and out
 * of that table. A nested ColumnInfo class resolves each field's column index from the schema
 * once. Proxy instances read and write one row through a ProxyState that is filled from the
 * thread's object context at construction. Static helpers build the expected schema and create or
 * update rows from a JSONObject, a JsonReader stream, or an unmanaged object (copy, copyOrUpdate,
 * update, insert, insertOrUpdate). They also make a detached unmanaged copy back out of the table.
 * The column appID is the integer primary key throughout: lookups by appID decide between creating
 * a row, updating it, or failing on a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.veltetec.conference2020.models.Realm.MyAppsRealm;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed MyAppsRealm whose getters and setters go to a database row instead of Java fields.
 * Every accessor first checks that the owning Realm is still valid. Equality and hashing are
 * defined by Realm path, table name and row index, not by field values.
 */
public class com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy extends MyAppsRealm
        implements RealmObjectProxy, com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, plus the highest column index, for the
     * "MyAppsRealm" table. Other code here reads these indexes instead of looking columns up by
     * name on each access.
     */
    static final class MyAppsRealmColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key column appID; every primary-key lookup in this class
         * goes through this value.
         */
        long appIDIndex;
        long eventIDIndex;
        long appNameIndex;
        long appSubTitleIndex;
        long eventAPIKeyIndex;
        long appAPIKeyIndex;
        long eventNameIndex;
        long eventSubTitleIndex;
        long eventIconIndex;
        /**
         * Highest column index in the table's schema. OsObjectBuilder uses it to size its buffer
         * in copy and update.
         */
        long maxColumnIndexValue;

        /**
         * The 9 passed to super matches the nine addColumnDetails calls below. A field added to
         * the schema needs both a new call and a larger count. Each call maps a Java field name to
         * the column of the same name in the "MyAppsRealm" object schema and returns that column's
         * index.
         */
        MyAppsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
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
            // Read after all columns are registered, so it covers every index stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info, marked mutable or not by the flag. The base
         * constructor copies shared state and copy(src, this) fills the nine index fields and the
         * max value.
         */
        MyAppsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyAppsRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be MyAppsRealmColumnInfo, or the casts throw
         * ClassCastException. Every index field has to be listed here. A field left out keeps its
         * default of 0 in the destination and would point reads at the wrong column.
         */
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

    /**
     * Column indexes used by every getter and setter. They are set only in
     * realm$injectObjectContext, so they are null on a proxy whose context was never injected.
     */
    private MyAppsRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It also records whether construction is still under
     * way, which the setters use to ignore or route writes.
     */
    private ProxyState<MyAppsRealm> proxyState;

    /**
     * Calls proxyState directly, so realm$injectObjectContext must already have filled it when
     * this body runs. Callers here set the thread's object context just before new and clear it
     * afterwards. Once construction is marked finished, setters write through to the row instead
     * of taking the under-construction path.
     */
    com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a fresh ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance, so a second call cannot swap this
        // proxy onto another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. It holds whatever the caller last passed to
        // objectContext.set, so it must be set right before this proxy is built and not cleared
        // until after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyAppsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyAppsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column as a long and narrows it to int before boxing. The result is
     * never null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$appID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.appIDIndex);
    }

    /**
     * During construction a value for the primary key is dropped, because the row was already
     * created with its key. After construction any call throws, once checkIfValid has passed.
     */
    public void realmSet$appID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The object is managed, so its primary key can no longer be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'appID' cannot be changed after object was created.");
    }

    /**
     * Reads the required integer column eventID as a long and narrows it to int. It never returns
     * null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * eventID is a required column, so null is rejected with IllegalArgumentException on both the
     * construction path and the normal path.
     */
    public void realmSet$eventID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // When the context says default values are not accepted, writes made during
            // construction are discarded and the row keeps what it already holds. newProxyInstance
            // and the JSON and copy helpers all pass false for this.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
            }
            // While under construction the write goes through the Table with the row index,
            // passing true as the last argument, instead of through the Row.
            row$realm.getTable().setLong(columnInfo.eventIDIndex, row$realm.getIndex(), value, true);
            return;
        }

        // Throws if the Realm was closed or is used from the wrong thread, before any null check
        // or write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
        }
        proxyState.getRow$realm().setLong(columnInfo.eventIDIndex, value);
    }

    /**
     * Returns the stored string, or null when the nullable column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$appName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appNameIndex);
    }

    /**
     * Under construction, a write is dropped unless default values are accepted; if accepted, null
     * becomes setNull and other values become setString on the table. After construction the same
     * choice is made through the Row. The setters for appSubTitle, eventAPIKey, appAPIKey,
     * eventName, eventSubTitle and eventIcon repeat this shape on their own columns.
     */
    public void realmSet$appName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // appName is nullable, so null is stored as a real null instead of being rejected
                // as eventID is.
                row$realm.getTable().setNull(columnInfo.appNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.appNameIndex, row$realm.getIndex(), value, true);
            return;
        }

        // Past this check the object is fully built, so the value goes straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appNameIndex, value);
    }

    /**
     * Returns the nullable appSubTitle string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$appSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appSubTitleIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the appSubTitle column.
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
     * Returns the nullable eventAPIKey string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventAPIKeyIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the eventAPIKey column.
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
     * Returns the nullable appAPIKey string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$appAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appAPIKeyIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the appAPIKey column.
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
     * Returns the nullable eventName string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventNameIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the eventName column.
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
     * Returns the nullable eventSubTitle string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSubTitleIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the eventSubTitle column.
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
     * Returns the nullable eventIcon string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIconIndex);
    }

    /**
     * Same write rules as realmSet$appName, applied to the eventIcon column.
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
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the "MyAppsRealm" table as this class expects it. The names and types here must
     * agree with those registered in MyAppsRealmColumnInfo, since both look up the same property
     * names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 matches the nine addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyAppsRealm", 9, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("appID", RealmFieldType.INTEGER, true, true, true);
        // eventID is marked required but not indexed or a key, which is why its setter refuses
        // null. The seven string columns that follow are all optional and so accept null.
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

    /**
     * Returns the shared schema built at class load; no new object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a live schema; the result is what the static helpers cast
     * getColumnInfo to.
     */
    public static MyAppsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyAppsRealmColumnInfo(schemaInfo);
    }

    /**
     * Table name without any prefix; it equals the name used in the schema and column info.
     */
    public static String getSimpleClassName() {
        return "MyAppsRealm";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyAppsRealm";
    }

    /**
     * Returns a managed MyAppsRealm filled from json. With update true, a row whose appID matches
     * is reused; otherwise a new row is created with that key. Only keys present in json are
     * written, so absent keys keep the row's current or default values. A JSON null for eventID
     * reaches realmSet$eventID and throws IllegalArgumentException.
     */
    public static MyAppsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded from this import.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.veltetec.conference2020.models.Realm.MyAppsRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
            MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
            long pkColumnIndex = columnInfo.appIDIndex;
            long rowIndex = Table.NO_MATCH;
            // A missing or null appID leaves rowIndex as NO_MATCH, so the method falls through to
            // creating a new object.
            if (!json.isNull("appID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("appID"));
            }
            // Example: json {"appID":7} with a row whose appID is 7 already stored; findFirstLong
            // returns that row, and the proxy below is bound to it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The default-value flag is false, so any setter call during construction
                    // leaves the existing row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy();
                } finally {
                    // Cleared in finally so a failure inside the constructor does not leave this
                    // row in the thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A key present but null creates an object
        // with a null key; a missing key is an error.
        if (obj == null) {
            if (json.has("appID")) {
                if (json.isNull("appID")) {
                    obj = (io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy) realm.createObjectInternal(com.veltetec.conference2020.models.Realm.MyAppsRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy) realm.createObjectInternal(com.veltetec.conference2020.models.Realm.MyAppsRealm.class, json.getInt("appID"), true, excludeFields);
                }
            } else {
                // The primary key is needed to create the row, so JSON without appID cannot be
                // imported.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
            }
        }
        // From here obj is a finished proxy, so each setter writes to the row and runs the null
        // checks of the normal path.
        final com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface objProxy = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)obj;
        // has() separates an absent key, which is skipped, from an explicit null, which is passed
        // to the setter.
        if (json.has("eventID")) {
            if (json.isNull("eventID")) {
                objProxy.realmSet$eventID(null);
            } else {
                objProxy.realmSet$eventID((int) json.getInt("eventID"));
            }
        }
        // The string fields below follow the same present/null/value pattern; for them a null is
        // stored as null.
        if (json.has("appName")) {
            if (json.isNull("appName")) {
                objProxy.realmSet$appName(null);
            } else {
                objProxy.realmSet$appName((java.lang.String) json.getString("appName"));
            }
        }
        if (json.has("appSubTitle")) {
            if (json.isNull("appSubTitle")) {
                objProxy.realmSet$appSubTitle(null);
            } else {
                objProxy.realmSet$appSubTitle((java.lang.String) json.getString("appSubTitle"));
            }
        }
        if (json.has("eventAPIKey")) {
            if (json.isNull("eventAPIKey")) {
                objProxy.realmSet$eventAPIKey(null);
            } else {
                objProxy.realmSet$eventAPIKey((java.lang.String) json.getString("eventAPIKey"));
            }
        }
        if (json.has("appAPIKey")) {
            if (json.isNull("appAPIKey")) {
                objProxy.realmSet$appAPIKey(null);
            } else {
                objProxy.realmSet$appAPIKey((java.lang.String) json.getString("appAPIKey"));
            }
        }
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                objProxy.realmSet$eventName(null);
            } else {
                objProxy.realmSet$eventName((java.lang.String) json.getString("eventName"));
            }
        }
        if (json.has("eventSubTitle")) {
            if (json.isNull("eventSubTitle")) {
                objProxy.realmSet$eventSubTitle(null);
            } else {
                objProxy.realmSet$eventSubTitle((java.lang.String) json.getString("eventSubTitle"));
            }
        }
        if (json.has("eventIcon")) {
            if (json.isNull("eventIcon")) {
                objProxy.realmSet$eventIcon(null);
            } else {
                objProxy.realmSet$eventIcon((java.lang.String) json.getString("eventIcon"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged MyAppsRealm, then copies it into the
     * Realm as a new managed object. Unknown names are skipped. The stream must be positioned at
     * the start of an object, and it is consumed through its matching end.
     */
    public static MyAppsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.veltetec.conference2020.models.Realm.MyAppsRealm obj = new com.veltetec.conference2020.models.Realm.MyAppsRealm();
        final com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface objProxy = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appID")) {
                // peek() decides whether the value is a JSON null. A null must still be consumed
                // with skipValue so that the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appID(null);
                }
                // Set even when appID was null: the key only has to be named, not have a value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventID(null);
                }
            } else if (name.equals("appName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appName(null);
                }
            } else if (name.equals("appSubTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appSubTitle((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appSubTitle(null);
                }
            } else if (name.equals("eventAPIKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventAPIKey((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventAPIKey(null);
                }
            } else if (name.equals("appAPIKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appAPIKey((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appAPIKey(null);
                }
            } else if (name.equals("eventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventName(null);
                }
            } else if (name.equals("eventSubTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventSubTitle((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventSubTitle(null);
                }
            } else if (name.equals("eventIcon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventIcon((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventIcon(null);
                }
            } else {
                // Names that are not model fields are consumed and ignored, so extra keys in the
                // input do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is read. A stream without appID is fully consumed and
        // then rejected before anything is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
        }
        // copyToRealm creates the row; the unmanaged obj built above is not itself the returned
        // value.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy, with no default values accepted and no excluded
     * fields.
     */
    private static com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The proxy constructor reads this context, so it must be set before new is called on the
        // next line.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class), false, Collections.<String>emptyList());
        io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy obj = new io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy();
        // Cleared right after construction; unlike the JSON and copyOrUpdate paths, this is not in
        // a finally block.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object in this Realm, reusing whatever already exists. An
     * object already managed by this same Realm file is returned as is. One from another thread is
     * refused. One already handled in this call tree comes from cache. Otherwise, with update
     * true, an existing row with the same appID is overwritten through update, and in every other
     * case a new row is made through copy.
     */
    public static com.veltetec.conference2020.models.Realm.MyAppsRealm copyOrUpdate(Realm realm, MyAppsRealmColumnInfo columnInfo, com.veltetec.conference2020.models.Realm.MyAppsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no Realm is treated like a plain unmanaged object and falls through to
            // the copy logic.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Realm instances are tied to one thread; copying across threads is refused before
                // anything is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them in this operation, so
        // the same source is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.veltetec.conference2020.models.Realm.MyAppsRealm) cachedRealmObject;
        } else {
            com.veltetec.conference2020.models.Realm.MyAppsRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
                long pkColumnIndex = columnInfo.appIDIndex;
                // Uses the primary key of the source object to find an existing row; a null appID
                // here would fail on unboxing.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy();
                        // Cached before update runs, so later lookups of the same source object in
                        // this operation get this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when update was requested and a matching row was found.
            // Example: update true, but no row has appID 3, so canUpdate turns false and a fresh
            // row is created.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the field values of newObject and returns a proxy for it, unless
     * cache already holds a copy of newObject.
     */
    public static com.veltetec.conference2020.models.Realm.MyAppsRealm copy(Realm realm, MyAppsRealmColumnInfo columnInfo, com.veltetec.conference2020.models.Realm.MyAppsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.veltetec.conference2020.models.Realm.MyAppsRealm) cachedRealmObject;
        } else {
            com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) newObject;
            Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
            // The builder collects all nine values first and writes them to the table in one
            // createNewObject call; flags are passed through unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // The primary key goes into the builder together with the other fields, so the row is
            // created with its key in place.
            builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
            builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
            builder.addString(columnInfo.appNameIndex, realmObjectSource.realmGet$appName());
            builder.addString(columnInfo.appSubTitleIndex, realmObjectSource.realmGet$appSubTitle());
            builder.addString(columnInfo.eventAPIKeyIndex, realmObjectSource.realmGet$eventAPIKey());
            builder.addString(columnInfo.appAPIKeyIndex, realmObjectSource.realmGet$appAPIKey());
            builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
            builder.addString(columnInfo.eventSubTitleIndex, realmObjectSource.realmGet$eventSubTitle());
            builder.addString(columnInfo.eventIconIndex, realmObjectSource.realmGet$eventIcon());

            // Only here is the row actually created; the builder calls above just stage the
            // values.
            Row row = builder.createNewObject();
            com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Recorded under the source object so repeated references in the same operation map to
            // this one copy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into the table and returns its row index, creating no proxy. An object already
     * managed by this Realm file only returns its existing row index. Null fields are skipped, so
     * the new row keeps its column defaults for them. An appID already present in the table causes
     * a duplicate primary key exception instead of an overwrite.
     */
    public static long insert(Realm realm, com.veltetec.conference2020.models.Realm.MyAppsRealm object, Map<RealmModel,Long> cache) {
        // A proxy whose Realm is null, or which belongs to a different file, is treated as
        // unmanaged and inserted as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        // With a null key no lookup is done and rowIndex stays NO_MATCH, so a row is created with
        // a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // Example: appID 12 absent from the table creates a row keyed 12; if appID 12 is present,
        // the method throws and nothing is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are written, so callers can map this object to its row index.
        cache.put(object, rowIndex);
        Number realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
        // eventID is only written when non-null; the native setters take the row index and the
        // false flag on every column below.
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
        }
        String realmGet$appName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        }
        String realmGet$appSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        }
        String realmGet$eventAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        }
        String realmGet$appAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        }
        String realmGet$eventName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        }
        String realmGet$eventSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        }
        String realmGet$eventIcon = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert with the same per-object rules. Table, column info and native pointer
     * are fetched once for the whole batch. Objects already in cache are skipped, so the same
     * instance reached twice is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        com.veltetec.conference2020.models.Realm.MyAppsRealm object = null;
        while (objects.hasNext()) {
            object = (com.veltetec.conference2020.models.Realm.MyAppsRealm) objects.next();
            // The cache check comes before any work, so an object inserted earlier in the same
            // batch or by an earlier call sharing this map is not inserted again.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file only record their existing row index
                // and move on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                } else {
                    // As in the single insert, a duplicate appID throws. Objects already handled
                    // before it in this batch keep their rows.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
                }
                String realmGet$appName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                }
                String realmGet$appSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                }
                String realmGet$eventAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                }
                String realmGet$appAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                }
                String realmGet$eventName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                }
                String realmGet$eventSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                }
                String realmGet$eventIcon = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same appID is overwritten instead of causing an error. Every
     * non-key column is written, with null values stored as null, so the row ends up matching the
     * object field for field.
     */
    public static long insertOrUpdate(Realm realm, com.veltetec.conference2020.models.Realm.MyAppsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // No duplicate check here: a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // Cached before the column writes, as in insert.
        cache.put(object, rowIndex);
        Number realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
        } else {
            // eventID is a required column in the expected schema, yet a null here is passed to
            // nativeSetNull without the check made in realmSet$eventID.
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        String realmGet$appName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
        }
        String realmGet$appSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
        }
        String realmGet$appAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
        }
        String realmGet$eventName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
        }
        String realmGet$eventSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventIcon = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. Schema lookups are done once
     * before the loop, and objects already in cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        com.veltetec.conference2020.models.Realm.MyAppsRealm object = null;
        while (objects.hasNext()) {
            object = (com.veltetec.conference2020.models.Realm.MyAppsRealm) objects.next();
            // Skips objects handled earlier in this batch or in earlier calls sharing this cache.
            if(!cache.containsKey(object)) {
                // Managed objects of this same file only have their row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                // When the key is not found, a row is created; when it is found, the existing row
                // is reused and every column below is overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                cache.put(object, rowIndex);
                Number realmGet$eventID = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                String realmGet$appName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
                }
                String realmGet$appSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
                }
                String realmGet$appAPIKey = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
                }
                String realmGet$eventName = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
                }
                String realmGet$eventSubTitle = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventIcon = ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain MyAppsRealm, copying all nine values. cache tracks,
     * per source object, the copy made and the smallest depth at which it was filled. A shared
     * object is therefore copied once, and filled again only when reached at a shallower depth.
     */
    public static com.veltetec.conference2020.models.Realm.MyAppsRealm createDetachedCopy(com.veltetec.conference2020.models.Realm.MyAppsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 1 and currentDepth 2 gives null; a null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.veltetec.conference2020.models.Realm.MyAppsRealm unmanagedObject;
        // First visit: create the copy and cache it with the current depth before filling it.
        if (cachedObject == null) {
            unmanagedObject = new com.veltetec.conference2020.models.Realm.MyAppsRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Example: cached at minDepth 1 and reached again at depth 2, the cached copy is
            // returned as is. Reached at depth 0, it is filled again and minDepth drops to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.veltetec.conference2020.models.Realm.MyAppsRealm)cachedObject.object;
            }
            unmanagedObject = (com.veltetec.conference2020.models.Realm.MyAppsRealm)cachedObject.object;
            // Lowering minDepth makes later visits at this depth or deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$appID(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$appID());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$eventID(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$eventID());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$appName(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$appName());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$appSubTitle(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$appSubTitle());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$eventAPIKey(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$eventAPIKey());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$appAPIKey(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$appAPIKey());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$eventName(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$eventName());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$eventSubTitle(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$eventSubTitle());
        ((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject).realmSet$eventIcon(((com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject).realmGet$eventIcon());
        // The copy is a plain MyAppsRealm, not this proxy class, so the primary key guard in
        // realmSet$appID does not stop the appID copy above.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * realmObject must already be a proxy on the row whose appID matches, as copyOrUpdate
     * arranges. The builder also carries that appID, and the nine values are staged and written by
     * a single updateExistingObject call.
     */
    static com.veltetec.conference2020.models.Realm.MyAppsRealm update(Realm realm, MyAppsRealmColumnInfo columnInfo, com.veltetec.conference2020.models.Realm.MyAppsRealm realmObject, com.veltetec.conference2020.models.Realm.MyAppsRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface realmObjectTarget = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) realmObject;
        com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(com.veltetec.conference2020.models.Realm.MyAppsRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addString(columnInfo.appNameIndex, realmObjectSource.realmGet$appName());
        builder.addString(columnInfo.appSubTitleIndex, realmObjectSource.realmGet$appSubTitle());
        builder.addString(columnInfo.eventAPIKeyIndex, realmObjectSource.realmGet$eventAPIKey());
        builder.addString(columnInfo.appAPIKeyIndex, realmObjectSource.realmGet$appAPIKey());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventSubTitleIndex, realmObjectSource.realmGet$eventSubTitle());
        builder.addString(columnInfo.eventIconIndex, realmObjectSource.realmGet$eventIcon());
        // Null string values staged above are passed along as null, so update can clear optional
        // columns.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Shows every field in braces inside "MyAppsRealm = proxy[...]", with "null" for empty
     * strings. Example: appID 5 and eventID 2 start as "MyAppsRealm =
     * proxy[{appID:5},{eventID:2},...".
     */
    @Override
    public String toString() {
        // Checked first, because every getter below calls checkIfValid and would throw on a
        // deleted object or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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

    /**
     * Exposes the proxy state so static helpers can read the Realm and row of any
     * RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index. Two
     * proxies on the same row therefore hash alike, whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Example: row index 0x100000002 gives 1 xor 2 =
        // 3, while a small index such as 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain MyAppsRealm is never equal to a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy aMyApps = (com_veltetec_conference2020_models_Realm_MyAppsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyApps.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyApps.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, so equal indexes in different tables or files
        // do not count as the same object.
        if (proxyState.getRow$realm().getIndex() != aMyApps.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
