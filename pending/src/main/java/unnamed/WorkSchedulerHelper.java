/*
 * Reads three batches of work specs from the work database inside one transaction, stamps the
 * first two batches with the current time, and then hands the batches to the given schedulers
 * through removeItems. setLastSchedulingTime does the stamping through the record DAO, and
 * scheduleWork drives the queries and splits the batches between schedulers. The transaction ends
 * before any scheduler is called, so scheduler code runs outside it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import androidx.work.impl.model.WorkSpec;
import androidx.room.util.DBUtil;
import androidx.work.Logger;

public abstract class WorkSchedulerHelper {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    // Stamps each work item with the current time.
    public static void setLastSchedulingTime(RecordDao recordDao, StateHolder3 stateHolder3, List<WorkSpec> list) {
        // An empty list skips reading the clock; all items in one call share the same timestamp.
        if (list.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkSpec workSpec : list) {
                recordDao.updateTimestamp(workSpec.id, currentTimeMillis);
            }
        }
    }

    public static void scheduleWork(IncludedHeaderBinding includedHeaderBinding, WorkDatabase workDatabase, List<ItemHost> list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list != null && list.size() != 0) {
            RecordDao r = workDatabase.workSpecDao();
            workDatabase.beginTransaction();
            List<WorkSpec> list3;
            List<WorkSpec> list4;
            try {
                ApiClient wRWorkSpecDao_Impl = r.database;
                ApiClient wRWorkSpecDao_Impl2 = r.database;
                // Results are stamped inside the transaction, so the timestamp updates commit or
                // roll back together with the reads.
                List<WorkSpec> list2 = (List) DBUtil.performBlocking(wRWorkSpecDao_Impl, true, false, new QueryCallable(8));
                setLastSchedulingTime(r, (StateHolder3) includedHeaderBinding.stateHolder, list2);
                list3 = (List) DBUtil.performBlocking(wRWorkSpecDao_Impl2, true, false, new QueryCallable(14));
                setLastSchedulingTime(r, (StateHolder3) includedHeaderBinding.stateHolder, list3);
                // The first query's results are appended to the second's, so list3 carries both
                // stamped batches; list4 is read but not stamped.
                list3.addAll(list2);
                list4 = (List) DBUtil.performBlocking(wRWorkSpecDao_Impl2, true, false, new QueryCallable(11));
                // Reached only if every query and update succeeded. If one throws, this call is
                // skipped, and endTransaction in the finally block rolls the changes back.
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // The first batch goes to schedulers where isActive() holds, the second to the rest.
            if (list3.size() > 0) {
                // Each batch becomes one array that is shared by every matching scheduler.
                WorkSpec[] workSpecArr = (WorkSpec[]) list3.toArray(new WorkSpec[list3.size()]);
                for (ItemHost scheduler : list) {
                    if (scheduler.isActive()) {
                        scheduler.removeItems(workSpecArr);
                    }
                }
            }
            if (list4.size() > 0) {
                WorkSpec[] workSpecArr2 = (WorkSpec[]) list4.toArray(new WorkSpec[list4.size()]);
                for (ItemHost scheduler2 : list) {
                    if (!scheduler2.isActive()) {
                        scheduler2.removeItems(workSpecArr2);
                    }
                }
            }
        }
    }
}
