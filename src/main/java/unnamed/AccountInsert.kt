/*
 * Turns one Account into a single prepared SQL statement and runs it on the connection it is
 * given. The function object is built with its DAO and account and called later with a connection,
 * so the account's fields are read when the call happens. The call writes one row or throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import tv.evrodor.kartinatv.account.dto.Account

/**
 * The account DAO's write of one [Account] into the Room table `account` (schema in
 * OpenHelperCreator), run by `performBlocking(dao.db, false, true, AccountInsert(dao, account, 0))`.
 * Kind 0 is the insert; the row of the same login is replaced, so signing in again updates it.
 */
class AccountInsert(
    @JvmField val dao: AccountDao,
    @JvmField val account: Account,
    @JvmField val kind: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        // Any kind other than 0 throws before the statement is prepared, so a wrongly built
        // instance never touches the table.
        if (kind != 0) throw IllegalStateException("AccountInsert kind $kind")
        val statement = connection.prepare(
            "INSERT OR REPLACE INTO `account` (`login`,`expiration`,`password`,`packet_title`,`packet_archive`,"
                + "`packet_type`,`security_sid`,`settings_catchup`,`settings_streamStandard`,`settings_timeShift`,"
                + "`settings_teleteka`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        )
        try {
            // The bind indexes follow the column order of the INSERT above, from 1 to 11; changing
            // one requires changing the other.
            statement.bindLong(1, account.login.toLong())
            statement.bindLong(2, account.expiration)
            statement.bindText(3, account.password)
            statement.bindText(4, account.packet.title)
            // Booleans are stored as 1 or 0, here and in settings_teleteka.
            statement.bindLong(5, if (account.packet.archive) 1L else 0L)
            // The account answer carries no packet type; the column allows NULL.
            statement.bindNull(6)
            statement.bindText(7, account.security.sid)
            statement.bindLong(8, account.settings.catchup)
            statement.bindText(9, account.settings.streamStandard)
            statement.bindLong(10, account.settings.timeShift.toLong())
            statement.bindLong(11, if (account.settings.teleteka) 1L else 0L)
            // One step runs the insert. With OR REPLACE, a row with a conflicting key is deleted
            // and the new row is written in its place.
            statement.step()
        } finally {
            // The statement is closed even when a bind or the step throws, and the exception still
            // reaches the caller.
            statement.close()
        }
    }
}
