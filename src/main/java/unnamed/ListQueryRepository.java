/*
 * Looks up rows by name through Room. queryByName rejects a null name, then runs a
 * QueryByNameRequest as a blocking, read-only call outside a transaction.
 */
package unnamed;

import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class ListQueryRepository {
    public final RoomDatabase repository;
    public final LockMap converter;

    public ListQueryRepository(RoomDatabase repository) {
        this.repository = repository;
        converter = new LockMap(1);
    }

    public final List queryByName(String name) {
        name.getClass();
        return (List) DBUtil.performBlocking(repository, true, false, new QueryByNameRequest(0, name));
    }
}
