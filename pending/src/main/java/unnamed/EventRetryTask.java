/*
 * Plays two roles, chosen by the constructor: with an event store it runs a retry pass, and with
 * an executor it schedules a runnable or callable. The Object fields are cast back in each method,
 * so run needs the first constructor and schedule needs the second. run raises the attempt count
 * of the given events, records and deletes the events that reach 16 attempts, then stores the next
 * scheduled time.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements ScheduledTask, Schedulable {
   public final int kind;
   public final Object owner;
   public final Object payload;
   public final Object extra;
   public final long delay;

   public EventRetryTask(EventStore store, Iterable events, TransportContext context, long next) {
      this.kind = 2;
      this.owner = store;
      this.payload = events;
      this.extra = context;
      this.delay = next;
   }

   @Override
   public Object run() {
      EventStore store = (EventStore)this.owner;
      Iterable events = (Iterable)this.payload;
      TransportContext context = (TransportContext)this.extra;
      EventDatabase eventDatabase = (EventDatabase)store.store;
      // With no events the database is left alone, but the next scheduled time below is still
      // recorded.
      if (events.iterator().hasNext()) {
         String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toIdList(events));
         SQLiteDatabase database = eventDatabase.getDatabase();
         database.beginTransaction();

         try {
            database.compileStatement(update).execute();
            // The count must run before the delete. An event that the update moved from 15 to 16
            // attempts is counted here and then removed.
            Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);

            try {
               while(cursor.moveToNext()) {
                  int count = cursor.getInt(0);
                  String transportName = cursor.getString(1);
                  eventDatabase.recordDroppedEvents(count, EventReason.MAX_RETRIES_REACHED, transportName);
               }
            } finally {
               cursor.close();
            }

            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            database.setTransactionSuccessful();
         } finally {
            // If any step throws before setTransactionSuccessful, the update, counts and delete
            // all roll back together.
            database.endTransaction();
         }
      }

      // The next time is the store clock's time plus delay; for example, 1000 plus 30000 gives
      // 31000.
      long nextTime = ((Clock3)store.clock).getTime() + this.delay;
      eventDatabase.runInTransaction(new ScheduledEvent(nextTime, context));
      return null;
   }

   public EventRetryTask(ScheduledExecutor executor, Object payload, long delay, TimeUnit unit, int kind) {
      this.kind = kind;
      this.owner = executor;
      this.payload = payload;
      this.delay = delay;
      this.extra = unit;
   }

   @Override
   public ScheduledFuture schedule(TaggedHolder holder) {
      int kind = this.kind;
      Object extra = this.extra;
      long delay = this.delay;
      Object payload = this.payload;
      ScheduledExecutor executor = (ScheduledExecutor)this.owner;
      ScheduledFuture future;
      // Kind 0 expects a Runnable payload and any other kind expects a Callable. In both cases the
      // unit taken from extra applies to delay.
      switch(kind) {
      case 0:
         Runnable runnable = (Runnable)payload;
         TimeUnit unit = (TimeUnit)extra;
         future = executor.executorService.schedule(new RunnableTask(executor, runnable, holder, 1), delay, unit);
         break;
      default:
         Callable callable = (Callable)payload;
         TimeUnit callableUnit = (TimeUnit)extra;
         future = executor.executorService.schedule(new CallableTask(executor, callable, holder, 0), delay, callableUnit);
      }

      return future;
   }
}
