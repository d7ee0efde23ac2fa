/*
 * Turns entities into rows for Room's insert statements. createQuery picks the SQL text by kind,
 * and bind fills its placeholders from the matching entity type, so both methods must switch on
 * the same kinds and keep columns and indexes in the same order. The eight link columns are shared
 * by epg_item and radio_channel. tv_channel uses them twice: once under an epg_links_ prefix for
 * its current programme and once for the channel itself. bindLinks writes these columns from a
 * given starting index. insertAll hands an untyped iterable to the base class's insert on the
 * given connection.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import tv.evrodor.kartinatv.tv.dto.TVChannel;

/**
 * Room insert adapter held by the DAOs, one kind per DAO. Kind 1 inserts WorkName rows (name,
 * work spec id) for ListQueryRepository, kind 2 epg_item rows (EpgItem, RetryingLoader) and kind 6
 * tv_channel rows (TVChannel, CollectHelper), kind 4 radio_channel rows (RadioChannel, TaskDispatcher); the DAOs of the other kinds hold theirs without
 * inserting.
 */
public final class LockMap extends EntityInsertAdapter<Object> {
    /**
     * Picks both the statement and the entity cast. Any kind other than 1, 2, 4 or 6 throws
     * IllegalStateException from createQuery and from bind.
     */
    public final int kind;

