package unnamed;

public abstract class Scte35SpliceCommand implements MetadataCommand {
    @Override
    public String toString() {
        // Uses the runtime subclass name, so each command type shows its own name.
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
