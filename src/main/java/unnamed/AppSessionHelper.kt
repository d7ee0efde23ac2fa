/*
 * Holds session, preference, navigation, playback and message helpers, plus a reader for unknown
 * protobuf fields, mostly as static companion functions. Session state lives in one
 * SharedPreferences reached through preferences(): saveLoginState writes it, clearSession removes
 * keys from it, buildAuthParams reads it as a fallback and fetchAppVersion adds to it. The
 * playback builders turn a channel or EPG item into an AccountInfo, and the navigation helpers use
 * bit masks to drop optional arguments before navigating. Each instance's kind selects how
 * release, create and toString behave.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.SnackbarContentLayout

import java.io.IOException
import java.util.concurrent.Executor

import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg
import com.google.protobuf.CodedInputStream

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.asCoroutineDispatcher
import tv.evrodor.kartinatv.tv.dto.EpgItem
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.tv.dto.TVChannel

/**
 * Session, playback and message helpers; the instance methods behave according to [kind].
 */
public class AppSessionHelper(@JvmField public val kind: Int) : ResourceReleaser, PriorityProvider,
    ComponentFactory<Any?> {

    /**
     * One shared instance per kind; kinds 19 and 24 have no constant.
     */
    public companion object {
        @JvmField public val KIND_1: AppSessionHelper = AppSessionHelper(1)
        @JvmField public val KIND_2: AppSessionHelper = AppSessionHelper(2)
        @JvmField public val KIND_3: AppSessionHelper = AppSessionHelper(3)
        @JvmField public val KIND_4: AppSessionHelper = AppSessionHelper(4)
        @JvmField public val KIND_5: AppSessionHelper = AppSessionHelper(5)
        @JvmField public val KIND_6: AppSessionHelper = AppSessionHelper(6)
        @JvmField public val KIND_7: AppSessionHelper = AppSessionHelper(7)
        @JvmField public val KIND_8: AppSessionHelper = AppSessionHelper(8)
        @JvmField public val KIND_9: AppSessionHelper = AppSessionHelper(9)
        @JvmField public val KIND_10: AppSessionHelper = AppSessionHelper(10)
        @JvmField public val KIND_11: AppSessionHelper = AppSessionHelper(11)
        @JvmField public val KIND_12: AppSessionHelper = AppSessionHelper(12)
        @JvmField public val KIND_13: AppSessionHelper = AppSessionHelper(13)
        @JvmField public val KIND_14: AppSessionHelper = AppSessionHelper(14)
        @JvmField public val KIND_15: AppSessionHelper = AppSessionHelper(15)
        @JvmField public val KIND_16: AppSessionHelper = AppSessionHelper(16)
        @JvmField public val KIND_17: AppSessionHelper = AppSessionHelper(17)
        @JvmField public val KIND_18: AppSessionHelper = AppSessionHelper(18)
        @JvmField public val KIND_20: AppSessionHelper = AppSessionHelper(20)
        @JvmField public val KIND_21: AppSessionHelper = AppSessionHelper(21)
        @JvmField public val KIND_22: AppSessionHelper = AppSessionHelper(22)
        @JvmField public val KIND_23: AppSessionHelper = AppSessionHelper(23)
        @JvmField public val KIND_25: AppSessionHelper = AppSessionHelper(25)
        @JvmField public val KIND_26: AppSessionHelper = AppSessionHelper(26)
        @JvmField public val KIND_27: AppSessionHelper = AppSessionHelper(27)

        /**
         * Removes every session key, and the stored login and password only when clearCredentials
         * is true.
         */
        @JvmStatic
        public fun clearSession(clearCredentials: Boolean) {
            // All removals go into one editor, so a single apply writes them together.
            val e = preferences().edit()
            if (clearCredentials) {
                e.remove("login")
                e.remove("pass")
            }
            e.remove("account_expiration_date")
            e.remove("latest_logged_in")
            e.remove("timeshift")
            e.remove("start_profile_id")
            e.remove("start_sub")
            e.remove("auth_token")
            e.remove("apikey")
            e.remove("app_version")
            e.remove("ivi_user_id")
            e.remove("session")
            e.remove("ivi_uid")
            e.remove("tnt_user_id")
            e.remove("SHOW_EXTERNAL_AUTHORIZATION_FLOW")
            e.apply()
        }

        /**
         * Builds playback state for the channel's current EPG program; now is taken from
         * ClockUtils.liveSeconds with the stored timeshift setting, or with 0 when the channel has
         * no timeshift.
         */
        @JvmStatic
        public fun buildPlaybackParams(tvChannel: TVChannel): AccountInfo {
            val program = tvChannel.epg
            val now = ClockUtils.liveSeconds(
                if (tvChannel.timeshift) {
                    Injector.DEFAULT.get(AppUtils.getContext()).getInt("timeshift", 0)
                } else {
                    0
                }
            )
            // Archive playback starts from the first positive distance to the program's times.
            val offset: Long = if (tvChannel.isPlaylist) {
                (now - program.end).takeIf { it > 0L }
                    ?: (now - program.start).takeIf { it > 0L }
                    ?: 0L
            } else {
                0L
            }
            // Scales the offset by 1000, so an offset of 50 is stored as 50000. Example of the
            // offset chosen above: now 1000 and end 900 give 100; with end 1100 and start 950 it
            // is 50; when both times are at or after now it is 0.
            val offsetMs = offset * 1000L
            val accountInfo = AccountInfo()
            accountInfo.channel = tvChannel
            // Playlist channels label the program "teleteka" and all others "live" when it is
            // converted through EpgItem.fromProgram.
            val source = if (tvChannel.isPlaylist) "teleteka" else "live"
            accountInfo.program = EpgItem.fromProgram(source, program)
            accountInfo.position = now
            accountInfo.startTime = now
            val archive = tvChannel.isPlaylist
            // Live when the channel has no archive; otherwise live only for non-playlist channels,
            // so archive=true with isPlaylist=true gives false.
            accountInfo.live = if (!tvChannel.archive) true else !archive
            accountInfo.mode = if (tvChannel.isPlaylist) 2 else 1
            accountInfo.offsetMs = offsetMs
            accountInfo.channelId = tvChannel.id
            // The program's start time serves as its id here and in both playback item builders.
            accountInfo.programId = program.start
            accountInfo.links = tvChannel.links
            return accountInfo
        }

        /**
         * Empty or null login and password fall back to the stored values, then to "". For
         * example, login "" with "abc" stored yields "abc". softid may be null.
         */
        @JvmStatic
        public fun buildAuthParams(
            login: String?,
            pass: String?,
            serialNumber: String,
            softVersion: String?
        ): HashMap<String, String?> {
            val p = preferences()
            val map = HashMap<String, String?>()
            val push = p.getString("push", "")
            var loginValue = login
            if (loginValue == null || loginValue.length == 0) {
                loginValue = p.getString("login", "")
                if (loginValue == null) {
                    loginValue = ""
                }
            }
            map["login"] = loginValue
            var passValue = pass
            if (passValue == null || passValue.length == 0) {
                passValue = p.getString("pass", "")
                if (passValue == null) {
                    passValue = ""
                }
            }
            map["pass"] = passValue
            map["serial"] = serialNumber
            // push is added only when a non-empty value is stored, so the map holds four or five
            // keys.
            if (push != null && push.length != 0) {
                map["push"] = push
            }
            map["softid"] = softVersion
            return map
        }

        @JvmStatic
        public fun preferences(): SharedPreferences {
            return Injector.DEFAULT.get(AppUtils.getContext())
        }

        /**
         * Mask bits 4, 8, 0x40 and 0x100 replace title, image, continue argument and ad flow with
         * null; the seventh direction argument is always false. Nothing happens when the
         * controller is null. Example: mask 0x0C drops only title and image.
         */
        @JvmStatic
        public fun postNavigationEvent(
            dispatch: NavController?,
            contentId: String,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean,
            source: String,
            continueArg: VodContinueArg?,
            adFlowData: AdFlowData?,
            mask: Int
        ) {
            val titleValue = if ((mask and 4) != 0) null else title
            val imageValue = if ((mask and 8) != 0) null else imageUrl
            val continueValue = if ((mask and 0x40) != 0) null else continueArg
            val adFlowValue = if ((mask and 0x100) != 0) null else adFlowData
            if (dispatch != null) {
                dispatch.navigate(
                    IviDetailsDirections(source, autoplay, contentId, titleValue, imageValue, continueValue, false, adFlowValue),
                    ImageUrls.createImageOptions()
                )
            }
        }

        /**
         * Uses different bits from postNavigationEvent: 0x80 drops the continue argument, 0x100
         * clears the boolean flag, which is true otherwise, and 0x200 drops ad flow data. The
         * event is built even when dispatch is null but is navigated only when it is not.
         */
        @JvmStatic
        public fun postPlaybackEvent(
            dispatch: NavController?,
            contentId: String,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean,
            source: String,
            continueArg: VodContinueArg?,
            adFlowData: AdFlowData?,
            mask: Int
        ) {
            val titleValue = if ((mask and 4) != 0) null else title
            val imageValue = if ((mask and 8) != 0) null else imageUrl
            val continueValue = if ((mask and 0x80) != 0) null else continueArg
            val flag = (mask and 0x100) == 0
            val adFlowValue = if ((mask and 0x200) != 0) null else adFlowData
            val event = SubscriptionEvent("", autoplay, contentId, titleValue, imageValue, source, continueValue, flag, adFlowValue)
            if (dispatch != null) {
                dispatch.navigate(event, ImageUrls.createImageOptions())
            }
        }

        /**
         * Bit 0x20 replaces source with "". Otherwise bits 0x40, 0x80 and 0x100 drop the continue
         * argument, clear the flag and drop ad flow data.
         */
        @JvmStatic
        public fun postContinueEvent(
            dispatch: NavController?,
            contentId: String,
            title: String?,
            imageUrl: String?,
            autoplay: Boolean,
            source: String?,
            continueArg: VodContinueArg?,
            adFlowData: AdFlowData?,
            mask: Int
        ) {
            val titleValue = if ((mask and 4) != 0) null else title
            val imageValue = if ((mask and 8) != 0) null else imageUrl
            // When bit 0x20 is clear, a null source throws NullPointerException through !!.
            val sourceValue: String = if ((mask and 0x20) != 0) "" else source!!
            val continueValue = if ((mask and 0x40) != 0) null else continueArg
            val flag = (mask and 0x80) == 0
            val adFlowValue = if ((mask and 0x100) != 0) null else adFlowData
            if (dispatch != null) {
                dispatch.navigate(
                    ContinueEvent(sourceValue, autoplay, contentId, titleValue, imageValue, continueValue, flag, adFlowValue),
                    ImageUrls.createImageOptions()
                )
            }
        }

        /**
         * A login that differs from the stored one first wipes the whole session, credentials
         * included.
         */
        @JvmStatic
        public fun saveLoginState(loginResult: Account) {
            val e = preferences().edit()
            val stored = preferences().getString("login", "")
            val lastLogin = stored ?: ""
            val accountId = loginResult.login
            // The login is compared as text. On the first login the stored value is "", so it
            // always differs and the session is cleared.
            if (lastLogin != accountId.toString()) {
                clearSession(true)
            }
            // e.apply runs after clearSession's own apply, so these values land after the wipe,
            // while keys not set here, such as tokens and session ids, stay cleared.
            e.putString("login", accountId.toString())
            e.putString("pass", loginResult.password)
            e.putInt("timeshift", loginResult.settings.timeShift)
            e.putLong("account_expiration_date", loginResult.expiration)
            // ClockUtils.now() is divided by 1000 elsewhere in this class to get seconds, so this
            // stores milliseconds.
            e.putLong("latest_logged_in", ClockUtils.now())
            e.apply()
        }

        /**
         * Shows [message] in a bar over the activity's content, or as a toast when [context] is no live activity.
         */
        @JvmStatic
        public fun showSnackbar(duration: Int, context: Context?, message: String?) {
            // A null message falls back to a string resource read through the application context.
            val text: String = message ?: AppUtils.getContext().getString(2132017326)
            // A context that is not an Activity, or an activity that is finishing or destroyed,
            // falls through to the toast at the end.
            var activity: Activity? = context as? Activity
            if (activity != null) {
                if (activity.isFinishing || activity.isDestroyed) {
                    activity = null
                }
                if (activity != null) {
                    var view: View? = activity.findViewById<View>(android.R.id.content)
                    var parent: ViewGroup? = null
                    // Walks up to a coordinator layout or the content frame, remembering the last frame layout.
                    do {
                        if (view is CoordinatorLayout) {
                            parent = view
                            break
                        }
                        if (view is FrameLayout) {
                            if (view.id == android.R.id.content) {
                                parent = view
                                break
                            }
                            // A FrameLayout other than the content frame is kept only as a
                            // fallback and the walk continues, so an outer coordinator or the
                            // content frame replaces it.
                            parent = view
                        }
                        if (view != null) {
                            // The walk stops when the parent is not a View, for example at the
                            // view root.
                            val viewParent = view.parent
                            view = if (viewParent is View) viewParent else null
                        }
                    } while (view != null)

                    // The bar always uses LENGTH_SHORT; duration is used only by the toast.
                    if (parent != null) {
                        // Snackbar.make picks the layout for the theme; show() queues the bar with its manager.
                        Snackbar.make(parent, text, Snackbar.LENGTH_SHORT).show()
                        return
                    }

                    Logger4.error("No suitable parent found from the given view. Please provide a valid view.")
                    return
                }
            }
            // Uses the application context, so it works without a live activity.
            Toast.makeText(AppUtils.getContext(), text, duration).show()
        }

        /**
         * Bit 2 of mask drops the context, which forces a toast. Duration 0 is Toast.LENGTH_SHORT.
         */
        @JvmStatic
        public fun showSnackbarResource(messageResId: Int, mask: Int, context: Context?) {
            showSnackbar(0, if ((mask and 2) != 0) null else context, AppUtils.getContext().getString(messageResId))
        }

        /**
         * Same as showSnackbarResource, but takes text instead of a resource id.
         */
        @JvmStatic
        public fun showSnackbarText(mask: Int, context: Context?, message: String?) {
            showSnackbar(0, if ((mask and 2) != 0) null else context, message)
        }

        /**
         * Returns state only when the channel has an archive, the item starts at or after
         * params.catchup and it has already begun. Start is compared in seconds against now()
         * divided by 1000. Example: now() 5000000 ms gives 5000 s, so start 5100 returns null, and
         * start 4900 with catchup 4000 builds an item.
         */
        @JvmStatic
        public fun buildPlaybackItem(
            recentItem: EpgItem,
            tvChannel: TVChannel,
            params: EpgSettingsItem,
            list: List<*>?
        ): AccountInfo? {
            val start = recentItem.start
            val catchupEnabled = params.teleteka
            val archiveStart = params.catchup
            val archiveAvailable = tvChannel.archive
            if (archiveAvailable && start >= archiveStart) {
                val currentTimeMs = ClockUtils.now()
                if (start <= currentTimeMs / 1000L) {
                    // Playlist channels always use archive mode; other channels need the item's
                    // teleteka above 0 and the params' teleteka flag.
                    val archiveMode = tvChannel.isPlaylist || (recentItem.teleteka > 0 && catchupEnabled)
                    val accountInfo = AccountInfo()
                    accountInfo.channel = tvChannel
                    accountInfo.program = recentItem
                    accountInfo.position = start
                    accountInfo.startTime = start
                    // archiveAvailable is true at this point, so live is always false.
                    accountInfo.live = !archiveAvailable
                    accountInfo.mode = if (archiveMode) 2 else 1
                    accountInfo.offsetMs = 0L
                    accountInfo.timeShift = params.ts
                    accountInfo.archiveStart = archiveStart
                    accountInfo.catchupEnabled = catchupEnabled
                    accountInfo.channelId = tvChannel.id
                    accountInfo.programId = recentItem.start
                    accountInfo.links = recentItem.links
                    // The time range is kept only when an action list is given.
                    accountInfo.timeRange = if (list != null) Pair(start, recentItem.end) else null
                    accountInfo.actions = list
                    return accountInfo
                }
            }
            return null
        }

        /**
         * Runs the same checks and fills the same fields as buildPlaybackItem, but hands the
         * result to the view model. It always sets the time range and does not set catchupEnabled.
         * Nothing is dispatched when the checks fail.
         */
        @JvmStatic
        public fun addPlaybackItem(
            recentItem: EpgItem,
            tvChannel: TVChannel,
            params: EpgSettingsItem,
            collectionViewModel: CollectionViewModel,
            arrayList: ArrayList<*>?
        ) {
            val start = recentItem.start
            val archiveStart = params.catchup
            val archiveAvailable = tvChannel.archive
            if (archiveAvailable && start >= archiveStart) {
                val currentTimeMs = ClockUtils.now()
                if (start <= currentTimeMs / 1000L) {
                    val archiveMode = tvChannel.isPlaylist || (recentItem.teleteka > 0 && params.teleteka)
                    val accountInfo = AccountInfo()
                    accountInfo.channel = tvChannel
                    accountInfo.program = recentItem
                    accountInfo.position = start
                    accountInfo.startTime = start
                    accountInfo.live = !archiveAvailable
                    accountInfo.mode = if (archiveMode) 2 else 1
                    accountInfo.offsetMs = 0L
                    accountInfo.timeShift = params.ts
                    accountInfo.archiveStart = archiveStart
                    accountInfo.channelId = tvChannel.id
                    accountInfo.programId = recentItem.start
                    accountInfo.links = recentItem.links
                    accountInfo.timeRange = Pair(start, recentItem.end)
                    accountInfo.actions = arrayList
                    collectionViewModel.dispatch(accountInfo)
                }
            }
        }

        /**
         * Replaces the shared EMPTY instance with a fresh one stored on the message, so writes
         * never reach the shared sentinel. obj must be an UnknownFieldsOwner or the cast throws.
         */
        @JvmStatic
        public fun getUnknownFields(obj: Any?): UnknownFields {
            val message = obj as UnknownFieldsOwner
            var unknownFields = message.unknownFields
            if (unknownFields === UnknownFields.EMPTY) {
                unknownFields = UnknownFields.create()
                message.unknownFields = unknownFields
            }
            return unknownFields
        }

        /**
         * Stores the field at the reader's current tag in [obj]; groups are read recursively up to a depth of 100.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun parseUnknownField(depth: Int, protoReader: ProtoReader, obj: Any?): Boolean {
            // Each case checks the wire type, reads the value and stores it in obj, which must be
            // an UnknownFields, under a tag rebuilt from the field number and wire type.
            val input = protoReader.input
            val tag = protoReader.tag
            // A tag packs the field number above three wire-type bits: tag 26 is field 3, wire
            // type 2.
            val fieldNumber = tag ushr 3
            when (tag and 7) {
                0 -> {
                    protoReader.requireWireType(0)
                    // Varints are read as 64-bit values.
                    val value = input.readInt64()
                    (obj as UnknownFields).store(fieldNumber shl 3, value)
                    return true
                }
                1 -> {
                    protoReader.requireWireType(1)
                    val value = input.readFixed64()
                    (obj as UnknownFields).store((fieldNumber shl 3) or 1, value)
                    return true
                }
                2 -> {
                    // Length-delimited data is read through protoReader as bytes.
                    val bytes = protoReader.readBytes()
                    (obj as UnknownFields).store((fieldNumber shl 3) or 2, bytes)
                    return true
                }
                3 -> {
                    // Nested fields are collected into a fresh set until nextField returns
                    // Int.MAX_VALUE or a nested call returns false on an end-group tag.
                    val group = UnknownFields.create()
                    val groupTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    // A call at depth 99 reaches 100 here and throws.
                    if (nextDepth < 100) {
                        while (protoReader.nextField() != Int.MAX_VALUE && parseUnknownField(nextDepth, protoReader, group)) {
                        }
                        // The tag that stopped the loop must be this field's end-group tag.
                        if ((groupTag or 4) == protoReader.tag) {
                            // The group is made immutable before it is stored.
                            if (group.mutable) {
                                group.mutable = false
                            }
                            (obj as UnknownFields).store(groupTag or 3, group)
                            return true
                        }
                        throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
                    }
                    throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                4 -> {
                    // Inside a group, an end tag returns false to stop the caller's loop; at depth
                    // 0 there is no open group, so it throws.
                    if (depth != 0) {
                        return false
                    }
                    throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
                }
                5 -> {
                    protoReader.requireWireType(5)
                    val value = input.readFixed32()
                    (obj as UnknownFields).store((fieldNumber shl 3) or 5, value)
                    return true
                }
                else -> {
                    // Wire types 6 and 7 end up here.
                    throw InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.")
                }
            }
        }
    }

    /**
     * Kind 4 returns the value as is; every other kind closes it and returns Unit.
     */
    override fun release(value: Any?): Any? {
        // Kind 4 passes the value through unchanged; every other kind requires an AutoCloseable,
        // or the cast throws.
        return when (kind) {
            4 -> value
            else -> {
                (value as AutoCloseable).close()
                Unit
            }
        }
    }

    /**
     * Every kind returns 1.
     */
    override fun getPriority(): Int {
        return when (kind) {
            13 -> 1
            16 -> 1
            21 -> 1
            else -> 1
        }
    }

    /**
     * Kind 10 wraps the Background-qualified executor as a coroutine dispatcher; every other kind
     * uses the Blocking one.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            10 -> {
                val executor = container.get(Qualified(Background::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = container.get(Qualified(Blocking::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * A null appId is replaced by a default id, which is also the stored value unless the response
     * carries a result.
     */
    public suspend fun fetchAppVersion(u: ContentApiClient, appId: String?) {
        val requestId = appId ?: "4855"
        var version: String = requestId

        try {
            // A null response or null data keeps the fallback; data of another type throws
            // ClassCastException, which the catch below absorbs.
            val res = u.getAppVersion(requestId) as ApiResult<*>?
            val container = res?.data as WhoAmIResponse?
            if (container != null) {
                val release = container.result
                if (release != null) {
                    version = release.appVersion.toString()
                }
            }
        } catch (e: Exception) {
            // The requested id is stored when the lookup fails.
        }

        // The write happens whether or not the lookup succeeded.
        val preferences = preferences().edit()
        preferences.putString("app_version", version)
        preferences.apply()
    }

    /**
     * Only kind 18 has its own name; all other kinds use the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> "NoDeclaredBrand"
            else -> super.toString()
        }
    }
}
