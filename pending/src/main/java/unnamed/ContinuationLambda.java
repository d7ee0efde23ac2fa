/*
 * Suspend lambda that runs a stored block on one value, in one of three modes chosen by caseIndex.
 * invoke makes a fresh copy through create, which stores the value in receiver, and then runs
 * invokeSuspend on that copy. The original instance therefore never holds a value and can be
 * invoked again. Modes 0 and 1 behave the same: the Response receiver is cast to Payload, its
 * content goes to the block, and the block's result is returned. Any other index hands a
 * MutablePreferences receiver to the block and returns Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

public final class ContinuationLambda extends SuspendLambda implements Function2 {
    public Object receiver;
    public final Function1 block;
    public final int caseIndex;

    public ContinuationLambda(TaskContinuation continuation, Function1 block, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.block = block;
    }

    /**
     * This constructor fixes caseIndex at 2, and create uses it for every index other than 0 and
     * 1.
     */
    public ContinuationLambda(Function1 block, TaskContinuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                Response response = (Response)value;
                return ((ContinuationLambda)this.create((TaskContinuation)continuation, response)).invokeSuspend(unit);
            }
            case 1: {
                Response response = (Response)value;
                return ((ContinuationLambda)this.create((TaskContinuation)continuation, response)).invokeSuspend(unit);
            }
            default: {
                MutablePreferences event = (MutablePreferences)value;
                ((ContinuationLambda)this.create((TaskContinuation)continuation, event)).invokeSuspend(unit);
                // This branch ignores what invokeSuspend returns and yields Unit itself.
                return unit;
            }
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object value) {
        Function1 block = this.block;
        ContinuationLambda lambda;
        switch (this.caseIndex) {
            case 0: {
                lambda = new ContinuationLambda(continuation, block, 0);
                lambda.receiver = value;
                return lambda;
            }
            case 1: {
                lambda = new ContinuationLambda(continuation, block, 1);
                lambda.receiver = value;
                return lambda;
            }
            default: {
                lambda = new ContinuationLambda(block, continuation);
                lambda.receiver = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Function1 block = this.block;
        switch (caseIndex) {
            case 0: {
                // The incoming result goes through CommonUtils.throwOnFailure before the receiver
                // is read.
                CommonUtils.throwOnFailure(result);
                Response response = (Response)this.receiver;
                response.getClass();
                // receiver has to be both a Response and a Payload: getClass above throws on null,
                // and the cast fails for any other type.
                return block.invoke(((Payload)response).content());
            }
            case 1: {
                CommonUtils.throwOnFailure(result);
                Response response = (Response)this.receiver;
                response.getClass();
                return block.invoke(((Payload)response).content());
            }
            default: {
                CommonUtils.throwOnFailure(result);
                block.invoke((MutablePreferences)this.receiver);
                return Unit.INSTANCE;
            }
        }
    }
}
