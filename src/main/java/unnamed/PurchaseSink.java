package unnamed;

import java.util.Collection;

/** Sink of the stored download records (PurchaseAckWorker, ApiClient); not a DAO of the app database. */
public interface PurchaseSink {
    /** Keeps the records whose ids are given and deletes every other one. */
    void retain(Collection<String> ids);
}
