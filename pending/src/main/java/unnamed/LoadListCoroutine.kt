package unnamed

import java.util.ArrayList

// Variant 0 sends the records; variant 1 runs variant 0 on the background dispatcher.
class LoadListCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * 0 means not started; 1 means waiting on the send or on the dispatched block.
     */
    @JvmField var label: Int = 0
    @JvmField val variant: Int
    @JvmField val request: RecordRequest?
    @JvmField val records: ArrayList<*>?

    constructor(request: RecordRequest?, records: ArrayList<*>?, continuation: ContinuationRef?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.request = request
        this.records = records
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = receiver as ScopeRef?
        val cont = continuation as ContinuationRef?
        when (variant) {
            0 -> return (create(cont, scope) as LoadListCoroutine).invokeSuspend(unit)
            else -> return (create(cont, scope) as LoadListCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(continuation: ContinuationRef?, value: Any?): ContinuationRef? {
        val variant = this.variant
        val records = this.records
        val request = this.request
        when (variant) {
            0 -> return LoadListCoroutine(request, records, continuation, 0)
            else -> return LoadListCoroutine(request, records, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var unit: Any? = UnitValue.INSTANCE
        val records = this.records
        val request = this.request
        val suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Throws if there is no request; records may still be null here.
                    val sendService = request!!.sendService
                    this.label = 1
                    if (sendService.sendBatch(records, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    // The inner block gets the same request and records, variant 0 and no
                    // continuation of its own.
                    val block = LoadListCoroutine(request, records, null, 0)
                    this.label = 1
                    // This coroutine suspends until the background send finishes, then resumes at
                    // label 1.
                    if (CoroutineRunner.runIn(dispatcher, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
