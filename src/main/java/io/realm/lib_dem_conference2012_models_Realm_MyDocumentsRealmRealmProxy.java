/*
 * Maps the MyDocumentsRealm model onto a Realm table with three columns: an integer primary key
 * abstractID, a non-nullable string sort and a nullable integer eventID. A nested ColumnInfo holds
 * the column indexes resolved from the schema. Each proxy instance reads and writes its row
 * through those indexes and a ProxyState filled from the thread's object context. Static entry
 * points bring data in from JSON objects, JSON streams, unmanaged instances (copy, copyOrUpdate,
 * update) and bulk insert or insertOrUpdate calls, while createDetachedCopy builds an unmanaged
 * copy going the other way. Every place that constructs a proxy sets BaseRealm.objectContext just
 * before `new` and clears it afterwards, because the constructor relies on that context to bind
 * the instance to a row; equality and hashing use realm path, table name and row index, not field
 * values.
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

import lib.dem.conference2012.models.Realm.MyDocumentsRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one MyDocumentsRealm row: the getters and setters go to the native row rather
 * than to the superclass fields, and each managed access first calls checkIfValid on the realm so
 * a closed or invalid realm fails before the row is touched.
 */
@SuppressWarnings("all")
public class lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy extends lib.dem.conference2012.models.Realm.MyDocumentsRealm
        implements RealmObjectProxy, lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface {

    /**
     * Holds the column indexes of the three persisted fields so that accessors and import paths
     * address columns by number instead of by name; accessors share one instance through the
     * columnInfo field.
     */
    static final class MyDocumentsRealmColumnInfo extends ColumnInfo {
        long abstractIDIndex;
        long sortIndex;
        long eventIDIndex;
        /**
         * Largest column index in the object schema; copy and update pass it to OsObjectBuilder so
         * the builder is sized for the table's columns.
         */
        long maxColumnIndexValue;

        MyDocumentsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // super(3) matches the three columns registered below, and the class and field names
            // used here must equal those in createExpectedObjectSchemaInfo, getSimpleClassName and
            // ClassNameHelper.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyDocumentsRealm");
            this.abstractIDIndex = addColumnDetails("abstractID", "abstractID", objectSchemaInfo);
            this.sortIndex = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) moves the four index fields across.
         */
        MyDocumentsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyDocumentsRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MyDocumentsRealmColumnInfo src = (MyDocumentsRealmColumnInfo) rawSrc;
            final MyDocumentsRealmColumnInfo dst = (MyDocumentsRealmColumnInfo) rawDst;
            dst.abstractIDIndex = src.abstractIDIndex;
            dst.sortIndex = src.sortIndex;
            dst.eventIDIndex = src.eventIDIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors below
     * dereference them with no null check.
     */
    private MyDocumentsRealmColumnInfo columnInfo;
    private ProxyState<lib.dem.conference2012.models.Realm.MyDocumentsRealm> proxyState;

    /**
     * The body dereferences proxyState, so it depends on realm$injectObjectContext having filled
     * it from the thread's object context, which each `new` in this class sets just beforehand.
     */
    lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when already bound keeps a second call from rebinding the proxy to
        // whatever row the thread's context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Copies realm, row, column info, the default-value policy and excluded fields from the
        // thread-local context; the caller owns that context and clears it after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyDocumentsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<lib.dem.conference2012.models.Realm.MyDocumentsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$abstractID() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed with an int cast, so only values in int range come back
        // unchanged; unlike eventID there is no null check on this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.abstractIDIndex);
    }

    public void realmSet$abstractID(Integer value) {
        // While the proxy is under construction any value is ignored, because the key is fixed
        // when the row is created; after that every call throws, so the key can only be chosen at
        // creation through createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'abstractID' cannot be changed after object was created.");
    }

    public String realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sortIndex);
    }

    public void realmSet$sort(String value) {
        // During construction the value is written only when the context accepts default values;
        // null is rejected in both phases, so JSON carrying "sort": null makes
        // createOrUpdateUsingJsonObject throw.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            }
            // Writes through the row's table and index instead of through the row itself; this
            // class uses that form only while the proxy is still under construction.
            row.getTable().setString(columnInfo.sortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.sortIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell returns null, so callers can tell an absent eventID from a stored 0.
        if (proxyState.getRow$realm().isNull(columnInfo.eventIDIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * Same two phases as realmSet$sort, but null is allowed here and stored as a null cell instead
     * of being rejected.
     */
    public void realmSet$eventID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.eventIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventIDIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.eventIDIndex, (long) value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones. The last flag is true for
        // abstractID and sort and false for eventID, which matches the setters, where only eventID
        // accepts null; the two flags before it are set only for abstractID, the primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyDocumentsRealm", 3, 0);
        builder.addPersistedProperty("abstractID", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("sort", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MyDocumentsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyDocumentsRealmColumnInfo(schemaInfo);
    }

    /**
     * This name must stay identical to the one used for the schema lookup in the ColumnInfo
     * constructor and for the schema builder.
     */
    public static String getSimpleClassName() {
        return "MyDocumentsRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyDocumentsRealm";
    }

    /**
     * With update set, an existing row whose abstractID equals the JSON value is reused and only
     * keys present in the JSON are written; otherwise a new row is created with the given key.
     * Example: {"abstractID":5,"eventID":null} with update true and a row holding key 5 yields a
     * proxy on that row with eventID cleared and sort untouched.
     */
    @SuppressWarnings("cast")
    public static lib.dem.conference2012.models.Realm.MyDocumentsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
            MyDocumentsRealmColumnInfo columnInfo = (MyDocumentsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
            long pkColumnIndex = columnInfo.abstractIDIndex;
            long rowIndex = -1L;
            // org.json treats a missing key as null here, so an absent abstractID skips the lookup
            // and falls through to the presence check below, which throws.
            if (!json.isNull("abstractID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("abstractID"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The thread's object context is set only around the constructor and cleared in
                // finally, so a failed construction does not leave a stale row for the next proxy
                // built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class), false, Collections.<String> emptyList());
                    obj = new lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A key given as JSON null is still accepted and passed as null to
            // createObjectInternal; only a missing key is rejected.
            if (!json.has("abstractID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'abstractID'.");
            }
            if (json.isNull("abstractID")) {
                obj = (io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy) realm.createObjectInternal(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class, null, true, excludeFields);
            } else {
                // Reads the key with getInt, while the lookup above used getLong on the same key.
                obj = (io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy) realm.createObjectInternal(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class, json.getInt("abstractID"), true, excludeFields);
            }
        }
        // Keys absent from the JSON leave the column as it is; a present null is forwarded, and
        // the sort setter rejects it.
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$sort(null);
            } else {
                ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$sort((String) json.getString("sort"));
            }
        }
        if (json.has("eventID")) {
            if (json.isNull("eventID")) {
                ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$eventID(null);
            } else {
                ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$eventID((int) json.getInt("eventID"));
            }
        }
        return obj;
    }

    /**
     * Never updates an existing row: fields are first collected in an unmanaged object and
     * copyToRealm inserts it only after the whole object has been read, so a stream that fails
     * partway through never reaches copyToRealm.
     */
    @SuppressWarnings("cast")
    public static lib.dem.conference2012.models.Realm.MyDocumentsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final lib.dem.conference2012.models.Realm.MyDocumentsRealm obj = new lib.dem.conference2012.models.Realm.MyDocumentsRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("abstractID")) {
                // peek comes first because nextInt does not accept a null token; in that case
                // skipValue consumes the null and null is stored instead.
                if (reader.peek() != JsonToken.NULL) {
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$abstractID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$abstractID(null);
                }
                // Set even when the value is null, so only a missing key fails the check after the
                // loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$sort((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$sort(null);
                }
            } else if (name.equals("eventID")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$eventID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) obj).realmSet$eventID(null);
                }
            } else {
                // Unknown keys are skipped whole, nested objects or arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'abstractID'.");
        }
        return realm.copyToRealm(obj);
    }

    // Builds a managed proxy bound to the given row.
    private static lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Reads the column info from the realm's schema instead of taking it as a parameter, and
        // sets the context before the constructor runs because the constructor binds the row from
        // it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyDocumentsRealm.class), false, Collections.<String> emptyList());
        io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy obj = new io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a realm at the same path, and
     * refuses one managed on another thread. Otherwise, with update set and a row already holding
     * the same abstractID, it binds a proxy to that row, caches it and lets update overwrite every
     * field; in every other case copy creates a new row. Example: an unmanaged object with
     * abstractID 7 and update true goes to update if key 7 exists and to copy if not.
     */
    public static lib.dem.conference2012.models.Realm.MyDocumentsRealm copyOrUpdate(Realm realm, MyDocumentsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyDocumentsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // On the same thread but with a different path, the object falls through and is
                // copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds proxies already made for source objects, so a source seen again returns
        // the same managed object instead of creating a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (lib.dem.conference2012.models.Realm.MyDocumentsRealm) cachedRealmObject;
        }

        lib.dem.conference2012.models.Realm.MyDocumentsRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
            long pkColumnIndex = columnInfo.abstractIDIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy();
                    // Cached before update runs, so later lookups of the same source return this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag when the lookup found no row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All three fields, the key included, go into one OsObjectBuilder, and the row is made in a
     * single createNewObject call; the new proxy is cached under its source so a repeated source
     * maps to one row.
     */
    public static lib.dem.conference2012.models.Realm.MyDocumentsRealm copy(Realm realm, MyDocumentsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyDocumentsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (lib.dem.conference2012.models.Realm.MyDocumentsRealm) cachedRealmObject;
        }

        lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        // The builder is sized by maxColumnIndexValue, and flags pass through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.abstractIDIndex, realmObjectSource.realmGet$abstractID());
        builder.addString(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());

        Row row = builder.createNewObject();
        io.realm.lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the native table without building a proxy and returns the
     * row index; an object already managed by a realm at the same path just returns its own row
     * index.
     */
    public static long insert(Realm realm, lib.dem.conference2012.models.Realm.MyDocumentsRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyDocumentsRealmColumnInfo columnInfo = (MyDocumentsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long pkColumnIndex = columnInfo.abstractIDIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = null;
        primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID();
        // With a null key the search is skipped and createRowWithPrimaryKey receives null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
        } else {
            // An existing row with the same key is an error for insert, whereas insertOrUpdate
            // reuses that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Null fields are not written, so the new row keeps the values it was created with;
        // insertOrUpdate writes an explicit null instead.
        String realmGet$sort = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort, false);
        }

        Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table and column info once for the whole iterator. A
     * source object repeated in the iterator is found in the cache and inserted only once, but two
     * distinct sources with the same key still reach the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyDocumentsRealmColumnInfo columnInfo = (MyDocumentsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long pkColumnIndex = columnInfo.abstractIDIndex;
        lib.dem.conference2012.models.Realm.MyDocumentsRealm object = null;
        while (objects.hasNext()) {
            object = (lib.dem.conference2012.models.Realm.MyDocumentsRealm) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from a realm at this path are recorded with their existing row
                // index instead of being written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = null;
                primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sort = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort, false);
                }

                Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same abstractID is overwritten instead of raising
     * an error, and null fields are written as null. Example: the row with key 3 holds eventID 12;
     * calling this with abstractID 3 and eventID null leaves that row with a null eventID and
     * returns its row index.
     */
    public static long insertOrUpdate(Realm realm, lib.dem.conference2012.models.Realm.MyDocumentsRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyDocumentsRealmColumnInfo columnInfo = (MyDocumentsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long pkColumnIndex = columnInfo.abstractIDIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = null;
        primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
        }
        cache.put(object, rowIndex);
        String realmGet$sort = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$sort();
        if (realmGet$sort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
        }

        Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$eventID();
        if (realmGet$eventID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps; sources already in the cache are
     * skipped, and two distinct sources with the same key both land on one row, with the later
     * one's values winning.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyDocumentsRealmColumnInfo columnInfo = (MyDocumentsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        long pkColumnIndex = columnInfo.abstractIDIndex;
        lib.dem.conference2012.models.Realm.MyDocumentsRealm object = null;
        while (objects.hasNext()) {
            object = (lib.dem.conference2012.models.Realm.MyDocumentsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = null;
                primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$abstractID());
                }
                cache.put(object, rowIndex);
                String realmGet$sort = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$sort();
                if (realmGet$sort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortIndex, rowIndex, realmGet$sort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
                }

                Integer realmGet$eventID = ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) object).realmGet$eventID();
                if (realmGet$eventID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIDIndex, rowIndex, realmGet$eventID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIDIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited to maxDepth; the cache records the
     * shallowest depth at which each object was copied. Example: an object first reached at depth
     * 2 and later at depth 1 has its fields copied again and minDepth lowered to 1, while a later
     * visit at depth 3 returns the cached copy as is.
     */
    public static lib.dem.conference2012.models.Realm.MyDocumentsRealm createDetachedCopy(lib.dem.conference2012.models.Realm.MyDocumentsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        lib.dem.conference2012.models.Realm.MyDocumentsRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new lib.dem.conference2012.models.Realm.MyDocumentsRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A visit at the recorded depth or deeper adds nothing, since the earlier copy was
            // made with at least as much depth budget.
            if (currentDepth >= cachedObject.minDepth) {
                return (lib.dem.conference2012.models.Realm.MyDocumentsRealm)cachedObject.object;
            }
            unmanagedObject = (lib.dem.conference2012.models.Realm.MyDocumentsRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) unmanagedObject).realmSet$abstractID(((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) realmObject).realmGet$abstractID());
        ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) unmanagedObject).realmSet$sort(((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) realmObject).realmGet$sort());
        ((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) unmanagedObject).realmSet$eventID(((lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) realmObject).realmGet$eventID());
        return unmanagedObject;
    }

    /**
     * Every field, the unchanged key included, is rewritten from the source through the builder;
     * realmObject is returned so callers keep the proxy already bound to the target row.
     */
    static lib.dem.conference2012.models.Realm.MyDocumentsRealm update(Realm realm, MyDocumentsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyDocumentsRealm realmObject, lib.dem.conference2012.models.Realm.MyDocumentsRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface realmObjectTarget = (lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) realmObject;
        lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyDocumentsRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.abstractIDIndex, realmObjectSource.realmGet$abstractID());
        builder.addString(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any accessor touches the row; otherwise
        // the output looks like MyDocumentsRealm = proxy[{abstractID:5},{sort:a},{eventID:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyDocumentsRealm = proxy[");
        stringBuilder.append("{abstractID:");
        stringBuilder.append(realmGet$abstractID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort:");
        stringBuilder.append(realmGet$sort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventID:");
        stringBuilder.append(realmGet$eventID() != null ? realmGet$eventID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares, so two proxies on one row hash alike
     * whatever their fields hold.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XOR of its two halves: index 5 contributes 5,
        // and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so a plain model instance never
        // equals a proxy even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy aMyDocumentsRealm = (lib_dem_conference2012_models_Realm_MyDocumentsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyDocumentsRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyDocumentsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMyDocumentsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
