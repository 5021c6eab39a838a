/*
 * Binds the MyAppsRealm model to a Realm database table. Each proxy instance reads and writes one
 * table row through the column indexes held in MyAppsRealmColumnInfo. The static methods describe
 * the expected table schema, move data into the database from JSON, from plain model objects or
 * through bulk inserts, and produce detached copies. A proxy takes its realm, row and column info
 * from the thread-local BaseRealm.objectContext, so every path here that builds a proxy sets that
 * context just before construction and clears it afterwards. The appID column is the primary key:
 * looking it up decides between creating, updating or rejecting a row, and it cannot change once a
 * row exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrimex.allergan.models.Realm.MyAppsRealm;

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
 * Subclass of MyAppsRealm whose accessors read and write the bound row instead of Java fields.
 * Every accessor dereferences proxyState and columnInfo, so an instance is usable only after
 * realm$injectObjectContext has filled both from the thread-local context.
 */
public class com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy extends MyAppsRealm
        implements RealmObjectProxy, com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface {

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo, and shared by every
     * caller of getExpectedObjectSchemaInfo; it describes the table layout this proxy expects to
     * find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Caches the column index of each of the nine persisted fields, as found in the opened file's
     * schema, so accessors never look up a column by name on each read or write.
     */
    static final class MyAppsRealmColumnInfo extends ColumnInfo {
        /**
         * Highest column index of the table as reported by the schema; copy and update size their
         * OsObjectBuilder with it, so it must cover every index below.
         */
        long maxColumnIndexValue;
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
         * Resolves each column by name in the "MyAppsRealm" object schema. The 9 passed to super
         * matches the number of addColumnDetails calls that follow, and every field uses the same
         * text for its Java name and its stored name.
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
            // Read after all nine columns have been registered, from the same object schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor receives the mutability
         * flag, then copy(src, this) fills every index field from src.
         */
        MyAppsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same indexes, mutable or not as requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyAppsRealmColumnInfo(this, mutable);
        }

        /**
         * Copies every index field, maxColumnIndexValue included. A column field added to this
         * class but left out here would stay 0 in every copy, pointing accessors of copied info at
         * the wrong column.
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
     * Both stay null until realm$injectObjectContext runs; they are set together from the same
     * context, so the column info always belongs to the realm the row comes from.
     */
    private MyAppsRealmColumnInfo columnInfo;
    private ProxyState<MyAppsRealm> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that call must have happened
     * before this body runs, or this line throws a NullPointerException. Marking construction
     * finished ends the phase in which setters treat writes as default values.
     */
    com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default-value flag and the excluded field list
     * from the thread-local object context. The early return keeps a second call from rebinding a
     * proxy that already has its state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Holds meaningful data only between a creator's objectContext.set and
        // objectContext.clear, which is how newProxyInstance and the update paths wrap each
        // constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyAppsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyAppsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. The column is stored as a long, so the cast
     * narrows it to int before it is boxed into the returned Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$appID() {
        // checkIfValid throws if the realm instance is no longer usable, so no row access happens
        // on a closed realm.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.appIDIndex);
    }

    /**
     * The primary key is fixed once a row exists: during construction the value is ignored, and
     * afterwards any call throws.
     */
    @Override
    public void realmSet$appID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created, so it is ignored here
            return;
        }
        // Validity is checked first, so a closed realm reports that error rather than the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'appID' cannot be changed after object was created.");
    }

    /**
     * Same read path as realmGet$appID: the stored long is narrowed to int for eventID.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * Two-phase setter shared by all non-key fields. While the proxy is being built, a write
     * counts as a default value and is kept only when the context accepts defaults; once
     * construction is finished it is a normal write to the bound row.
     */
    @Override
    public void realmSet$eventID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Every proxy-creation path in this class sets acceptDefaultValue to false, so field
            // initializers run by the constructor are dropped and do not overwrite data already in
            // the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // eventID is a required column in the schema, so null is refused here and again in the
            // finished-construction branch.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
            }
            // Goes through the table with the final argument true, which marks the value as a
            // default rather than an ordinary change.
            row.getTable().setLong(columnInfo.eventIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventID' to null.");
        }
        // The Integer is unboxed and stored as a long in the eventID column.
        proxyState.getRow$realm().setLong(columnInfo.eventIDIndex, value);
    }

    /**
     * Returns the stored text, or null when the optional column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$appName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appNameIndex);
    }

    /**
     * String columns are optional in the schema, so null is written as setNull instead of raising
     * an error; otherwise it follows the same two phases as realmSet$eventID.
     */
    @Override
    public void realmSet$appName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The true flag marks the null as a default value, as the string write below does.
                row.getTable().setNull(columnInfo.appNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appSubTitleIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the appSubTitle column.
     */
    @Override
    public void realmSet$appSubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appSubTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appSubTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appSubTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appSubTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventAPIKeyIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the eventAPIKey column.
     */
    @Override
    public void realmSet$eventAPIKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventAPIKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventAPIKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventAPIKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventAPIKeyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appAPIKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appAPIKeyIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the appAPIKey column.
     */
    @Override
    public void realmSet$appAPIKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appAPIKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appAPIKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appAPIKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appAPIKeyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventNameIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the eventName column.
     */
    @Override
    public void realmSet$eventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventSubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSubTitleIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the eventSubTitle column.
     */
    @Override
    public void realmSet$eventSubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventSubTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventSubTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSubTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventSubTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIconIndex);
    }

    /**
     * Same rules as realmSet$appName, applied to the eventIcon column.
     */
    @Override
    public void realmSet$eventIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventIconIndex, row.getIndex(), value, true);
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
     * Describes the table this proxy expects: 9 persisted properties and 0 computed ones. The
     * three flags are primary key, indexed and required. appID sets all three, eventID is required
     * only, and the seven strings are optional, which is why only their setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyAppsRealm", 9, 0);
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

    /**
     * Returns the single instance built at class load rather than a fresh one each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info for the given schema on each call; indexes depend on that schema, not
     * on the expected one above.
     */
    public static MyAppsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyAppsRealmColumnInfo(schemaInfo);
    }

    /**
     * Same text as INTERNAL_CLASS_NAME and as the table name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "MyAppsRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyAppsRealm";
    }

    /**
     * Fills a managed object from a JSONObject. With update true it first looks for a row with a
     * matching appID and binds a proxy to it; if none matches, or update is false, it creates a
     * row, which needs an "appID" key. Afterwards only keys present in the JSON are written, so
     * absent keys leave the row's current values untouched.
     */
    @SuppressWarnings("cast")
    public static MyAppsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        MyAppsRealm obj = null;
        if (update) {
            Table table = realm.getTable(MyAppsRealm.class);
            MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
            long pkColumnIndex = columnInfo.appIDIndex;
            // Stays NO_MATCH when the JSON appID is null, because the search is skipped; the
            // method then falls through to creation with a null key.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("appID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("appID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so the proxy's own initializers write nothing
                    // to the found row. The finally block clears the context even if construction
                    // throws, keeping a stale row from reaching the next proxy built on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MyAppsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has and isNull differ: an absent key throws here, while a key present with a JSON
            // null passes and leads to a row created with a null primary key.
            if (!json.has("appID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
            }
            if (json.isNull("appID")) {
                obj = realm.createObjectInternal(MyAppsRealm.class, null, true, excludeFields);
            } else {
                // acceptDefaultValue true is passed, so default values from the model are allowed
                // while the new row's proxy is built.
                obj = realm.createObjectInternal(MyAppsRealm.class, json.getInt("appID"), true, excludeFields);
            }
        }
        // JSON null becomes realmSet$eventID(null), which throws. Example:
        // {"appID":5,"eventID":null} finds or creates the row for 5, then fails here with
        // IllegalArgumentException.
        if (json.has("eventID")) {
            if (json.isNull("eventID")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventID(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventID((int) json.getInt("eventID"));
            }
        }
        // This and each remaining string field follow the same pattern: present and null writes
        // null, present with a value writes getString, absent is skipped.
        if (json.has("appName")) {
            if (json.isNull("appName")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appName(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appName((String) json.getString("appName"));
            }
        }
        if (json.has("appSubTitle")) {
            if (json.isNull("appSubTitle")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appSubTitle(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appSubTitle((String) json.getString("appSubTitle"));
            }
        }
        if (json.has("eventAPIKey")) {
            if (json.isNull("eventAPIKey")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventAPIKey(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventAPIKey((String) json.getString("eventAPIKey"));
            }
        }
        if (json.has("appAPIKey")) {
            if (json.isNull("appAPIKey")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appAPIKey(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$appAPIKey((String) json.getString("appAPIKey"));
            }
        }
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventName(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventName((String) json.getString("eventName"));
            }
        }
        if (json.has("eventSubTitle")) {
            if (json.isNull("eventSubTitle")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventSubTitle(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventSubTitle((String) json.getString("eventSubTitle"));
            }
        }
        if (json.has("eventIcon")) {
            if (json.isNull("eventIcon")) {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventIcon(null);
            } else {
                ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj).realmSet$eventIcon((String) json.getString("eventIcon"));
            }
        }
        // Returns the managed proxy, whether found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain MyAppsRealm, then copies it into the realm. Unlike
     * createOrUpdateUsingJsonObject it has no update mode and always ends in copyToRealm.
     */
    @SuppressWarnings("cast")
    public static MyAppsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the "appID" name appears, even with a null value; checked only after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain MyAppsRealm, not this proxy class, so the realmSet calls below reach the
        // model's own setters rather than the row logic above.
        MyAppsRealm obj = new MyAppsRealm();
        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface objProxy = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appID")) {
                // peek comes first because a JSON null has to be consumed with skipValue; nextInt
                // would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number for eventID; a JSON null goes to the else branch
                    // and passes null to the model's setter.
                    objProxy.realmSet$eventID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventID(null);
                }
            } else if (name.equals("appName")) {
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
                // An unknown name is skipped along with its whole value, nested objects and arrays
                // included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so the reader is already past this object when the
        // missing-key error is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appID'.");
        }
        // Returns the managed copy made by copyToRealm; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by placing the row in the thread-local context around
     * the constructor, where realm$injectObjectContext picks it up.
     */
    private static com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyAppsRealm.class), false, Collections.<String> emptyList());
        io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy obj = new io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MyAppsRealm for object. A proxy already in this realm's file is returned
     * unchanged; one owned by a realm on another thread is rejected; a source already handled in
     * this call tree comes from the cache. Otherwise, with update true and a row holding the same
     * appID, that row is overwritten; in all remaining cases a new row is created by copy.
     */
    public static MyAppsRealm copyOrUpdate(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm());
                // The thread check runs before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so the same source reached through several
        // references maps to one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyAppsRealm) cachedRealmObject;
        }

        io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyAppsRealm.class);
            long pkColumnIndex = columnInfo.appIDIndex;
            // Searches the primary key column for the source's appID, unboxed to long.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
            if (rowIndex == Table.NO_MATCH) {
                // No row carries this key, so the call falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // Same context handling as in createOrUpdateUsingJsonObject: defaults are
                    // refused and the context is cleared even on failure.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy();
                    // Cached before update runs, so any lookup of this source during the update
                    // finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and a row for appID 7, the fields are written into that row;
        // with no row for 7, or with update false, a new row is created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from all fields of newObject and returns a proxy bound to it. The cache
     * check first returns an earlier copy of the same source.
     */
    public static MyAppsRealm copy(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyAppsRealm) cachedRealmObject;
        }

        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(MyAppsRealm.class);
        // The builder collects values by column index, sized by maxColumnIndexValue, and applies
        // the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all fields
        builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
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
        io.realm.com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so later references to newObject in the same call tree resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object directly to the table without making a proxy and returns its row index. An
     * object already managed in this file returns its existing row. Otherwise appID must be
     * unused: a match goes to throwDuplicatePrimaryKeyException. Null fields are skipped, so the
     * new row keeps its column defaults for them.
     */
    public static long insert(Realm realm, MyAppsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MyAppsRealm.class);
        // The native table pointer lets the nativeSet calls below write cells without building Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        // A null key skips the search; rowIndex stays NO_MATCH and the row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry maps the source object to its row index, letting callers skip objects
        // already inserted.
        cache.put(object, rowIndex);
        Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
        if (realmGet$eventID != null) {
            // The final false marks an ordinary value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        }
        String realmGet$appName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        }
        String realmGet$appSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        }
        String realmGet$eventAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        }
        String realmGet$appAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        }
        String realmGet$eventName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        }
        String realmGet$eventSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        }
        String realmGet$eventIcon = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once for all
     * objects. Objects already in the cache are skipped, so a source that repeats in the iterator
     * is inserted once. Example: A, B, A inserts A and B, and the second A is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        MyAppsRealm object = null;
        while (objects.hasNext()) {
            object = (MyAppsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in this file is only recorded with its existing row
                        // index and is not written again.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                } else {
                    // A second source with an appID already in the table throws, including one
                    // inserted earlier in this same loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                }
                String realmGet$appName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                }
                String realmGet$appSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                }
                String realmGet$eventAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                }
                String realmGet$appAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                }
                String realmGet$eventName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                }
                String realmGet$eventSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                }
                String realmGet$eventIcon = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same appID is overwritten instead of raising an error, and
     * every column is written: a null field stores null, clearing the old value. Example: a row
     * with appID 3 and appName "x", given an object with appID 3 and appName null, ends with
     * appName null.
     */
    public static long insertOrUpdate(Realm realm, MyAppsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        // Only when no row matches is a new one created; a found row is reused as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
        }
        cache.put(object, rowIndex);
        Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        } else {
            // Writes null for an absent eventID instead of leaving the old value, unlike insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        String realmGet$appName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
        if (realmGet$appName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
        }
        String realmGet$appSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
        if (realmGet$appSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
        if (realmGet$eventAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
        }
        String realmGet$appAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
        if (realmGet$appAPIKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
        }
        String realmGet$eventName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
        }
        String realmGet$eventSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
        if (realmGet$eventSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
        }
        String realmGet$eventIcon = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
        if (realmGet$eventIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table data is fetched once, cached or already-managed objects
     * are skipped, and each remaining object creates or overwrites the row for its appID.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAppsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyAppsRealmColumnInfo columnInfo = (MyAppsRealmColumnInfo) realm.getSchema().getColumnInfo(MyAppsRealm.class);
        long pkColumnIndex = columnInfo.appIDIndex;
        MyAppsRealm object = null;
        while (objects.hasNext()) {
            object = (MyAppsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) object).realmGet$appID());
                }
                // Recorded before the fields are written, as in the single-object form.
                cache.put(object, rowIndex);
                Integer realmGet$eventID = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
                String realmGet$appName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appName();
                if (realmGet$appName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appNameIndex, rowIndex, realmGet$appName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appNameIndex, rowIndex, false);
                }
                String realmGet$appSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appSubTitle();
                if (realmGet$appSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, realmGet$appSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventAPIKey();
                if (realmGet$eventAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, realmGet$eventAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventAPIKeyIndex, rowIndex, false);
                }
                String realmGet$appAPIKey = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$appAPIKey();
                if (realmGet$appAPIKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, realmGet$appAPIKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appAPIKeyIndex, rowIndex, false);
                }
                String realmGet$eventName = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
                }
                String realmGet$eventSubTitle = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventSubTitle();
                if (realmGet$eventSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, realmGet$eventSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventSubTitleIndex, rowIndex, false);
                }
                String realmGet$eventIcon = ((com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface)object).realmGet$eventIcon();
                if (realmGet$eventIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIconIndex, rowIndex, realmGet$eventIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIconIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MyAppsRealm holding the values of realmObject. Returns null past
     * maxDepth or for null input. The cache maps each source to its copy and the smallest depth at
     * which that copy was made.
     */
    public static MyAppsRealm createDetachedCopy(MyAppsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyAppsRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyAppsRealm();
            // Recorded before the fields are copied, at the current depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at depth 2 and met again at depth 3 is returned as is,
                // because 3 is at least 2.
                return (MyAppsRealm)cachedObject.object;
            }
            unmanagedObject = (MyAppsRealm)cachedObject.object;
            // Example: a copy cached at depth 2 and met at depth 1 is refilled below, and its
            // minDepth drops to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface unmanagedCopy = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) unmanagedObject;
        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface realmSource = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) realmObject;
        // Every field holds a plain value, so no nested copies are made; currentDepth only matters
        // for the checks above.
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
     * Overwrites all nine columns of an existing row with newObject's values through one builder
     * and returns realmObject, the proxy copyOrUpdate bound to that row. Null strings are passed
     * on as null, so they clear the stored values.
     */
    static MyAppsRealm update(Realm realm, MyAppsRealmColumnInfo columnInfo, MyAppsRealm realmObject, MyAppsRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface realmObjectTarget = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) realmObject;
        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface realmObjectSource = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MyAppsRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key is passed along with the other fields; it equals the key copyOrUpdate
        // searched for, so the row stays the same.
        builder.addInteger(columnInfo.appIDIndex, realmObjectSource.realmGet$appID());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.addString(columnInfo.appNameIndex, realmObjectSource.realmGet$appName());
        builder.addString(columnInfo.appSubTitleIndex, realmObjectSource.realmGet$appSubTitle());
        builder.addString(columnInfo.eventAPIKeyIndex, realmObjectSource.realmGet$eventAPIKey());
        builder.addString(columnInfo.appAPIKeyIndex, realmObjectSource.realmGet$appAPIKey());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventSubTitleIndex, realmObjectSource.realmGet$eventSubTitle());
        builder.addString(columnInfo.eventIconIndex, realmObjectSource.realmGet$eventIcon());
        // Applies the collected values as an update of an existing object rather than creating a
        // new row.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every field in the form "MyAppsRealm =
     * proxy[{appID:5},{eventID:2},{appName:null},...]".
     */
    @Override
    public String toString() {
        // Returns a fixed text instead of reading columns from an object that is deleted or whose
        // realm is closed.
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
     * Null until realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same three values equals compares, so
     * equal proxies always share a hash code. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 mixing; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the long into the int: row index 5 gives 5 ^ 0 = 5, while
        // index 4294967297 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same stored row, not equal field values: two proxies for one row in one
     * file are equal, and two rows with identical values are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an unmanaged MyAppsRealm never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy aMyAppsRealm = (com_melrimex_allergan_models_Realm_MyAppsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyAppsRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyAppsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMyAppsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
