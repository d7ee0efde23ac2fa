/*
 * Converts a session connection state to an Android Bundle and back. fromBundle reads each field
 * by a short key and supplies empty lists, EMPTY sets or DEFAULT state for absent entries. It also
 * wraps the session binder either as a same-process interface or as a proxy. toBundle writes the
 * same keys, leaves out empty button lists and a null token, and lets its int argument pick the
 * custom-layout format. It filters the player state by the commands that both override sets allow.
 * All fields are final and set only by the constructor.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.common.collect.ImmutableList;

public final class SessionState {
    /**
     * Bundle keys shared by fromBundle and toBundle. The static block assigns them, and a field
     * survives a round trip only if both methods use the same key for it.
     */
    public static final String KEY_BINDER;
    public static final String KEY_COMMANDS;
    public static final String KEY_COMMAND_BUTTONS;
    public static final String KEY_CONNECTION_HINTS;
    public static final String KEY_CUSTOM_LAYOUT;
    public static final String KEY_EXTRAS;
    public static final String KEY_PLAYER_OVERRIDES;
    public static final String KEY_PLAYER_STATE;
    public static final String KEY_PLAYER_VERSION;
    public static final String KEY_SESSION_ACTIVITY;
    public static final String KEY_SESSION_EXTRAS;
    public static final String KEY_SESSION_ID;
    public static final String KEY_SESSION_OVERRIDES;
    public static final String KEY_SESSION_STUB;
    public static final String KEY_TOKEN;
    public final ImmutableList commandButtons;
    public final ImmutableList commands;
    public final Bundle connectionHints;
    public final ImmutableList customLayout;
    public final SessionCommandSet extras;
    public final int playerVersion;
    /**
     * toBundle intersects playerOverrides with sessionOverrides to filter playerState before
     * writing it.
     */
    public final g43 playerOverrides;
    public final LoadResult playerState;
    public final PendingIntent sessionActivity;
    public final int sessionId;
    public final Bundle sessionExtras;
    public final MediaSessionInterface session;
    public final g43 sessionOverrides;
    /**
     * Token may be null. toBundle then leaves out KEY_TOKEN, and fromBundle reads the missing key
     * back as null.
     */
    public final MediaSession.Token token;

    /**
     * Rebuilds a state from a bundle. Every key except KEY_BINDER and each element of the three
     * button lists may be absent; missing values turn into the defaults chosen below.
     */
    public static SessionState fromBundle(Bundle bundle) {
        ImmutableList commands;
        // A stub binder under KEY_SESSION_STUB carries a ready-made state that is returned as is.
        // toBundle does not write this key, so bundles it produces take the full decode path
        // below.
        IBinder binder = bundle.getBinder(KEY_SESSION_STUB);
        if (binder instanceof SessionStateBinder) {
            return ((SessionStateBinder) binder).state;
        }
        // Missing ints read as 0 for both the version and the session id.
        int playerVersion = bundle.getInt(KEY_PLAYER_VERSION, 0);
        int sessionId = bundle.getInt(KEY_SESSION_ID, 0);
        IBinder sessionBinder = bundle.getBinder(KEY_BINDER);
        // Fails fast with a NullPointerException when KEY_BINDER is absent, because the session
        // cannot be built without it.
        sessionBinder.getClass();
        // The session activity may be null and is stored as read.
        PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable(KEY_SESSION_ACTIVITY);
        List<Bundle> commandList = bundle.getParcelableArrayList(KEY_COMMANDS);
        // An absent list becomes an empty ImmutableList. This matches toBundle, which writes no
        // list when it is empty.
        if (commandList != null) {
            ImmutableList.Builder builder = ImmutableList.builder();
            for (int index = 0; index < commandList.size(); index++) {
                Bundle buttonBundle = commandList.get(index);
                // Each element must be non-null; a null entry throws a NullPointerException and
                // stops the whole decode.
                buttonBundle.getClass();
                // Every button is decoded with this bundle's sessionId. The same pattern repeats
                // for the custom layout and the command buttons below.
                builder.add(SessionButton.fromBundle(sessionId, buttonBundle));
            }
            commands = builder.build();
        } else {
            commands = ImmutableList.of();
        }
        List<Bundle> customLayoutList = bundle.getParcelableArrayList(KEY_CUSTOM_LAYOUT);
        ImmutableList customLayout;
        if (customLayoutList != null) {
            ImmutableList.Builder builder = ImmutableList.builder();
            for (int index = 0; index < customLayoutList.size(); index++) {
                Bundle buttonBundle = customLayoutList.get(index);
                buttonBundle.getClass();
                builder.add(SessionButton.fromBundle(sessionId, buttonBundle));
            }
            customLayout = builder.build();
        } else {
            customLayout = ImmutableList.of();
        }
        List<Bundle> commandButtonList = bundle.getParcelableArrayList(KEY_COMMAND_BUTTONS);
        ImmutableList commandButtons;
        if (commandButtonList != null) {
            ImmutableList.Builder builder = ImmutableList.builder();
            for (int index = 0; index < commandButtonList.size(); index++) {
                Bundle buttonBundle = commandButtonList.get(index);
                buttonBundle.getClass();
                builder.add(SessionButton.fromBundle(sessionId, buttonBundle));
            }
            commandButtons = builder.build();
        } else {
            commandButtons = ImmutableList.of();
        }
        Bundle extrasBundle = bundle.getBundle(KEY_EXTRAS);
        // An absent extras bundle maps to SessionCommandSet.EMPTY; the override sets below fall
        // back to g43.EMPTY in the same way.
        SessionCommandSet extras = extrasBundle == null ? SessionCommandSet.EMPTY : SessionCommandSet.fromBundle(extrasBundle);
        Bundle sessionOverridesBundle = bundle.getBundle(KEY_SESSION_OVERRIDES);
        g43 sessionOverrides = sessionOverridesBundle == null ? g43.EMPTY : g43.fromBundle(sessionOverridesBundle);
        Bundle playerOverridesBundle = bundle.getBundle(KEY_PLAYER_OVERRIDES);
        g43 playerOverrides = playerOverridesBundle == null ? g43.EMPTY : g43.fromBundle(playerOverridesBundle);
        Bundle sessionExtras = bundle.getBundle(KEY_SESSION_EXTRAS);
        Bundle connectionHints = bundle.getBundle(KEY_CONNECTION_HINTS);
        Bundle playerStateBundle = bundle.getBundle(KEY_PLAYER_STATE);
        // Player state is decoded with the session id, or LoadResult.DEFAULT is used when it is
        // absent.
        LoadResult playerState = playerStateBundle == null ? LoadResult.DEFAULT : LoadResult.fromBundle(sessionId, playerStateBundle);
        MediaSession.Token token = (MediaSession.Token) bundle.getParcelable(KEY_TOKEN);
        // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy.
        IInterface localInterface = sessionBinder.queryLocalInterface("androidx.media3.session.IMediaSession");
        MediaSessionInterface session;
        if (localInterface != null && localInterface instanceof MediaSessionInterface) {
            session = (MediaSessionInterface) localInterface;
        } else {
            // A proxy that forwards to the remote binder, used when the binder is not a
            // MediaSessionInterface in this process.
            MediaSessionProxy proxy = new MediaSessionProxy();
            session = proxy;
            proxy.remote = sessionBinder;
        }
        // Null session extras and connection hints are replaced with Bundle.EMPTY, so those fields
        // are never null after decoding.
        return new SessionState(playerVersion, sessionId, session, pendingIntent, commands, customLayout, commandButtons, extras, playerOverrides, sessionOverrides, sessionExtras == null ? Bundle.EMPTY : sessionExtras, connectionHints == null ? Bundle.EMPTY : connectionHints, playerState, token);
    }

    /**
     * Writes the state into a new bundle. i is passed to every nested toBundle call and selects
     * the custom-layout format.
     */
    public final Bundle toBundle(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PLAYER_VERSION, this.playerVersion);
        // The session's binder goes under KEY_BINDER, the one key that fromBundle requires.
        bundle.putBinder(KEY_BINDER, this.session.asBinder());
        bundle.putParcelable(KEY_SESSION_ACTIVITY, this.sessionActivity);
        ImmutableList commands = this.commands;
        // An empty list is left out, and fromBundle reads the absent key back as an empty list.
        if (!commands.isEmpty()) {
            ArrayList commandBundles = new ArrayList(commands.size());
            for (Object button : commands) {
                commandBundles.add(((SessionButton) button).toBundle(i));
            }
            bundle.putParcelableArrayList(KEY_COMMANDS, commandBundles);
        }
        ImmutableList customLayout = this.customLayout;
        if (!customLayout.isEmpty()) {
            // When i is 7 or more, the whole custom layout is written under its own key. Below 7,
            // a filtered list goes under KEY_COMMANDS.
            if (i >= 7) {
                ArrayList layoutBundles = new ArrayList(customLayout.size());
                for (Object button : customLayout) {
                    layoutBundles.add(((SessionButton) button).toBundle(i));
                }
                bundle.putParcelableArrayList(KEY_CUSTOM_LAYOUT, layoutBundles);
            } else {
                ImmutableList legacyButtons = SessionButton.filterButtons(customLayout, true, true, 9);
                ArrayList legacyBundles = new ArrayList(legacyButtons.count);
                ListIterator2 listIterator2 = legacyButtons.listIterator(0);
                while (listIterator2.hasNext()) {
                    legacyBundles.add(((SessionButton) listIterator2.next()).toBundle(i));
                }
                // putParcelableArrayList replaces any value under KEY_COMMANDS, so on this path
                // the filtered layout takes the place of any commands written above.
                bundle.putParcelableArrayList(KEY_COMMANDS, legacyBundles);
            }
        }
        ImmutableList commandButtons = this.commandButtons;
        if (!commandButtons.isEmpty()) {
            ArrayList buttonBundles = new ArrayList(commandButtons.size());
            for (Object button : commandButtons) {
                buttonBundles.add(((SessionButton) button).toBundle(i));
            }
            bundle.putParcelableArrayList(KEY_COMMAND_BUTTONS, buttonBundles);
        }
        // Extras are written inline: each SessionCommandEntry's bundle goes into one list under
        // SessionCommandSet.KEY_COMMANDS, wrapped in its own bundle.
        SessionCommandSet extras = this.extras;
        extras.getClass();
        Bundle extrasBundle = new Bundle();
        ArrayList entryBundles = new ArrayList();
        Iterator iterator = extras.commands.valueIterator();
        while (iterator.hasNext()) {
            entryBundles.add(((SessionCommandEntry) iterator.next()).toBundle());
        }
        extrasBundle.putParcelableArrayList(SessionCommandSet.KEY_COMMANDS, entryBundles);
        bundle.putBundle(KEY_EXTRAS, extrasBundle);
        bundle.putBundle(KEY_PLAYER_OVERRIDES, this.playerOverrides.toBundle());
        bundle.putBundle(KEY_SESSION_OVERRIDES, this.sessionOverrides.toBundle());
        bundle.putBundle(KEY_SESSION_EXTRAS, this.sessionExtras);
        bundle.putBundle(KEY_CONNECTION_HINTS, this.connectionHints);
        // The intersection of the player and session override sets decides which parts of the
        // player state are written.
        g43 availableCommands = CommandsUtils.intersect(this.playerOverrides, this.sessionOverrides);
        LoadResult loadResult = this.playerState;
        // The player state is filtered by the allowed commands before it is written, so the
        // receiver gets only state those commands permit.
        bundle.putBundle(KEY_PLAYER_STATE, loadResult.filterByCommands(availableCommands, false, false).toBundle(i));
        bundle.putInt(KEY_SESSION_ID, this.sessionId);
        MediaSession.Token token = this.token;
        if (token != null) {
            bundle.putParcelable(KEY_TOKEN, token);
        }
        return bundle;
    }

    public SessionState(int playerVersion, int sessionId, MediaSessionInterface session, PendingIntent sessionActivity, ImmutableList commands, ImmutableList customLayout, ImmutableList commandButtons, SessionCommandSet extras, g43 playerOverrides, g43 sessionOverrides, Bundle sessionExtras, Bundle connectionHints, LoadResult playerState, MediaSession.Token token) {
        this.playerVersion = playerVersion;
        this.sessionId = sessionId;
        this.session = session;
        this.sessionActivity = sessionActivity;
        this.commands = commands;
        this.customLayout = customLayout;
        this.commandButtons = commandButtons;
        this.extras = extras;
        this.playerOverrides = playerOverrides;
        this.sessionOverrides = sessionOverrides;
        this.sessionExtras = sessionExtras;
        this.connectionHints = connectionHints;
        this.playerState = playerState;
        this.token = token;
    }

    static {
        int i = Util.SDK_INT;
        // Each key is its index written in base 36, which keeps every key one character long, for
        // example 10 becomes "a" and 14 becomes "e".
        KEY_PLAYER_VERSION = Integer.toString(0, 36);
        KEY_BINDER = Integer.toString(1, 36);
        KEY_SESSION_ACTIVITY = Integer.toString(2, 36);
        KEY_COMMANDS = Integer.toString(9, 36);
        KEY_CUSTOM_LAYOUT = Integer.toString(14, 36);
        KEY_COMMAND_BUTTONS = Integer.toString(13, 36);
        KEY_EXTRAS = Integer.toString(3, 36);
        KEY_PLAYER_OVERRIDES = Integer.toString(4, 36);
        KEY_SESSION_OVERRIDES = Integer.toString(5, 36);
        KEY_SESSION_EXTRAS = Integer.toString(6, 36);
        KEY_CONNECTION_HINTS = Integer.toString(11, 36);
        KEY_PLAYER_STATE = Integer.toString(7, 36);
        KEY_SESSION_ID = Integer.toString(8, 36);
        KEY_SESSION_STUB = Integer.toString(10, 36);
        KEY_TOKEN = Integer.toString(12, 36);
    }
}
