/*
 * Runs one of five fixed SQLite queries on the connection passed to invoke. queryType picks the
 * query and queryId fills its single parameter. Type 0 loads a channel's EPG rows as EpgItem
 * objects in start order. Type 1 deletes those rows, type 2 reads a radio channel's ratio, and
 * type 3 loads one TVChannel with an embedded EpgLiveItem. Any other type reads a TV channel's
 * ratio. Each branch prepares a statement, binds queryId as parameter 1, steps it and closes it in
 * a finally block, and any throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so one instance can be invoked many times, and each call prepares and
 * closes its own statement.
 */
public final class ChannelQueryFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, 2 or 3, and any other value runs the fallback ratio
     * query.
     */
    public final int queryType;
    /**
     * Bound as the only ? parameter in every query; it is an int widened to long for bindLong, so
     * 42 binds as 42L.
     */
    public final int queryId;

    /**
     * Parameters come as (id, type), the reverse of the field order, so new
     * ChannelQueryFunction(5, 0) loads the EPG items of channel 5.
     */
    public ChannelQueryFunction(int id, int type) {
        queryType = type;
        queryId = id;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            switch (queryType) {
                case 0:
                    SQLiteConnection database = (SQLiteConnection) db;
                    // ORDER BY start ASC fixes the list order; a channel with no rows gives an
                    // empty list, not null.
                    String query = "SELECT * FROM epg_item WHERE channel_id =? ORDER BY start ASC";
                    SQLiteStatement cursor = database.prepare(query);
                    int idx = queryId;
                    try {
                        cursor.bindLong(1, (long) idx);
                        // Column positions are resolved by name once, before stepping, so the loop
                        // reads by index and SELECT * does not depend on the table's column order.
                        int startCol = SQLiteStatementUtil.getColumnIndex(cursor, "start");
                        int endCol = SQLiteStatementUtil.getColumnIndex(cursor, "end");
                        int titleCol = SQLiteStatementUtil.getColumnIndex(cursor, "title");
                        int titleIdCol = SQLiteStatementUtil.getColumnIndex(cursor, "titleId");
                        int subtitleCol = SQLiteStatementUtil.getColumnIndex(cursor, "subtitle");
                        int descCol = SQLiteStatementUtil.getColumnIndex(cursor, "description");
                        int categoryCol = SQLiteStatementUtil.getColumnIndex(cursor, "category");
                        int ageCol = SQLiteStatementUtil.getColumnIndex(cursor, "age");
                        int backgroundCol = SQLiteStatementUtil.getColumnIndex(cursor, "background");
                        int telitekaCol = SQLiteStatementUtil.getColumnIndex(cursor, "teleteka");
                        int channelIdCol = SQLiteStatementUtil.getColumnIndex(cursor, "channel_id");
                        int updatedCol = SQLiteStatementUtil.getColumnIndex(cursor, "updated");
                        int fetchPathCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_fetch_path");
                        int fetchNewCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_fetch_new_path");
                        int selfCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_self_path");
                        int playCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_play_path");
                        int seekCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_seek_path");
                        int epgCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_epg_path");
                        int favAddCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_fav_add_path");
                        int favRemoveCol = SQLiteStatementUtil.getColumnIndex(cursor, "links_fav_remove_path");

                        ArrayList result = new ArrayList<>();
                        // Each step() moves to the next row and returns false after the last one,
                        // which ends the loop.
                        while (cursor.step()) {
                            long start = cursor.getLong(startCol);
                            long end = cursor.getLong(endCol);
                            // title is read without a NULL check, while titleId and the other
                            // optional texts below stay null when their column is NULL.
                            String title = cursor.getText(titleCol);
                            String titleId = null;
                            if (!cursor.isNull(titleIdCol)) {
                                titleId = cursor.getText(titleIdCol);
                            }
                            String subtitle = null;
                            if (!cursor.isNull(subtitleCol)) {
                                subtitle = cursor.getText(subtitleCol);
                            }
                            String desc = null;
                            if (!cursor.isNull(descCol)) {
                                desc = cursor.getText(descCol);
                            }
                            String category = null;
                            if (!cursor.isNull(categoryCol)) {
                                category = cursor.getText(categoryCol);
                            }
                            String age = null;
                            if (!cursor.isNull(ageCol)) {
                                age = cursor.getText(ageCol);
                            }
                            String background = null;
                            if (!cursor.isNull(backgroundCol)) {
                                background = cursor.getText(backgroundCol);
                            }
                            // teleteka and channel_id are read as long and narrowed to int for
                            // EpgItem, so a stored value above Integer.MAX_VALUE would wrap.
                            long teleteka = cursor.getLong(telitekaCol);
                            long channelId = cursor.getLong(channelIdCol);

                            String fetchStr = cursor.getText(fetchPathCol);
                            Link fetchPath = new Link(fetchStr);

                            // fetch_new is the only optional link and stays null when its column
                            // is NULL. The other seven are always wrapped in a Link.
                            Link fetchNewPath = null;
                            if (!cursor.isNull(fetchNewCol)) {
                                String fetchNewStr = cursor.getText(fetchNewCol);
                                fetchNewPath = new Link(fetchNewStr);
                            }
                            String selfStr = cursor.getText(selfCol);
                            Link selfPath = new Link(selfStr);

                            String playStr = cursor.getText(playCol);
                            Link playPath = new Link(playStr);

                            String seekStr = cursor.getText(seekCol);
                            Link seekPath = new Link(seekStr);

                            String epgStr = cursor.getText(epgCol);
                            Link epgPath = new Link(epgStr);

                            String favAddStr = cursor.getText(favAddCol);
                            Link favAddPath = new Link(favAddStr);

                            String favRemoveStr = cursor.getText(favRemoveCol);
                            Link favRemovePath = new Link(favRemoveStr);

                            // The argument order must match Links: fetch, fetchNew, self, play,
                            // seek, epg, favAdd, favRemove.
                            Links links = new Links(
                                    fetchPath,
                                    fetchNewPath,
                                    selfPath,
                                    playPath,
                                    seekPath,
                                    epgPath,
                                    favAddPath,
                                    favRemovePath
                            );
                            // Argument order follows the EpgItem constructor: the two times,
                            // title, titleId, the five optional texts, links, then the two
                            // narrowed ints.
                            EpgItem item = new EpgItem(
                                    start,
                                    end,
                                    title,
                                    titleId,
                                    subtitle,
                                    desc,
                                    category,
                                    age,
                                    background,
                                    links,
                                    (int) teleteka,
                                    (int) channelId
                            );
                            // updated is not a constructor parameter, so it is assigned on the
                            // item after construction.
                            item.updated = cursor.getLong(updatedCol);
                            result.add(item);
                        }
                        // Returning inside try still runs finally, so the statement is closed
                        // before the list reaches the caller.
                        return result;
                    } finally {
                        cursor.close();
                    }
                case 1:
                    SQLiteConnection database2 = (SQLiteConnection) db;
                    // Removes every EPG row of the channel; if none match, the statement still
                    // succeeds.
                    String deleteQuery = "DELETE FROM epg_item WHERE channel_id =?";
                    SQLiteStatement statement = database2.prepare(deleteQuery);
                    int id = queryId;
                    try {
                        statement.bindLong(1, (long) id);
                        // A single step() executes the DELETE; it produces no rows, so its boolean
                        // result is ignored.
                        statement.step();
                        // Function1 must return an object, so Unit stands for a statement that
                        // yields no data.
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                case 2:
                    SQLiteConnection database3 = (SQLiteConnection) db;
                    // Only column 0 of the first row is read, if a row exists.
                    String ratioQuery = "SELECT ratio FROM radio_channel WHERE id = ?";
                    SQLiteStatement cursor2 = database3.prepare(ratioQuery);
                    long channelId = (long) queryId;
                    try {
                        cursor2.bindLong(1, channelId);
                        // ratio stays null both when no row matches and when the row's ratio is
                        // NULL, so callers cannot tell these cases apart.
                        Integer ratio = null;
                        if (cursor2.step()) {
                            if (!cursor2.isNull(0)) {
                                ratio = (int) cursor2.getLong(0);
                            }
                        }
                        return ratio;
                    } finally {
                        cursor2.close();
                    }
                case 3:
                    SQLiteConnection database4 = (SQLiteConnection) db;
                    // Columns prefixed epg_ build the EpgLiveItem, and columns prefixed links_
                    // build the channel's own Links.
                    String tvQuery = "SELECT * FROM tv_channel WHERE id = ?";
                    SQLiteStatement cursor3 = database4.prepare(tvQuery);
                    int chId = queryId;
                    try {
                        cursor3.bindLong(1, (long) chId);
                        int idCol = SQLiteStatementUtil.getColumnIndex(cursor3, "id");
                        int titleCol = SQLiteStatementUtil.getColumnIndex(cursor3, "title");
                        int logoCol = SQLiteStatementUtil.getColumnIndex(cursor3, "logo");
                        int backgroundCol = SQLiteStatementUtil.getColumnIndex(cursor3, "background");
                        int archiveCol = SQLiteStatementUtil.getColumnIndex(cursor3, "archive");
                        int typeCol = SQLiteStatementUtil.getColumnIndex(cursor3, "type");
                        int matureCol = SQLiteStatementUtil.getColumnIndex(cursor3, "mature");
                        int hiddenCol = SQLiteStatementUtil.getColumnIndex(cursor3, "hidden");
                        int timeshiftCol = SQLiteStatementUtil.getColumnIndex(cursor3, "timeshift");
                        // order is only passed as a name for the index lookup; it never appears in
                        // the SQL text.
                        int orderCol = SQLiteStatementUtil.getColumnIndex(cursor3, "order");
                        int ratioCol = SQLiteStatementUtil.getColumnIndex(cursor3, "ratio");
                        int favoriteCol = SQLiteStatementUtil.getColumnIndex(cursor3, "favorite");
                        int groupIdCol = SQLiteStatementUtil.getColumnIndex(cursor3, "group_id");
                        int groupTitleCol = SQLiteStatementUtil.getColumnIndex(cursor3, "group_title");
                        int updatedCol = SQLiteStatementUtil.getColumnIndex(cursor3, "updated");
                        int epgStartCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_start");
                        int epgEndCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_end");
                        int epgTitleCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_title");
                        int epgSubtitleCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_subtitle");
                        int epgDescCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_description");
                        int epgAgeCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_age");
                        int epgCategoryCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_category");
                        int epgTelitekaCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_teleteka");
                        int epgBgCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_background");
                        int epgFetchCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_fetch_path");
                        int epgFetchNewCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_fetch_new_path");
                        int epgSelfCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_self_path");
                        int epgPlayCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_play_path");
                        int epgSeekCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_seek_path");
                        int epgEpgCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_epg_path");
                        int epgFavAddCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_fav_add_path");
                        int epgFavRemoveCol = SQLiteStatementUtil.getColumnIndex(cursor3, "epg_links_fav_remove_path");
                        int linkFetchCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_fetch_path");
                        int linkFetchNewCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_fetch_new_path");
                        int linkSelfCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_self_path");
                        int linkPlayCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_play_path");
                        int linkSeekCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_seek_path");
                        int linkEpgCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_epg_path");
                        int linkFavAddCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_fav_add_path");
                        int linkFavRemoveCol = SQLiteStatementUtil.getColumnIndex(cursor3, "links_fav_remove_path");

                        TVChannel result = null;
                        // Only the first row is read; with no row, result stays null and null is
                        // returned.
                        if (cursor3.step()) {
                            int id2 = (int) cursor3.getLong(idCol);
                            String title = cursor3.getText(titleCol);
                            String logo = null;
                            if (!cursor3.isNull(logoCol)) {
                                logo = cursor3.getText(logoCol);
                            }
                            // background is read here without a NULL check, while logo above stays
                            // null when its column is NULL.
                            String background = cursor3.getText(backgroundCol);
                            // Integer flags become booleans by comparing with zero, so any
                            // non-zero value such as 1 or 2 reads as true.
                            boolean archive = (int) cursor3.getLong(archiveCol) != 0;
                            String type = cursor3.getText(typeCol);
                            boolean mature = (int) cursor3.getLong(matureCol) != 0;
                            boolean hidden = (int) cursor3.getLong(hiddenCol) != 0;
                            boolean timeshift = (int) cursor3.getLong(timeshiftCol) != 0;
                            int order = (int) cursor3.getLong(orderCol);
                            int ratio = (int) cursor3.getLong(ratioCol);
                            // favorite is kept as a long, while order, ratio and groupId are
                            // narrowed to int.
                            long favorite = cursor3.getLong(favoriteCol);
                            int groupId = (int) cursor3.getLong(groupIdCol);
                            String groupTitle = cursor3.getText(groupTitleCol);
                            long epgStart = cursor3.getLong(epgStartCol);
                            long epgEnd = cursor3.getLong(epgEndCol);
                            String epgTitle = cursor3.getText(epgTitleCol);
                            String epgSubtitle = null;
                            if (!cursor3.isNull(epgSubtitleCol)) {
                                epgSubtitle = cursor3.getText(epgSubtitleCol);
                            }
                            String epgDesc = null;
                            if (!cursor3.isNull(epgDescCol)) {
                                epgDesc = cursor3.getText(epgDescCol);
                            }
                            String epgAge = null;
                            if (!cursor3.isNull(epgAgeCol)) {
                                epgAge = cursor3.getText(epgAgeCol);
                            }
                            String epgCategory = null;
                            if (!cursor3.isNull(epgCategoryCol)) {
                                epgCategory = cursor3.getText(epgCategoryCol);
                            }
                            // epg_teleteka stays a long because EpgLiveItem takes it as long,
                            // unlike EpgItem, which takes an int.
                            long epgTeleteka = cursor3.getLong(epgTelitekaCol);
                            String epgBg = null;
                            if (!cursor3.isNull(epgBgCol)) {
                                epgBg = cursor3.getText(epgBgCol);
                            }

                            String epgFetchStr = cursor3.getText(epgFetchCol);
                            Link epgFetchPath = new Link(epgFetchStr);

                            Link epgFetchNewPath = null;
                            if (!cursor3.isNull(epgFetchNewCol)) {
                                String epgFetchNewStr = cursor3.getText(epgFetchNewCol);
                                epgFetchNewPath = new Link(epgFetchNewStr);
                            }
                            String epgSelfStr = cursor3.getText(epgSelfCol);
                            Link epgSelfPath = new Link(epgSelfStr);

                            String epgPlayStr = cursor3.getText(epgPlayCol);
                            Link epgPlayPath = new Link(epgPlayStr);

                            String epgSeekStr = cursor3.getText(epgSeekCol);
                            Link epgSeekPath = new Link(epgSeekStr);

                            String epgEpgStr = cursor3.getText(epgEpgCol);
                            Link epgEpgPath = new Link(epgEpgStr);

                            String epgFavAddStr = cursor3.getText(epgFavAddCol);
                            Link epgFavAddPath = new Link(epgFavAddStr);

                            String epgFavRemoveStr = cursor3.getText(epgFavRemoveCol);
                            Link epgFavRemovePath = new Link(epgFavRemoveStr);

                            // Uses the same eight-link order as the EPG items, built from the
                            // epg_links_ columns, with fetch_new again the only nullable one.
                            Links epgLinks = new Links(
                                    epgFetchPath,
                                    epgFetchNewPath,
                                    epgSelfPath,
                                    epgPlayPath,
                                    epgSeekPath,
                                    epgEpgPath,
                                    epgFavAddPath,
                                    epgFavRemovePath
                            );
                            // Argument order differs from EpgItem: there is no titleId or channel
                            // id, and teleteka comes after category as a long.
                            EpgLiveItem epgItem = new EpgLiveItem(
                                    epgStart,
                                    epgEnd,
                                    epgTitle,
                                    epgSubtitle,
                                    epgDesc,
                                    epgAge,
                                    epgCategory,
                                    epgTeleteka,
                                    epgBg,
                                    epgLinks
                            );
                            // The channel's own links come from the unprefixed links_ columns and
                            // follow the same null rule.
                            String fetchStr = cursor3.getText(linkFetchCol);
                            Link fetchPath = new Link(fetchStr);

                            Link fetchNewPath = null;
                            if (!cursor3.isNull(linkFetchNewCol)) {
                                String fetchNewStr = cursor3.getText(linkFetchNewCol);
                                fetchNewPath = new Link(fetchNewStr);
                            }
                            String selfStr = cursor3.getText(linkSelfCol);
                            Link selfPath = new Link(selfStr);

                            String playStr = cursor3.getText(linkPlayCol);
                            Link playPath = new Link(playStr);

                            String seekStr = cursor3.getText(linkSeekCol);
                            Link seekPath = new Link(seekStr);

                            String epgStr = cursor3.getText(linkEpgCol);
                            Link epgPath = new Link(epgStr);

                            String addFavStr = cursor3.getText(linkFavAddCol);
                            Link favAddPath = new Link(addFavStr);

                            String removeFavStr = cursor3.getText(linkFavRemoveCol);
                            Link favRemovePath = new Link(removeFavStr);

                            Links links = new Links(
                                    fetchPath,
                                    fetchNewPath,
                                    selfPath,
                                    playPath,
                                    seekPath,
                                    epgPath,
                                    favAddPath,
                                    favRemovePath
                            );
                            // The embedded EpgLiveItem and the channel Links sit between timeshift
                            // and order in the argument list.
                            TVChannel channel = new TVChannel(
                                    id2,
                                    title,
                                    logo,
                                    background,
                                    archive,
                                    type,
                                    mature,
                                    hidden,
                                    timeshift,
                                    epgItem,
                                    links,
                                    order,
                                    ratio,
                                    favorite,
                                    groupId,
                                    groupTitle
                            );
                            // As with EPG items, updated is set after construction because the
                            // constructor does not take it.
                            channel.updated = cursor3.getLong(updatedCol);
                            result = channel;
                        }
                        return result;
                    } finally {
                        cursor3.close();
                    }
                // Any queryType outside 0 to 3 lands here and reads ratio from tv_channel instead
                // of radio_channel, with the same null rules as type 2.
                default:
                    SQLiteConnection database5 = (SQLiteConnection) db;
                    String fallbackQuery = "SELECT ratio FROM tv_channel WHERE id = ?";
                    SQLiteStatement cursor4 = database5.prepare(fallbackQuery);
                    long chId2 = (long) queryId;
                    try {
                        cursor4.bindLong(1, chId2);
                        Integer ratio = null;
                        if (cursor4.step()) {
                            if (!cursor4.isNull(0)) {
                                ratio = (int) cursor4.getLong(0);
                            }
                        }
                        return ratio;
                    } finally {
                        cursor4.close();
                    }
            }
        } catch (Throwable t) {
            // rethrow never returns; the throw in front tells the compiler that this path ends, so
            // invoke needs no return after the catch.
            throw rethrow(t);
        }
    }

    /**
     * Throws t unchanged through an unchecked cast to the type parameter. Erasure drops the cast
     * at run time, so checked exceptions from the statements pass through without being wrapped or
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
