/*
 * Routes each value by mode: 0 wraps it in an Emission, 1 forwards it while a condition holds, 2
 * keeps the first match, 3 sends START on a positive count, and any other mode passes a
 * ConstraintSnapshot on with a WorkSpec.
 */
package unnamed

import kotlin.jvm.internal.Ref

import java.io.Serializable

import androidx.work.impl.model.WorkSpec
class ChainedFlowCollector(
    val downstream  :Any?,
    val mode  :Int,
    val target  :Any?
) : SuspendAction2 {
    constructor(target: Serializable, downstream: SuspendAction2, mode: Int) : this(downstream, mode, target)

    suspend fun collectCount(i : Int){
        // The BooleanRef latch lets START go out at most once per target; counts 0, 2, 5 send one
        // START, at 2.
        if(i > 0 && !(this.target as Ref.BooleanRef).element){
            (this.target as Ref.BooleanRef).element = true
            (downstream as SuspendAction2).invoke(ShareSignal.START)
        }
    }
    override suspend operator fun invoke(value:Any?){
        when(this.mode){
            0   ->{
                (downstream as SuspendAction2).invoke(Emission(value as AuthState, (target as AuthViewModel).showBoarding, 4))
            }
            1   ->{
                if (!((target as SuspendCondition).invoke(value) as Boolean)){
                    throw AbortCollection(this)
                }
                (downstream as SuspendAction2).invoke(value)
            }
            2   ->{
                // Rejected values are dropped; the first accepted value is stored in the ObjectRef
                // before AbortCollection ends the collection.
                if((downstream as suspend (Any?) -> Any?).invoke(value) as Boolean){
                    (target as Ref.ObjectRef<Any?>).element= value
                    throw AbortCollection(this)
                }

            }
            3   ->collectCount((value as Number).toInt())
            else -> {
                val snapshot = value as ConstraintSnapshot
                (downstream as ConstraintListener).onChanged(target as WorkSpec, snapshot)
            }
        }
    }
}
