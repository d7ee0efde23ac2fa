package unnamed

class ResultEmitterCoroutine(
    completion: Resumable?,
    @JvmField val repository: Repository,
    @JvmField val kind: Int
) : CoroutineLambda(2, completion), TwoArgFunction {
    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Resumable, o) as ResultEmitterCoroutine).invokeSuspend(VoidResult.INSTANCE)
    }

    override fun create(ca: Resumable, x: Any?): Resumable {
        // Any nonzero kind becomes 1, so only 0 and 1 reach FetchLambda.
        val cv = ResultEmitterCoroutine(ca, repository, if (kind == 0) 0 else 1)
        cv.collector = x
        return cv
    }

    override fun invokeSuspend(o: Any?): Any? {
        val e = LoadStatus.ERROR
        val s = LoadStatus.SUCCESS
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val emitter = collector as ResultEmitter?
        var result = o
        when (label) {
            0 -> {
                ResultUtils.checkResult(o)
                val fetch = FetchLambda(null, repository, if (kind == 0) 0 else 1)
                collector = emitter
                label = 2
                result = ResultEmitterHelper.fetch(fetch, this)
                if (result === suspended) {
                    return suspended
                }
            }
            1, 3, 4 -> {
                ResultUtils.checkResult(o)
                return VoidResult.INSTANCE
            }
            2 -> ResultUtils.checkResult(o)
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val ik = result as ApiResult<*>?
        if (ik != null && ik.status == s && ik.data != null) {
            val success = ApiResult(s, ik.data, null)
            // collector is cleared before emitting. Labels 3 and 4 then only finish.
            collector = null
            label = 3
            if (emitter!!.emitResult(success, this) === suspended) {
                return suspended
            }
        } else {
            val failure = ApiResult(e, null, ik!!.error!!)
            collector = null
            label = 4
            if (emitter!!.emitResult(failure, this) === suspended) {
                return suspended
            }
        }
        return VoidResult.INSTANCE
    }
}
