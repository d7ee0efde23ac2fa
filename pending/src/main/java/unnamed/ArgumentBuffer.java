package unnamed;

public final class ArgumentBuffer {
    public final ya0 parent;
    public final Object[] values;
    public final ArgumentEntry[] entries;
    public int size;

    public ArgumentBuffer(int size, ya0 parent) {
        this.parent = parent;
        this.values = new Object[size];
        this.entries = new ArgumentEntry[size];
    }
}
