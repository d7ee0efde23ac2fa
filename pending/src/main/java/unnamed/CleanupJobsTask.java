/*
 * Runs one of two cleanup actions on a shared WorkManagerContext, chosen by kind each time it is
 * invoked. Kind 0 hands an IndexedTask to the database inside a transaction. Any other kind
 * cancels the app's JobScheduler jobs, runs a database query through DatabaseUtils, and then
 * passes the configuration, database and schedulers to SchedulerUtils.schedule. Both paths return
 * Unit.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupJobsTask implements Function0 {
   public final int kind;
   public final WorkManagerContext manager;

   public CleanupJobsTask(WorkManagerContext manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      WorkManagerContext manager = this.manager;
      // Every kind other than 0 takes the default branch, so kind 1 and kind 7 behave the same.
      switch (kind) {
         case 0: {
            TransactionDatabase database = manager.database;
            database.getClass();
            IndexedTask task = new IndexedTask(database, 9, manager);
            database.runTransaction(new TaskDispatcher3(23, task));
            return unit;
         }
         default: {
            WorkDatabase database = manager.database;
            Context context = manager.context;
            String tag = JobSchedulerHelper.tag;
            // On API 34 and above, cancelAll is first called on the scheduler that
            // JobSchedulerCompat returns for this context, before the per-job pass below.
            if (Build.VERSION.SDK_INT >= 34) {
               JobSchedulerCompat.getScheduler(context).cancelAll();
            }

            JobScheduler jobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
            ArrayList jobs = JobSchedulerHelper.getJobs(context, jobScheduler);
            // getJobs may return null; a null or empty list skips the loop.
            if (jobs != null && !jobs.isEmpty()) {
               for (JobInfo info : (ArrayList<JobInfo>)jobs) {
                  JobSchedulerHelper.cancelJob(jobScheduler, info.getId());
               }
            }

            ((Number)DatabaseUtils.runQuery(database.w().a, false, true, new IndexedQuery(12))).intValue();
            // Scheduling runs last, after the cancellations and the query.
            SchedulerUtils.schedule(manager.configuration, database, manager.schedulers);
            return unit;
         }
      }
   }
}
