package unnamed;

import java.io.FileInputStream;

public final class ReadFileContinuation extends ea0 {
    public Object buffer;
    public FileInputStream input;
    public Object value;
    public int state;
    public final FileSource owner;

    public ReadFileContinuation(FileSource owner, ea0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object obj) {
        this.value = obj;
        // Stores the resumed result, sets the sign bit of state, and re-enters
        // FileSource.readBytes with this same object.
        this.state |= Integer.MIN_VALUE;
        return FileSource.readBytes(this.owner, this);
    }
}
