/*
 * Decodes JSON strings with the default kotlinx Json configuration through the generated
 * serializers of Account and Settings. It checks the mapped values and defaults on one complete
 * answer, and checks that two incomplete answers are rejected.
 */
package tv.evrodor.kartinatv.account.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import tv.evrodor.kartinatv.account.dto.settings.Settings;

/** Backend answers decoded through the app's own @Serializable DTOs, as the API layer decodes them. */
public class AccountJsonTest {
    /**
     * Holds only some of the fields. Archive, catchup and password are absent, so the values
     * asserted for them come from the DTOs' defaults.
     */
    private static final String ACCOUNT = "{\"login\":1001,\"expire_at\":1893456000,"
            + "\"packet\":{\"title\":\"Premium\"},\"security\":{\"MW_SSID\":\"abc123\"},"
            + "\"settings\":{\"standard\":\"hd\",\"timeshift\":2}}";

    @Test
    public void loginAnswerDecodesWithRenamedKeysAndDefaults() {
        Account account = Json.Default.decodeFromString(Account.Companion.serializer(), ACCOUNT);
        assertEquals(1001, account.getLogin());
        // The keys expire_at, MW_SSID and standard land on differently named properties, so these
        // asserts show that the key renames hold.
        assertEquals(1893456000L, account.getExpiration());
        assertEquals("Premium", account.getPacket().getTitle());
        assertEquals(true, account.getPacket().getArchive());
        assertEquals("abc123", account.getSecurity().getSid());
        assertEquals("hd", account.getSettings().getStreamStandard());
        assertEquals(2, account.getSettings().getTimeShift());
        assertEquals(1L, account.getSettings().getCatchup());
        assertEquals("", account.getPassword());
    }

    @Test
    public void accountWithoutPacketOrSettingsIsRejected() {
        // The first answer has no packet key and only an empty settings object. A missing required
        // field makes decoding throw SerializationException.
        assertThrows(SerializationException.class, () -> Json.Default.decodeFromString(
                Account.Companion.serializer(), "{\"login\":1,\"security\":{},\"settings\":{}}"));
        // A Settings object holding only bitrate is rejected on its own too, so some other
        // Settings key is required.
        assertThrows(SerializationException.class, () -> Json.Default.decodeFromString(
                Settings.Companion.serializer(), "{\"bitrate\":{}}"));
    }
}
