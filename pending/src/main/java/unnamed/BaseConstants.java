/*
 * Abstract base that joins BaseComponent with FlagService and exposes a FLAGS constant of zero.
 */
package unnamed;

public abstract class BaseConstants extends BaseComponent implements FlagService {

    public static final int FLAGS = 0;
}
