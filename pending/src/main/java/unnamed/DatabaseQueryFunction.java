package unnamed;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of five fixed SQLite statements, picked by kind. arg0 and arg1 are bound as its
 * parameters. Kinds 0 and 1 return a list of EpgItem, kind 2 returns an xc4 or null, and kind 3
 * and every other kind return rp4.a.
 */
public final class DatabaseQueryFunction implements Function1 {
  public final int kind;
  public final int arg1;
  public final String arg0;

  public DatabaseQueryFunction(int value, String procedure, int field) {
    this.kind = field;
    this.arg1 = value;
    this.arg0 = procedure;
  }

  /**
   * Same fields as the other constructor with the arguments in a different order; the stored
   * values do not depend on which one is used.
   */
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
          // Title is matched with LIKE, so wildcard characters in arg0 take effect. Rows come back
          // in ascending start order.
          km3 sQLiteQuery = ((fm3) obj).L("SELECT * FROM epg_item WHERE channel_id =? AND title LIKE ? ORDER BY start ASC");
          try {
            // Parameter positions are 1-based, matching the order of the placeholders in the SQL.
            sQLiteQuery.d(1, arg1);
            sQLiteQuery.p(2, arg0);
            // Columns are looked up by name once before the loop, so the column order of SELECT *
            // does not matter.
            int idxStart = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "start");
            int idxEnd = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "end");
            int idxTitle = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "title");
            int idxTitleId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "titleId");
            int idxSubtitle = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "subtitle");
            int idxDescription = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "description");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "category");
            int idxAge = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "age");
            int idxBackground = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "background");
            int idxTeleteka = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "teleteka");
            int idxChannelId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "channel_id");
            int idxUpdated = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "updated");
            int idxLinksFetchPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_path");
            int idxLinksFetchNewPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_new_path");
            int idxLinksSelfPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_self_path");
            int idxLinksPlayPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_play_path");
            int idxLinksSeekPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_seek_path");
            int idxLinksEpgPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_epg_path");
            int idxLinksFavAddPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_add_path");
            int idxLinksFavRemovePath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_remove_path");
            ArrayList result = new ArrayList();
            // No matching rows gives an empty list, never null.
            while (sQLiteQuery.K()) {
              // Only columns checked with isNull may be null. Title, the fetch, self, play, seek,
              // epg and both fav paths are read directly. Teleteka and channel_id are narrowed
              // from long to int.
              EpgItem epg = new EpgItem(sQLiteQuery.getLong(idxStart),
                  sQLiteQuery.getLong(idxEnd),
                  sQLiteQuery.z(idxTitle),
                  sQLiteQuery.isNull(idxTitleId) ? null : sQLiteQuery.z(idxTitleId),
                  sQLiteQuery.isNull(idxSubtitle) ? null : sQLiteQuery.z(idxSubtitle),
                  sQLiteQuery.isNull(idxDescription) ? null : sQLiteQuery.z(idxDescription),
                  sQLiteQuery.isNull(idxCategory) ? null : sQLiteQuery.z(idxCategory),
                  sQLiteQuery.isNull(idxAge) ? null : sQLiteQuery.z(idxAge),
                  sQLiteQuery.isNull(idxBackground) ? null : sQLiteQuery.z(idxBackground),
                  new Links(new Link(sQLiteQuery.z(idxLinksFetchPath)),
                      sQLiteQuery.isNull(idxLinksFetchNewPath) ? null : new Link(sQLiteQuery.z(idxLinksFetchNewPath)),
                      new Link(sQLiteQuery.z(idxLinksSelfPath)),
                      new Link(sQLiteQuery.z(idxLinksPlayPath)),
                      new Link(sQLiteQuery.z(idxLinksSeekPath)),
                      new Link(sQLiteQuery.z(idxLinksEpgPath)),
                      new Link(sQLiteQuery.z(idxLinksFavAddPath)),
                      new Link(sQLiteQuery.z(idxLinksFavRemovePath))),
                  (int) sQLiteQuery.getLong(idxTeleteka),
                  (int) sQLiteQuery.getLong(idxChannelId));
              // updated is not a constructor argument, so it is set on the built item.
              epg.updated = sQLiteQuery.getLong(idxUpdated);
              result.add(epg);
            }
            return result;
          } finally {
            // The statement is closed on every path, including when building a row throws.
            sQLiteQuery.close();
          }
        }
        case 1: {
          // Exact match on titleId, unlike the LIKE match on title in kind 0.
          km3 sQLiteQuery = ((fm3) obj).L("SELECT * FROM epg_item WHERE channel_id =? AND titleId =? ORDER BY start ASC");
          try {
            sQLiteQuery.d(1, (long) arg1);
            sQLiteQuery.p(2, arg0);
            int idxStart = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "start");
            int idxEnd = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "end");
            int idxTitle = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "title");
            int idxTitleId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "titleId");
            int idxSubtitle = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "subtitle");
            int idxDescription = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "description");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "category");
            int idxAge = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "age");
            int idxBackground = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "background");
            int idxTeleteka = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "teleteka");
            int idxChannelId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "channel_id");
            int idxUpdated = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "updated");
            int idxLinksFetchPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_path");
            int idxLinksFetchNewPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fetch_new_path");
            int idxLinksSelfPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_self_path");
            int idxLinksPlayPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_play_path");
            int idxLinksSeekPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_seek_path");
            int idxLinksEpgPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_epg_path");
            int idxLinksFavAddPath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_add_path");
            int idxLinksFavRemovePath = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "links_fav_remove_path");
            ArrayList result = new ArrayList();
            while (sQLiteQuery.K()) {
              EpgItem epg = new EpgItem(sQLiteQuery.getLong(idxStart),
                  sQLiteQuery.getLong(idxEnd),
                  sQLiteQuery.z(idxTitle),
                  sQLiteQuery.isNull(idxTitleId) ? null : sQLiteQuery.z(idxTitleId),
                  sQLiteQuery.isNull(idxSubtitle) ? null : sQLiteQuery.z(idxSubtitle),
                  sQLiteQuery.isNull(idxDescription) ? null : sQLiteQuery.z(idxDescription),
                  sQLiteQuery.isNull(idxCategory) ? null : sQLiteQuery.z(idxCategory),
                  sQLiteQuery.isNull(idxAge) ? null : sQLiteQuery.z(idxAge),
                  sQLiteQuery.isNull(idxBackground) ? null : sQLiteQuery.z(idxBackground),
                  new Links(new Link(sQLiteQuery.z(idxLinksFetchPath)),
                      sQLiteQuery.isNull(idxLinksFetchNewPath) ? null : new Link(sQLiteQuery.z(idxLinksFetchNewPath)),
                      new Link(sQLiteQuery.z(idxLinksSelfPath)),
                      new Link(sQLiteQuery.z(idxLinksPlayPath)),
                      new Link(sQLiteQuery.z(idxLinksSeekPath)),
                      new Link(sQLiteQuery.z(idxLinksEpgPath)),
                      new Link(sQLiteQuery.z(idxLinksFavAddPath)),
                      new Link(sQLiteQuery.z(idxLinksFavRemovePath))),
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
          km3 sQLiteQuery = ((fm3) obj).L("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
          try {
            sQLiteQuery.p(1, arg0);
            sQLiteQuery.d(2, arg1);
            int idxWorkSpecId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "work_spec_id");
            int idxGeneration = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "generation");
            int idxSystemId = CursorUtil.getColumnIndexOrThrow(sQLiteQuery, "system_id");
            xc4 systemIdInfo = null;
            // At most the first row is read; no row gives null.
            if (sQLiteQuery.K()) {
              systemIdInfo = new xc4(sQLiteQuery.z(idxWorkSpecId),
                  (int) sQLiteQuery.getLong(idxGeneration), (int) sQLiteQuery.getLong(idxSystemId));
            }
            return systemIdInfo;
          } finally {
            sQLiteQuery.close();
          }
        }
        case 3: {
          // 9223372036854775807 is Long.MAX_VALUE. The generation condition means a call with a
          // stale generation leaves the row unchanged.
          km3 stmt = ((fm3) obj).L(
              "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=?"
                  + " AND next_schedule_time_override_generation=?)");
          try {
            stmt.p(1, arg0);
            stmt.d(2, arg1);
            stmt.K();
          } finally {
            stmt.close();
          }
          return Unit.INSTANCE;
        }
        default: {
          // Any kind other than 0 to 3 lands here. arg1 is written as stop_reason for the row
          // whose id is arg0.
          km3 sQLiteQuery = ((fm3) obj).L("UPDATE workspec SET stop_reason=? WHERE id=?");
          try {
            sQLiteQuery.d(1, (long) arg1);
            sQLiteQuery.p(2, arg0);
            sQLiteQuery.K();
          } finally {
            sQLiteQuery.close();
          }
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable th) {
      // Checked exceptions escape as they are, without wrapping.
      throw rethrowUnchecked(th);
    }
  }

  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
