package unnamed;

public interface SeekTable extends SeekPointMap {

    long getDurationUs();

    long getOffset(long time);

    int getSegmentCount();
}
