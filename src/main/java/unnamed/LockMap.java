package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room insert adapter held by the DAOs, one kind per DAO. Kind 1 inserts WorkName rows (name,
 * work spec id) for ListQueryRepository; the DAOs of the other kinds hold theirs without inserting.
 */
public final class LockMap extends EntityInsertAdapter<Object> {
    public final int kind;

    public LockMap(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 1) {
            return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
        throw new IllegalStateException("No insert statement for adapter kind " + kind);
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 1) {
            StringPair name = (StringPair) entity;
            statement.bindText(1, name.key);
            statement.bindText(2, name.value);
            return;
        }
        throw new IllegalStateException("No insert statement for adapter kind " + kind);
    }

    public void insertAll(SQLiteConnection connection, Iterable<?> entities) {
        insert(connection, (Iterable<? extends Object>) entities);
    }
}
