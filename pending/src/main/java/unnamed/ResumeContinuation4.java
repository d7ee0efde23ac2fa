package unnamed;

public final class ResumeContinuation4 extends ea0 {
    public int label;


    public Task onFinished;
    public Object result;

    public ResumeContinuation4(ca0 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the resumed function tell this re-entry apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return ButtonText.resume(null, null, this);
    }
}
