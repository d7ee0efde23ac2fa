/*
 * Looks up an event context in the database held in store.w, with kind choosing between two
 * queries. Kind 0 checks, inside one transaction, whether any event row carries the context's id.
 * Any other kind passes an ih2 job built from the context to the database's j method and returns
 * its result.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventLookup implements nc4 {
    public final int kind;
    public final da1 store;
    public final ol eventContext;

    public ContextEventLookup(da1 store, ol eventContext, int kind) {
        this.kind = kind;
        this.store = store;
        this.eventContext = eventContext;
    }

    public final Object a() {
        int kind = this.kind;
        ol eventContext = this.eventContext;
        da1 store = this.store;
        switch (kind) {
            case 0:
                jm3 eventDatabase = (jm3) store.w;
                SQLiteDatabase database = eventDatabase.a();
                // The id lookup and the existence query run in one transaction; if the context has
                // no id, the result stays false.
                database.beginTransaction();
                try {
                    Long contextId = jm3.h(database, eventContext);
                    Object bool = Boolean.FALSE;
                    if (contextId != null) {
                        Cursor rawQuery = eventDatabase.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            // With LIMIT 1, moveToNext is true exactly when at least one event
                            // uses this context id.
                            bool = rawQuery.moveToNext();
                        } finally {
                            rawQuery.close();
                        }
                    }
                    // This is marked before returning, so endTransaction in the finally block
                    // commits; if anything throws first, it rolls back.
                    database.setTransactionSuccessful();
                    return bool;
                } finally {
                    database.endTransaction();
                }
            default:
                jm3 eventDatabase2 = (jm3) store.w;
                return eventDatabase2.j(new ih2(eventDatabase2, 8, eventContext));
        }
    }
}
