/*
 * Runs lookups and updates on the database through Room's DBUtil.performBlocking, each wrapped in
 * a query object whose int tag picks the statement. Reads pass read-only true and transaction
 * false; writes pass the reverse. Every call blocks the calling thread until its statement
 * finishes.
 */
package unnamed;

import androidx.room.util.DBUtil;

public final class RecordDao {
    public final ApiClient database;
    public final LockMap queryCache;

    public RecordDao(ApiClient database) {
        this.database = database;
        this.queryCache = new LockMap(9);
    }

    public final CacheEntry findByKey(String key) {
        // A null key fails here with a NullPointerException before any database work.
        key.getClass();
        LookupQuery query = new LookupQuery(11, key);
        return (CacheEntry) DBUtil.performBlocking(database, true, false, query);
    }

    public final TaskRecord findByTitle(String title) {
        title.getClass();
        LookupQuery query = new LookupQuery(10, title);
        return (TaskRecord) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * The update's int result is read and then dropped.
     */
    public final void updateTimestamp(String key, long timestamp) {
        key.getClass();
        TimestampQuery query = new TimestampQuery(0, timestamp, key);
        ((Number) DBUtil.performBlocking(database, false, true, query)).intValue();
    }

    /**
     * Here the key comes first in the query and the status second, with tag 3.
     */
    public final void updateStatus(int status, String key) {
        key.getClass();
        DatabaseQueryFunction query = new DatabaseQueryFunction(key, status, 3);
        DBUtil.performBlocking(database, false, true, query);
    }

    public final void saveTimestamp(String key, long timestamp) {
        key.getClass();
        TimestampQuery query = new TimestampQuery(1, timestamp, key);
        DBUtil.performBlocking(database, false, true, query);
    }

    public final void updateEntry(CacheEntry entry, String key) {
        key.getClass();
        ActionDispatcher query = new ActionDispatcher(entry, 24, key);
        ((Number) DBUtil.performBlocking(database, false, true, query)).intValue();
    }

    /**
     * Unlike updateStatus, the id comes before the string here, with tag 4.
     */
    public final void setValueForId(int id, String value) {
        value.getClass();
        DatabaseQueryFunction query = new DatabaseQueryFunction(id, value, 4);
        DBUtil.performBlocking(database, false, true, query);
    }
}