    public LockMap(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // On a conflict this statement keeps the existing WorkName row, while the other kinds
        // replace it.
        if (kind == 1) {
            return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
        if (kind == 2) {
            // Twelve named columns plus the eight link columns make 20 placeholders; bind fills 1
            // to 12 itself and 13 to 20 through bindLinks.
            return "INSERT OR REPLACE INTO `epg_item` (`start`,`end`,`title`,`titleId`,`subtitle`,`description`,`category`,`age`,"
                    + "`background`,`teleteka`,`channel_id`,`updated`," + LINK_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 4) {
            // Eleven named columns plus eight links make 19 placeholders, with the links bound at
            // 12 to 19.
            return "INSERT OR REPLACE INTO `radio_channel` (`id`,`title`,`type`,`description`,`ratio`,`order`,`updated`,"
                    + "`icon_icon1x1`,`icon_icon2x3`,`icon_icon16x9`,`icon_icon16x9Logo`," + LINK_COLUMNS + ") "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 6) {
            // The 24 named columns come first, then the programme's links renamed to epg_links_,
            // then the channel's own links: 24 + 8 + 8 = 40 placeholders, with the two link blocks
            // bound at 25 to 32 and 33 to 40.
            return "INSERT OR REPLACE INTO `tv_channel` (`id`,`title`,`logo`,`background`,`archive`,`type`,`mature`,`hidden`,`timeshift`,"
                    + "`order`,`ratio`,`favorite`,`group_id`,`group_title`,`updated`,`epg_start`,`epg_end`,`epg_title`,`epg_subtitle`,"
                    + "`epg_description`,`epg_age`,`epg_category`,`epg_teleteka`,`epg_background`,"
                    + LINK_COLUMNS.replace("`links_", "`epg_links_") + "," + LINK_COLUMNS + ") VALUES ("
                    + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        throw new IllegalStateException("No insert statement for adapter kind " + kind);
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 1) {
            // The pair's key goes to name and its value to work_spec_id. An entity of another type
            // than the kind expects fails here with ClassCastException.
            StringPair name = (StringPair) entity;
            statement.bindText(1, name.key);
            statement.bindText(2, name.value);
            return;
        }
        if (kind == 2) {
            EpgItem item = (EpgItem) entity;
            statement.bindLong(1, item.getStart());
            statement.bindLong(2, item.getEnd());
            // Title goes through bindText; titleId through background go through bindNullable,
            // which writes NULL for a missing string.
            statement.bindText(3, item.getTitle());
            bindNullable(statement, 4, item.getTitleId());
            bindNullable(statement, 5, item.getSubtitle());
            bindNullable(statement, 6, item.getDescription());
            bindNullable(statement, 7, item.getCategory());
            bindNullable(statement, 8, item.getAge());
            bindNullable(statement, 9, item.getBackground());
            statement.bindLong(10, item.getTeleteka());
            statement.bindLong(11, item.getChannelId());
            statement.bindLong(12, item.updated);
            bindLinks(statement, 13, item.getLinks());
            return;
        }
        if (kind == 4) {
            RadioChannel channel = (RadioChannel) entity;
            statement.bindLong(1, channel.channelId);
            bindNullable(statement, 2, channel.title);
            bindNullable(statement, 3, channel.type);
            bindNullable(statement, 4, channel.description);
            statement.bindLong(5, channel.ratio);
            statement.bindLong(6, channel.order);
            statement.bindLong(7, channel.updated);
            // A channel without vodIcon gets NULL in all four icon columns instead of failing.
            ChannelIcons icons = channel.vodIcon;
            bindNullable(statement, 8, icons == null ? null : icons.icon1x1);
            bindNullable(statement, 9, icons == null ? null : icons.icon2x3);
            bindNullable(statement, 10, icons == null ? null : icons.icon16x9);
            bindNullable(statement, 11, icons == null ? null : icons.icon16x9Logo);
            bindLinks(statement, 12, channel.links);
            return;
        }
        if (kind == 6) {
            TVChannel channel = (TVChannel) entity;
            statement.bindLong(1, channel.getId());
            statement.bindText(2, channel.getTitle());
            bindNullable(statement, 3, channel.getLogo());
            statement.bindText(4, channel.getBackground());
            // Booleans are stored as 1 or 0; for example, an archived channel writes 1 to archive.
            statement.bindLong(5, channel.getArchive() ? 1 : 0);
            statement.bindText(6, channel.getType());
            statement.bindLong(7, channel.getMature() ? 1 : 0);
            statement.bindLong(8, channel.getHidden() ? 1 : 0);
            statement.bindLong(9, channel.getTimeshift() ? 1 : 0);
            statement.bindLong(10, channel.getOrder());
            statement.bindLong(11, channel.getRatio());
            statement.bindLong(12, channel.getFavorite());
            statement.bindLong(13, channel.getGroupId());
            statement.bindText(14, channel.getGroupTitle());
            statement.bindLong(15, channel.updated);
            // The programme is read without a null check, so a channel must carry one to be
            // inserted.
            EpgLiveItem epg = channel.getEpg();
            statement.bindLong(16, epg.getStart());
            statement.bindLong(17, epg.getEnd());
            statement.bindText(18, epg.getTitle());
            bindNullable(statement, 19, epg.getSubtitle());
            bindNullable(statement, 20, epg.getDescription());
            bindNullable(statement, 21, epg.getAge());
            bindNullable(statement, 22, epg.getCategory());
            statement.bindLong(23, epg.getTeleteka());
            bindNullable(statement, 24, epg.getBackground());
            // Index 25 starts the epg_links_ block and 33 starts the channel's own links, in the
            // order the query lists them.
            bindLinks(statement, 25, epg.getLinks());
            bindLinks(statement, 33, channel.getLinks());
            return;
        }
        throw new IllegalStateException("No insert statement for adapter kind " + kind);
    }

    /**
     * The column order here fixes the bind order in bindLinks; tv_channel reuses the list with the
     * prefix swapped to epg_links_.
     */
    private static final String LINK_COLUMNS = "`links_fetch_path`,`links_fetch_new_path`,`links_self_path`,`links_play_path`,"
            + "`links_seek_path`,`links_epg_path`,`links_fav_add_path`,`links_fav_remove_path`";

    /**
     * Writes NULL for a null string instead of passing it to bindText.
     */
    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /** Binds the eight link paths from index on, in the order of LINK_COLUMNS; fetch-new may be NULL. */
    private static void bindLinks(SQLiteStatement statement, int index, Links links) {
        // Every link other than fetch-new is read without a check, so a Links object missing one
        // fails here. Starting at 13, the paths fill indexes 13 to 20.
        statement.bindText(index, links.getFetch().getPath());
        bindNullable(statement, index + 1, links.getFetchNew() == null ? null : links.getFetchNew().getPath());
        statement.bindText(index + 2, links.getSelf().getPath());
        statement.bindText(index + 3, links.getPlay().getPath());
        statement.bindText(index + 4, links.getSeek().getPath());
        statement.bindText(index + 5, links.getEpg().getPath());
        statement.bindText(index + 6, links.getAddFavorite().getPath());
        statement.bindText(index + 7, links.getRemoveFavorite().getPath());
    }

    public void insertAll(SQLiteConnection connection, Iterable<?> entities) {
        // The cast only adjusts the wildcard type so that Room's insert accepts the iterable.
        insert(connection, (Iterable<? extends Object>) entities);
    }
}
