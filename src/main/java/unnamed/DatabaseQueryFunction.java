/*
 * Runs a prepared statement against the SQLiteConnection passed to invoke and maps any rows it
 * reads into result objects. Each branch prepares, binds arg1 and arg0 by 1-based position, reads
 * or steps, and closes the statement in a finally block even when reading fails. Any throwable
 * from a branch leaves invoke as it is, without wrapping. The two constructors store the same
 * three fields and differ only in argument order.
 */
package unnamed;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of five fixed SQLite statements, picked by kind. arg0 and arg1 are bound as its
 * parameters. Kinds 0 and 1 return a list of EpgItem, kind 2 returns a SystemIdInfo or null, and kind 3
 * and every other kind return Unit.
 */
public final class DatabaseQueryFunction implements Function1 {
  /**
   * Values 0 to 3 pick their own statement; any other value runs the stop_reason update.
   */
  public final int kind;
  public final int arg1;
  public final String arg0;

  /**
   * field becomes kind, value becomes arg1 and procedure becomes arg0, as in the other
   * constructor.
   */
  public DatabaseQueryFunction(int value, String procedure, int field) {
    this.kind = field;
    this.arg1 = value;
    this.arg0 = procedure;
  }

  public DatabaseQueryFunction(String procedure, int value, int field) {
    this.kind = field;
    this.arg0 = procedure;
    this.arg1 = value;
  }

