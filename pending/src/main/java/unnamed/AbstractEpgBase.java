/*
 * Abstract subclass of EpgBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractEpgBase extends EpgBase {}
