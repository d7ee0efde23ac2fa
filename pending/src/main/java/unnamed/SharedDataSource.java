/*
 * BaseLoader subclass that passes its EventEmitter up unchanged and shares one static LiveDataPair
 * built with 17.
 */
package unnamed;

public final class SharedDataSource extends BaseLoader {
    public static final LiveDataPair sharedInstance = new LiveDataPair(17);

    public SharedDataSource(EventEmitter eventEmitter) {
        super(eventEmitter);
    }
}
