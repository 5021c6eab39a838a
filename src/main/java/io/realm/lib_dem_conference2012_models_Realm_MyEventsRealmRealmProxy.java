/*
 * Binds a MyEventsRealm object to one row of the Realm table of that name, whose single column,
 * eventID, is the integer primary key. A proxy gets its realm, row and column indexes from a
 * thread-local object context. Each factory path fills that context, constructs the proxy, then
 * clears the context. JSON import, copying, update and bulk insert all look up an existing row by
 * eventID first. Depending on the path, they then reuse that row, update it, reject it as a
 * duplicate, or create a new row. Column positions come from MyEventsRealmColumnInfo, which is
 * read from the live schema and can be copied between instances.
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

import org.json.JSONException;
import org.json.JSONObject;

public class lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy extends lib.dem.conference2012.models.Realm.MyEventsRealm
    implements RealmObjectProxy, lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface {

    /**
     * Caches column indexes for this class so accessors and builders do not look them up by name
     * on every call; super(1) sizes the base details for exactly one column.
     */
    static final class MyEventsRealmColumnInfo extends ColumnInfo {
        /**
         * Column index of eventID, used by the getter, the object builders and every primary-key
         * lookup below.
         */
        long eventIDIndex;
        /**
         * Highest column index in the table schema, passed to OsObjectBuilder so it can size its
         * value buffer.
         */
        long maxColumnIndexValue;

        /**
         * Reads the "MyEventsRealm" object schema and registers the field name against its column
         * index, then records the schema's maximum column index.
         */
        MyEventsRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyEventsRealm");
            this.eventIDIndex = addColumnDetails("eventID", "eventID", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Base constructor copies the shared column details and mutability flag; copy(src, this)
         * then fills the two index fields this subclass adds.
         */
        MyEventsRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyEventsRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo of another model class is passed
            // in.
            final MyEventsRealmColumnInfo src = (MyEventsRealmColumnInfo) rawSrc;
            final MyEventsRealmColumnInfo dst = (MyEventsRealmColumnInfo) rawDst;
            dst.eventIDIndex = src.eventIDIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; it describes the single persisted property and is returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor below dereferences it.
     */
    private MyEventsRealmColumnInfo columnInfo;
    /**
     * Also set only by realm$injectObjectContext. The constructor calls setConstructionFinished on
     * it, so it must already be non-null by then or a NullPointerException follows.
     */
    private ProxyState<lib.dem.conference2012.models.Realm.MyEventsRealm> proxyState;

    lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so an already bound proxy keeps its original realm and row.
        if (this.proxyState != null) {
            return;
        }

        // The caller must have filled this thread-local context just before construction, as
        // newProxyInstance and the update paths do; the values are copied out before the caller
        // clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyEventsRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<lib.dem.conference2012.models.Realm.MyEventsRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$eventID() {
        // Validates the realm before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int before boxing, so the getter returns an
        // Integer built from the low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIDIndex);
    }

    /**
     * While the proxy is still under construction the call returns without throwing. After
     * construction it validates the realm and then always throws, because the key of a managed row
     * cannot change.
     */
    public void realmSet$eventID(Integer value) {
        BaseRealm realm = proxyState.getRealm$realm();
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            realm.checkIfValid();
            throw new RealmException("Primary key field 'eventID' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is given the class name, one persisted property and no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyEventsRealm", 1, 0);
        // Declares eventID as an INTEGER column, passing true for all three of
        // addPersistedProperty's boolean flags.
        builder.addPersistedProperty("eventID", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MyEventsRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyEventsRealmColumnInfo(schemaInfo);
    }

    /**
     * With update true, a non-null eventID is looked up first and a matching row is wrapped in a
     * proxy. Otherwise a new object is created keyed by the JSON value, or by null when the JSON
     * holds null. A JSON object without the key throws. In update mode a missing key is treated by
     * isNull as null, so the lookup is skipped and the has check then throws.
     */
    public static lib.dem.conference2012.models.Realm.MyEventsRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
            // The key column index comes from the realm's schema rather than the static expected
            // schema.
            long pkColumnIndex = ((MyEventsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class)).eventIDIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("eventID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with default values off and no excluded fields, so
                    // constructing the proxy does not overwrite stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale row in
                    // the thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("eventID")) {
                if (json.isNull("eventID")) {
                    obj = (io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy) realm.createObjectInternal(lib.dem.conference2012.models.Realm.MyEventsRealm.class, null, true, excludeFields);
                } else {
                    // getInt throws JSONException when the value cannot be read as a number; for
                    // example, "eventID": 12 creates a row keyed 12.
                    obj = (io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy) realm.createObjectInternal(lib.dem.conference2012.models.Realm.MyEventsRealm.class, json.getInt("eventID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventID'.");
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static lib.dem.conference2012.models.Realm.MyEventsRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        lib.dem.conference2012.models.Realm.MyEventsRealm obj = new lib.dem.conference2012.models.Realm.MyEventsRealm();
        final lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface objProxy = (lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventID(null);
                } else {
                    // nextInt throws if the token is not a number that fits in an int.
                    objProxy.realmSet$eventID((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventID'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, then
     * clearing it; default values are off, so construction does not write to the row.
     */
    private static lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class), false, Collections.<String>emptyList());
        io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy obj = new io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by a realm at the same
     * path is returned as is. An object already handled in this operation comes from the cache.
     * With update true and an existing row of the same eventID, that row is updated; otherwise a
     * new row is copied in.
     */
    public static lib.dem.conference2012.models.Realm.MyEventsRealm copyOrUpdate(Realm realm, MyEventsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyEventsRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object read on another thread cannot be copied, so this throws before
                // anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so it is returned
                // unchanged with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (lib.dem.conference2012.models.Realm.MyEventsRealm) cachedRealmObject;
        }

        lib.dem.conference2012.models.Realm.MyEventsRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
            long pkColumnIndex = columnInfo.eventIDIndex;
            // The Integer key is unboxed for the lookup, so on this update path the source object
            // must carry a non-null eventID.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
            if (rowIndex == Table.NO_MATCH) {
                // No existing row, so the method falls through to copy and a new row is created
                // even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy();
                    // The proxy is cached before update runs, so a later reference to the same
                    // source object reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source object's eventID, wraps it in a proxy and caches it
     * against the source; a source already in the cache returns its earlier copy.
     */
    public static lib.dem.conference2012.models.Realm.MyEventsRealm copy(Realm realm, MyEventsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyEventsRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (lib.dem.conference2012.models.Realm.MyEventsRealm) cachedRealmObject;
        }

        lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        // flags is passed through so the builder applies the caller's import options when the row
        // is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());

        // createNewObject writes the buffered values into a fresh row, and newProxyInstance binds
        // a proxy to that row.
        io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts without creating a proxy and returns the row index. A managed object from a realm at
     * the same path returns its own index, and a key that already exists throws. For example,
     * inserting eventID 7 into a table with no 7 creates a row and caches it.
     */
    public static long insert(Realm realm, lib.dem.conference2012.models.Realm.MyEventsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyEventsRealmColumnInfo columnInfo = (MyEventsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long pkColumnIndex = columnInfo.eventIDIndex;
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup, leaving NO_MATCH, so a row is created with a null key.
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
        } else {
            // An eventID already in the table is rejected with a duplicate primary key exception
            // instead of being overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index so callers can resolve the object to its row later in the same
        // operation.
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and key column are fetched once for all
     * objects. Objects already in the cache are skipped, so an object repeated in the iterator is
     * inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyEventsRealmColumnInfo columnInfo = (MyEventsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long pkColumnIndex = columnInfo.eventIDIndex;
        lib.dem.conference2012.models.Realm.MyEventsRealm object = null;
        while (objects.hasNext()) {
            object = (lib.dem.conference2012.models.Realm.MyEventsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at the same path is not re-inserted; only
                        // its existing row index is recorded.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
                } else {
                    // As in the single insert, one duplicate key stops the loop with an exception,
                    // and objects processed before it keep their rows.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Like insert, except a row with the same eventID is accepted. Because eventID is the only
     * column, there is nothing else to write, so the found row's index is returned unchanged.
     */
    public static long insertOrUpdate(Realm realm, lib.dem.conference2012.models.Realm.MyEventsRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyEventsRealmColumnInfo columnInfo = (MyEventsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long pkColumnIndex = columnInfo.eventIDIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with lookups hoisted out of the loop and cached objects
     * skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long tableNativePtr = table.getNativePtr();
        MyEventsRealmColumnInfo columnInfo = (MyEventsRealmColumnInfo) realm.getSchema().getColumnInfo(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        long pkColumnIndex = columnInfo.eventIDIndex;
        lib.dem.conference2012.models.Realm.MyEventsRealm object = null;
        while (objects.hasNext()) {
            object = (lib.dem.conference2012.models.Realm.MyEventsRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) object).realmGet$eventID());
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy holding the object's eventID. It returns null beyond maxDepth or
     * for a null input. The cache records the shallowest depth at which each object was copied.
     * For example, an object first copied at depth 2 and reached again at depth 1 reuses the same
     * instance, lowers minDepth to 1 and is refilled; reached again at depth 3 it is returned as
     * cached.
     */
    public static lib.dem.conference2012.models.Realm.MyEventsRealm createDetachedCopy(lib.dem.conference2012.models.Realm.MyEventsRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        lib.dem.conference2012.models.Realm.MyEventsRealm standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new lib.dem.conference2012.models.Realm.MyEventsRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Already copied at this depth or shallower, so the existing copy is complete and
            // returned without work.
            if (currentDepth >= cachedObject.minDepth){
                return (lib.dem.conference2012.models.Realm.MyEventsRealm) cachedObject.object;
            }
            standaloneObject = (lib.dem.conference2012.models.Realm.MyEventsRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) standaloneObject).realmSet$eventID(((lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) realmObject).realmGet$eventID());
        return standaloneObject;
    }

    /**
     * Writes the source's eventID into the existing row through updateExistingObject and returns
     * the managed object that was passed in, not the source.
     */
    static lib.dem.conference2012.models.Realm.MyEventsRealm update(Realm realm, MyEventsRealmColumnInfo columnInfo, lib.dem.conference2012.models.Realm.MyEventsRealm realmObject, lib.dem.conference2012.models.Realm.MyEventsRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface realmObjectTarget = (lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) realmObject;
        lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface realmObjectSource = (lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(lib.dem.conference2012.models.Realm.MyEventsRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.eventIDIndex, realmObjectSource.realmGet$eventID());

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one that was deleted or whose realm was closed, prints a
        // fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyEventsRealm = proxy[");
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
     * Hashes the realm path, table name and row index, matching what equals compares. For example,
     * row index 5 contributes (int)(5 ^ 0) = 5 in the last step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class and share realm path, table name
     * and row index, so two proxies on the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy aMyEventsRealm = (io.realm.lib_dem_conference2012_models_Realm_MyEventsRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyEventsRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyEventsRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMyEventsRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the name used for the table and object schema above.
     */
    public static String getSimpleClassName() {
        return "MyEventsRealm";
    }

    /**
     * Holds the internal class name as a compile-time constant, equal to the schema name used
     * above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyEventsRealm";
    }
}
