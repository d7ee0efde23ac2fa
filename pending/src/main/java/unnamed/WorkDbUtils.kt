/*
 * Abstract base for an enable, cancel, stop and release lifecycle, whose companion holds shared
 * settings and a set of unrelated static helpers. The settings are retry values, a volatile
 * enabled switch, two bounded caches and a table of API rollout entries with named aliases. The
 * helpers build serial descriptors with name and kind checks, enforce WorkManager's content URI
 * trigger worker limit and check a permission together with its app op. Others clamp numbers,
 * build ranges, drop Room FTS sync triggers, look up keys in a hashed array, and start or wrap
 * coroutine continuations.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.res.TypedArray
import android.os.BadParcelableException
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.work.impl.WorkDatabase

import androidx.room.util.performBlocking
abstract class WorkDbUtils {

    open fun onFlagChanged(value: Boolean) {}

    abstract fun release()

    abstract fun isEnabled(): Boolean

    abstract fun setEnabled(value: Boolean)

    abstract fun cancel()

    abstract fun stop()

    companion object {

        const val DEFAULT_FLAGS = 0

        @JvmField
        var backoffMillis: Long = 30000L

        @JvmField
        var retryCount: Int = 3

        // Volatile, so a write on one thread is seen by reads on other threads without locking.
        @Volatile
        @JvmField
        var enabled: Boolean = true

        @JvmField
        val smallCache = BoundedCache(8)

        @JvmField
        val largeCache = BoundedCache(15)

        // Nine entries in a fixed order. The aliases below read indices 0, 3 and 8, so reordering
        // or inserting entries changes what they point to.
        @JvmField
        val apiFlags: Array<RolloutInfo> = arrayOf(
            RolloutInfo(-1, 1L, "commit_to_configuration_v2_api", true),
            RolloutInfo(-1, 1L, "get_serving_version_api", true),
            RolloutInfo(-1, 1L, "get_experiment_tokens_api", true),
            RolloutInfo(-1, 2L, "register_flag_update_listener_api", true),
            RolloutInfo(-1, 1L, "sync_after_api", true),
            RolloutInfo(-1, 1L, "sync_after_for_application_api", true),
            RolloutInfo(-1, 1L, "set_app_wide_properties_api", true),
            RolloutInfo(-1, 1L, "set_runtime_properties_api", true),
            RolloutInfo(-1, 1L, "get_storage_info_api", true)
        )

        @JvmField
        val commitConfigApiFlag: RolloutInfo = apiFlags[0]

        @JvmField
        val flagListenerApiFlag: RolloutInfo = apiFlags[3]

        @JvmField
        val storageInfoApiFlag: RolloutInfo = apiFlags[8]

        @JvmStatic
        fun newEmptyBuilder(): BuilderHelper = BuilderHelper(null)

        @JvmStatic
        fun buildSerialDescriptor(
            name: String,
            typeParameters: Array<TypeDescriptor>,
            builderAction: OneArgFunction
        ): SerialDescriptorData? {
            // A blank name goes to illegalArgument and null is returned. Otherwise builderAction
            // fills a fresh ServiceFactory, and its element count becomes part of a descriptor of
            // kind TypeTag.CLASS.
            return if (!StringUtils2.isBlank(name)) {
                val builder = ServiceFactory(name)
                builderAction.invoke(builder)
                SerialDescriptorData(name, TypeTag.CLASS, builder.elements.size, ArrayUtils.toList(typeParameters), builder)
            } else {
                Assertions.illegalArgument("Blank serial names are prohibited")
                null
            }
        }

        @JvmStatic
        fun buildSerialDescriptorWithKind(
            name: String,
            kind: CoroutineRunner,
            typeParameters: Array<TypeDescriptor>,
            builderAction: OneArgFunction
        ): SerialDescriptorData? {
            if (!StringUtils2.isBlank(name)) {
                // CLASS is refused here; within this companion, only buildSerialDescriptor
                // produces that kind.
                if (kind != TypeTag.CLASS) {
                    val builder = ServiceFactory(name)
                    builderAction.invoke(builder)
                    return SerialDescriptorData(name, kind, builder.elements.size, ArrayUtils.toList(typeParameters), builder)
                } else {
                    Assertions.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    return null
                }
            } else {
                Assertions.illegalArgument("Blank serial names are prohibited")
                return null
            }
        }

        // Like buildSerialDescriptorWithKind, but without a builder action.
        @JvmStatic
        fun buildKindDescriptor(
            name: String,
            kind: CoroutineRunner,
            typeParameters: Array<TypeDescriptor>
        ): SerialDescriptorData? {
            if (!StringUtils2.isBlank(name)) {
                if (kind != TypeTag.CLASS) {
                    val builder = ServiceFactory(name)
                    // No action runs, so the element count is whatever a new ServiceFactory starts
                    // with.
                    return SerialDescriptorData(name, kind, builder.elements.size, ArrayUtils.toList(typeParameters), builder)
                } else {
                    Assertions.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    return null
                }
            } else {
                Assertions.illegalArgument("Blank serial names are prohibited")
                return null
            }
        }

        @JvmStatic
        fun checkContentUriWorkerLimit(
            database: WorkDatabase,
            config: WorkConfig,
            continuation: WorkContinuationData
        ) {
            // Pops continuations from a stack and sums the requests whose constraints carry any
            // content URI trigger; each continuation's parents are pushed in turn.
            val stack = CollectionsUtil.newArrayList(arrayOf(continuation))
            // Parents are pushed without tracking visits, so a continuation reached along two
            // paths is counted on each path.
            var seCount = 0
            while (stack.isNotEmpty()) {
                val current = ListUtil.removeLast(stack) as WorkContinuationData
                val requests = current.requests
                var workerCount = 0
                if (!requests.isEmpty()) {
                    for (element in requests) {
                        // The ++workerCount < 0 test trips only when the Int count wraps past its
                        // maximum, raising ArithmeticException instead of a negative total.
                        if (!(element as WorkRequestData).workSpec.constraints.contentUriTriggers.isEmpty() && ++workerCount < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                }
                seCount += workerCount
                current.parents?.let { stack.addAll(it) }
            }
            // When this operation adds no content URI workers, the database read below is skipped.
            if (seCount != 0) {
                val workerCount2 = (performBlocking(
                    database.w().a,
                    true, false, SwitchLambda(9)
                ) as Number).toInt()
                // The limit comes from the config. Example with a limit of 8: 6 already enqueued
                // plus 3 new is 9 and throws, while 5 plus 3 passes.
                val limit = config.contentUriTriggerWorkersLimit
                if (workerCount2 + seCount > limit) {
                    throw IllegalArgumentException(
                        "Too many workers with contentUriTriggers are enqueued:\n" +
                                "contentUriTrigger workers limit: " + limit + ";\n" +
                                "already enqueued count: " + workerCount2 + ";\n" +
                                "current enqueue operation count: " + seCount + ".\n" +
                                "To address this issue you can: \n" +
                                "1. enqueue less workers or batch some of workers " +
                                "with content uri triggers together;\n" +
                                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                                "Please beware that workers with content uri triggers " +
                                "immediately occupy slots in JobScheduler so no updates to content uris are missed."
                    )
                }
            }
        }

        // Returns 0 if granted, -1 if the permission is denied, -2 if the app op is not allowed.
        @JvmStatic
        fun checkPermissionOp(
            context: Context,
            permission: String
        ): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.getPackageName()
            val permStatus = context.checkPermission(permission, pid, uid)
            // -1 is the denied result of checkPermission, so a denial ends the check before any
            // app op is looked up.
            if (permStatus == -1) return -1

            val op = AppOpsManager.permissionToOp(permission)
            // A permission with no app op behind it counts as granted once the permission check
            // passes.
            if (op == null) return 0

            // Without a package name, the first package registered for the uid is used, and a uid
            // with no packages counts as denied.
            if (packageName == null) {
                val packagesForUid = context.getPackageManager().getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.isEmpty()) {
                    return -1
                }
                packageName = packagesForUid[0]
            }

            val myUid = android.os.Process.myUid()
            val pkgName = context.getPackageName()
            val mode = if (myUid == uid && pkgName == packageName) {
                // On API 29 and later, the op is checked for the calling uid and, if allowed
                // there, checked again for this uid under the op package name. A missing
                // AppOpsManager gives mode 1, and any mode other than 0 is reported as -2.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    val rawMode = if (appOps == null) {
                        1
                    } else {
                        appOps.checkOpNoThrow(op, callingUid, packageName)
                    }
                    if (rawMode == 0) {
                        val currentPkg = ContextPackages.getOpPackageName(context)
                        if (appOps != null) {
                            appOps.checkOpNoThrow(op, myUid, currentPkg)
                        } else {
                            1
                        }
                    } else rawMode
                } else {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    // Before API 29 the op is noted as a proxy operation for the package, and its
                    // mode decides the result.
                    appOps.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                appOps.noteProxyOpNoThrow(op, packageName)
            }

            return if (mode != 0) -2 else 0
        }

        @JvmStatic
        fun coerceInRange(value: Int, maximum: Int): Int {
            // Clamps into 0..maximum: with maximum 10, a value of 12 gives 10, -3 gives 0 and 7
            // stays 7. A negative maximum is an empty range and goes to illegalArgument.
            if (maximum >= 0) {
                val intRange = IntRange(0, maximum)
                return when {
                    value < intRange.first -> intRange.first
                    value > intRange.last -> intRange.last
                    else -> value
                }
            } else {
                Assertions.illegalArgument(
                    StringUtils.format(
                        maximum,
                        "Cannot coerce value to an empty range: maximum ",
                        " is less than minimum 0."
                    )
                )
                return 0
            }
        }

        @JvmStatic
        fun clampToMaxDuration(l: Long): Long {
            // Symmetric bounds: Long.MAX_VALUE comes back as 4611686018427387903, and values
            // inside the bounds pass through unchanged.
            val intRange = -4611686018427387903L..4611686018427387903L
            return if (l < intRange.start) intRange.start
            else if (l > intRange.endInclusive) intRange.endInclusive
            else l
        }

        @JvmStatic
        fun dropFtsSyncTriggers(
            db: Database
        ) {
            val tablenames = GrowableList(10)
            // Names are collected and the cursor is closed before any DROP runs, so no statement
            // executes while the query result is open.
            val c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (c.moveToNext()) {
                    tablenames.add(c.getString(0))
                }
            } catch (e: Throwable) {
                // On failure the cursor is closed with the error attached, and the error is
                // rethrown; the success path closes it with null.
                CommonUtils.closeFinally(c, e)
                throw e
            }
            CommonUtils.closeFinally(c, null)
            val iterator = KtHelpers.sealList(tablenames).listIterator(0)
            while (iterator.hasNext()) {
                val tableName = iterator.next() as String
                // Only triggers with the FTS content sync prefix are dropped; every other trigger
                // stays.
                if (PrefixUtils.startsWith(tableName, "room_fts_content_sync_", false)) {
                    SqlHelpers.execSQL(db, "DROP TRIGGER IF EXISTS " + tableName)
                }
            }
        }

        @JvmStatic
        fun findIndexOfElement(holder: ArrayHolder, key: Any?, lo: Int): Int {
            // Finds key among entries whose hash equals lo, in hashes sorted by value. A negative
            // search result, meaning the hash is absent, is returned as is. A hash that is present
            // but has no matching key returns the bitwise inverse of the slot just past the run of
            // equal hashes.
            val len = holder.size
            if (len == 0) return -1
            val index = try {
                CommonUtils.binarySearchInt(
                    len,
                    lo,
                    holder.hashes
                )
            } catch (e: IndexOutOfBoundsException) {
                ConcurrencyErrors.throwConcurrentModification()
                return 0
            }
            var index2 = index
            if (index2 < 0 || Objects2.equals(key, holder.keys[index2])) {
                return index
            }
            // Equal hashes sit side by side, so the scan walks forward from the hit and then
            // backward. Example: hashes [3, 5, 5, 7], lo 5, hit at 1, key at neither 1 nor 2: the
            // forward scan stops at i = 3, the backward scan stops at index 0, and the result is
            // inv(3) = -4.
            var i = index2 + 1
            while (i < len && holder.hashes[i] == lo) {
                if (Objects2.equals(key, holder.keys[i])) {
                    return i
                }
                i++
            }
            index2--
            while (index2 >= 0 && holder.hashes[index2] == lo) {
                if (Objects2.equals(key, holder.keys[index2])) {
                    return index2
                }
                index2--
            }
            return i.inv()
        }

        @JvmStatic
        fun resolveCompletionContext(ca: Resumable): Resumable {
            val ea = ca as? ResumableImpl
            if (ea != null) {
                val cached = ea.intercepted
                // On first use, the interceptor is looked up in the context and wraps the
                // continuation if one is present; otherwise the continuation is used as is. The
                // result is cached in intercepted, so later calls return the same object.
                // Non-ResumableImpl values are returned unchanged.
                if (cached == null) {
                    val cc = ea.context()
                        .get(AppUtils.interceptorKey) as Interceptor?

                    val wrapped = if (cc != null) ContinuationInterceptorWrapper(cc, ea) else ea
                    ea.intercepted = wrapped
                    return wrapped
                }
                return cached
            }

            return ca
        }

        @JvmStatic
        fun mergeNodes(
            yn: Node?,
            ss: Array<String>?,
            nodes: Map<String, *>
        ): Node? {
            var node = yn
            // With no starting node, null ids give null and one id returns the mapped node itself.
            // Two or more ids gather their nodes under a new Node, and an empty id array leaves
            // the result null.
            if (node == null) {
                if (ss == null) {
                    return null
                } else {
                    if (ss.size == 1) {
                        node = nodes[ss[0]] as Node?
                    } else if (ss.size > 1) {
                        val node2 = Node()
                        for (nodeId in ss) {
                            node2.add(nodes[nodeId] as Node?)
                        }
                        node = node2
                    }
                }
            } else {
                // With a starting node, each mapped node is added to it and that same node is
                // returned; an id missing from nodes passes null to add.
                if (ss != null && ss.size == 1) {
                    node.add(nodes[ss[0]] as Node?)
                } else if (ss != null && ss.size > 1) {
                    for (nodeId in ss) {
                        node.add(nodes[nodeId] as Node?)
                    }
                }
            }
            return node
        }

        @JvmStatic
        fun stepProgression(range: IntSpan, i: Int): IntStepSpan {
            // Keeps first and last and sets the step size to i, in the direction of the old step.
            // A range stepping -1 with i = 3 gets step -3, and one stepping 2 gets 3. A step of
            // zero or less is rejected.
            if (i > 0) {
                return IntStepSpan(
                    range.first,
                    range.last,
                    if (range.step <= 0) -i else i
                )
            } else {
                throw IllegalArgumentException("Step must be positive, was: $i.")
            }
        }

        @JvmStatic
        fun resolveThemeResourceId(context: Context, i: Int): Int {
            // Reads the single attribute i from the android.R.style.Animation_Activity style.
            // getResourceId gives -1 when the attribute has no resource, and the TypedArray is
            // recycled before returning.
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(
                    i
                )
            )
            val i2 = obtainStyledAttributes.getResourceId(0, -1)
            obtainStyledAttributes.recycle()
            return i2
        }

        @JvmStatic
        fun unparcelSafely(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            // The class loader is set before any read so that Parcelable values in the bundle can
            // be resolved.
            val cl: ClassLoader? = WorkDbUtils::class.java.classLoader
            bundle.classLoader = cl
            var bundle2: Bundle? = null
            try {
                // Reading isEmpty forces the bundle to unparcel; a BadParcelableException there is
                // logged, and null is returned instead of the bundle.
                bundle.isEmpty
                bundle2 = bundle
            } catch (e: BadParcelableException) {
                Log.e(
                    "MediaSessionCompat",
                    "Could not unparcel the data."
                )
            }
            return bundle2
        }

        @JvmStatic
        fun rangeDownTo(i: Int, i2: Int): IntSpan {
            // Builds i up to i2 - 1 with step 1, so i2 itself is excluded: (2, 5) gives 2..4. When
            // i2 is Int.MIN_VALUE, i2 - 1 would overflow, so the empty span is returned.
            return if (i2 <= Int.MIN_VALUE) IntSpan.EMPTY else IntSpan(
                i,
                i2 - 1,
                1
            )
        }

        // Runs the block with the thread context installed, restoring it on completion or failure.
        @JvmStatic
        fun callSuspendSafely(
            v: ExecutionContext,
            u: Any?,
            o: Any?,
            xb: TwoArgFunction?,
            cb: Resumable
        ): Any? {
            val frame: WithContextState
            // A frame whose label has the sign bit set is being resumed, so the bit is cleared and
            // the frame is reused. Any other Resumable is wrapped in a new WithContextState.
            if (cb is WithContextState && (cb.label and Int.MIN_VALUE) != 0) {
                cb.label -= Int.MIN_VALUE
                frame = cb
            } else {
                frame = WithContextState(cb)
            }
            var c = v
            var result = frame.result
            val state: Any?
            when (frame.label) {
                0 -> {
                    ResultUtils.checkResult(result)
                    // The returned state is what restoreThreadContext needs later, so it is saved
                    // in the frame together with the context before the block starts.
                    state = ThreadContextHolder.updateThreadContext(c, o)
                    try {
                        frame.receiver = u
                        frame.context = c
                        frame.state = state
                        // Set first, so that a resume after suspension enters branch 1 and
                        // restores the saved context there.
                        frame.label = 1
                        val completion = UndispatchedCompletion(frame, c)
                        result = if (xb == null) {
                            startUndispatched(xb!!, u, completion)
                        } else {
                            ArityChecks.beforeCast(2, xb)
                            xb.invoke(u, completion)
                        }
                    } catch (th: Throwable) {
                        ThreadContextHolder.restoreThreadContext(c, state)
                        throw th
                    }
                    // On suspension the context stays installed; branch 1 restores it when the
                    // frame resumes.
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    state = frame.state
                    c = frame.context
                    try {
                        ResultUtils.checkResult(result)
                    } catch (th: Throwable) {
                        ThreadContextHolder.restoreThreadContext(c, state)
                        throw th
                    }
                }
                else -> {
                    Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached after an immediate result or a successful resume, so the context is restored
            // once on each success path.
            ThreadContextHolder.restoreThreadContext(c, state)
            return result
        }

        @JvmStatic
        fun startUndispatched(
            xb: TwoArgFunction,
            o: Any?,
            ca: Resumable
        ): Any? {
            val ya = ca.context()
            // An empty context gets the plain frame; any other context is carried into the
            // ContextStartFrame.
            val frame = if (ya === EmptyContext.INSTANCE) PlainStartFrame(ca) else ContextStartFrame(ca, ya)
            ArityChecks.beforeCast(2, xb)
            // The block runs at once on the calling thread, with the frame as its continuation.
            // Its return value, which may be the suspension marker, is passed straight back.
            return xb.invoke(o, frame)
        }
    }
}