  @Override
  public final Object invoke(Object obj) {
    try {
      switch (kind) {
        case 0: {
          // arg0 is bound as the LIKE pattern exactly as given, and no wildcards are added here.
          // Without % or _ it matches only titles equal to it, ignoring ASCII case as SQLite's
          // LIKE does by default.
          SQLiteStatement sQLiteQuery = ((SQLiteConnection) obj).prepare("SELECT * FROM epg_item WHERE channel_id =? AND title LIKE ? ORDER BY start ASC");
          try {
            // Position 1 is channel_id, given arg1, and position 2 is the title pattern.
            sQLiteQuery.bindLong(1, arg1);
            sQLiteQuery.bindText(2, arg0);
            // Columns are looked up by name once before stepping, so their order in the table does
            // not matter; a missing column throws before any row is read.
            int idxStart = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "start");
            int idxEnd = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "end");
            int idxTitle = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "title");
            int idxTitleId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "titleId");
            int idxSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "subtitle");
            int idxDescription = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "description");
            int idxCategory = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "category");
            int idxAge = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "age");
            int idxBackground = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "background");
            int idxTeleteka = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "teleteka");
            int idxChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "channel_id");
            int idxUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "updated");
            int idxLinksFetchPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_path");
            int idxLinksFetchNewPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_new_path");
            int idxLinksSelfPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_self_path");
            int idxLinksPlayPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_play_path");
            int idxLinksSeekPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_seek_path");
            int idxLinksEpgPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_epg_path");
            int idxLinksFavAddPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_add_path");
            int idxLinksFavRemovePath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_remove_path");
            // No matching rows leave this list empty; it is never null.
            ArrayList result = new ArrayList();
            while (sQLiteQuery.step()) {
              // Nullable columns are checked with isNull first, while title, the required links
              // and the numbers are read directly. links_fetch_new_path is the only link that may
              // be absent, and teleteka and channel_id are narrowed from long to int.
              EpgItem epg = new EpgItem(sQLiteQuery.getLong(idxStart),
                  sQLiteQuery.getLong(idxEnd),
                  sQLiteQuery.getText(idxTitle),
                  sQLiteQuery.isNull(idxTitleId) ? null : sQLiteQuery.getText(idxTitleId),
                  sQLiteQuery.isNull(idxSubtitle) ? null : sQLiteQuery.getText(idxSubtitle),
                  sQLiteQuery.isNull(idxDescription) ? null : sQLiteQuery.getText(idxDescription),
                  sQLiteQuery.isNull(idxCategory) ? null : sQLiteQuery.getText(idxCategory),
                  sQLiteQuery.isNull(idxAge) ? null : sQLiteQuery.getText(idxAge),
                  sQLiteQuery.isNull(idxBackground) ? null : sQLiteQuery.getText(idxBackground),
                  new Links(new Link(sQLiteQuery.getText(idxLinksFetchPath)),
                      sQLiteQuery.isNull(idxLinksFetchNewPath) ? null : new Link(sQLiteQuery.getText(idxLinksFetchNewPath)),
                      new Link(sQLiteQuery.getText(idxLinksSelfPath)),
                      new Link(sQLiteQuery.getText(idxLinksPlayPath)),
                      new Link(sQLiteQuery.getText(idxLinksSeekPath)),
                      new Link(sQLiteQuery.getText(idxLinksEpgPath)),
                      new Link(sQLiteQuery.getText(idxLinksFavAddPath)),
                      new Link(sQLiteQuery.getText(idxLinksFavRemovePath))),
                  (int) sQLiteQuery.getLong(idxTeleteka),
                  (int) sQLiteQuery.getLong(idxChannelId));
              // updated is not a constructor argument, so it is set on each item after the item is
              // built.
              epg.updated = sQLiteQuery.getLong(idxUpdated);
              result.add(epg);
            }
            // Items come back in ascending start order, as the query sorts them.
            return result;
          } finally {
            // Closing in finally releases the statement whether the loop ends normally or throws.
            sQLiteQuery.close();
          }
        }
        case 1: {
          // Same row mapping as kind 0, but titleId must equal arg0 exactly instead of matching a
          // pattern.
          SQLiteStatement sQLiteQuery = ((SQLiteConnection) obj).prepare("SELECT * FROM epg_item WHERE channel_id =? AND titleId =? ORDER BY start ASC");
          try {
            // The explicit long cast matches the implicit widening in kind 0.
            sQLiteQuery.bindLong(1, (long) arg1);
            sQLiteQuery.bindText(2, arg0);
            int idxStart = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "start");
            int idxEnd = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "end");
            int idxTitle = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "title");
            int idxTitleId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "titleId");
            int idxSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "subtitle");
            int idxDescription = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "description");
            int idxCategory = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "category");
            int idxAge = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "age");
            int idxBackground = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "background");
            int idxTeleteka = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "teleteka");
            int idxChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "channel_id");
            int idxUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "updated");
            int idxLinksFetchPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_path");
            int idxLinksFetchNewPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_new_path");
            int idxLinksSelfPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_self_path");
            int idxLinksPlayPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_play_path");
            int idxLinksSeekPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_seek_path");
            int idxLinksEpgPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_epg_path");
            int idxLinksFavAddPath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_add_path");
            int idxLinksFavRemovePath = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_remove_path");
            ArrayList result = new ArrayList();
            while (sQLiteQuery.step()) {
              EpgItem epg = new EpgItem(sQLiteQuery.getLong(idxStart),
                  sQLiteQuery.getLong(idxEnd),
                  sQLiteQuery.getText(idxTitle),
                  sQLiteQuery.isNull(idxTitleId) ? null : sQLiteQuery.getText(idxTitleId),
                  sQLiteQuery.isNull(idxSubtitle) ? null : sQLiteQuery.getText(idxSubtitle),
                  sQLiteQuery.isNull(idxDescription) ? null : sQLiteQuery.getText(idxDescription),
                  sQLiteQuery.isNull(idxCategory) ? null : sQLiteQuery.getText(idxCategory),
                  sQLiteQuery.isNull(idxAge) ? null : sQLiteQuery.getText(idxAge),
                  sQLiteQuery.isNull(idxBackground) ? null : sQLiteQuery.getText(idxBackground),
                  new Links(new Link(sQLiteQuery.getText(idxLinksFetchPath)),
                      sQLiteQuery.isNull(idxLinksFetchNewPath) ? null : new Link(sQLiteQuery.getText(idxLinksFetchNewPath)),
                      new Link(sQLiteQuery.getText(idxLinksSelfPath)),
                      new Link(sQLiteQuery.getText(idxLinksPlayPath)),
                      new Link(sQLiteQuery.getText(idxLinksSeekPath)),
                      new Link(sQLiteQuery.getText(idxLinksEpgPath)),
                      new Link(sQLiteQuery.getText(idxLinksFavAddPath)),
                      new Link(sQLiteQuery.getText(idxLinksFavRemovePath))),
                  (int) sQLiteQuery.getLong(idxTeleteka),
                  (int) sQLiteQuery.getLong(idxChannelId));
              epg.updated = sQLiteQuery.getLong(idxUpdated);
              result.add(epg);
            }
            return result;
          } finally {
            sQLiteQuery.close();
          }
        }
        case 2: {
          // Here arg0 is bound first, as the work spec id, and arg1 second, as the generation.
          SQLiteStatement sQLiteQuery = ((SQLiteConnection) obj).prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
          try {
            sQLiteQuery.bindText(1, arg0);
            sQLiteQuery.bindLong(2, arg1);
            int idxWorkSpecId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "work_spec_id");
            int idxGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "generation");
            int idxSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteQuery, "system_id");
            SystemIdInfo systemIdInfo = null;
            // Only the first row is read; with no row the result stays null.
            if (sQLiteQuery.step()) {
              // generation and system_id are read as long and narrowed to int.
              systemIdInfo = new SystemIdInfo(sQLiteQuery.getText(idxWorkSpecId),
                  (int) sQLiteQuery.getLong(idxGeneration), (int) sQLiteQuery.getLong(idxSystemId));
            }
            return systemIdInfo;
          } finally {
            sQLiteQuery.close();
          }
        }
        case 3: {
          // Sets the override to Long.MAX_VALUE only when the row's override generation equals
          // arg1, so a call with any other generation changes nothing.
          SQLiteStatement stmt = ((SQLiteConnection) obj).prepare(
              "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=?"
                  + " AND next_schedule_time_override_generation=?)");
          try {
            stmt.bindText(1, arg0);
            stmt.bindLong(2, arg1);
            // One step runs the update; it returns no rows to read.
            stmt.step();
          } finally {
            stmt.close();
          }
          // Update branches return Unit because Function1 must return a value.
          return Unit.INSTANCE;
        }
        default: {
          // Bind order is reversed from kind 3: arg1 fills stop_reason and arg0 the id.
          SQLiteStatement sQLiteQuery = ((SQLiteConnection) obj).prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
          try {
            sQLiteQuery.bindLong(1, (long) arg1);
            sQLiteQuery.bindText(2, arg0);
            sQLiteQuery.step();
          } finally {
            sQLiteQuery.close();
          }
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable th) {
      // Function1.invoke declares no checked exceptions, so the helper throws the original
      // throwable, checked or not, with its type and stack trace intact.
      throw rethrowUnchecked(th);
    }
  }

  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the object is thrown as it is; the
    // RuntimeException return type only lets the caller write throw in front of the call.
    throw (T) thrown;
  }
}
