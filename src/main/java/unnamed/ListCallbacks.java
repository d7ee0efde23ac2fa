package unnamed;

/** Marks the list screens (home, my list, downloads, mediateka), whose status bar takes the list colour. */
public interface ListCallbacks {
}
