package unnamed;

import java.util.Collection;

/** The app database's account DAO (AppDatabase.accountDao()), over the stored download records. */
public interface PurchaseSink {
    /** Keeps the records whose ids are given and deletes every other one. */
    void retain(Collection<String> ids);
}
