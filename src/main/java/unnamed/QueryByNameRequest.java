/*
 * A function object that takes an SQLite connection, reads every work_spec_id stored for name in
 * the workname table and returns them as a list, in the order step yields them. A kind other than
 * 0 throws before the connection is used.
 */
package unnamed;

import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * The WorkName lookup ListQueryRepository.queryByName runs: kind 0 returns the work spec ids
 * stored under the given name, as a list of strings. No other kind is known.
 */
public final class QueryByNameRequest implements Function1 {
    public final int kind;
    public final String name;

    public QueryByNameRequest(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind != 0) {
            throw new IllegalStateException("QueryByNameRequest kind " + kind + " is unknown");
        }
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT work_spec_id FROM workname WHERE name=?");
        try {
            statement.bindText(1, name);
            // The list is empty, not null, when no row matches.
            ArrayList ids = new ArrayList();
            while (statement.step()) {
                ids.add(statement.getText(0));
            }
            return ids;
        } finally {
            // Closed in finally, whether the rows are read in full or reading throws.
            statement.close();
        }
    }
}
