package unnamed;

/**
 * The fragment component of the app's object graph, as the fragment bases that take part in
 * injection see it: their injectors set no members, so it declares none.
 */
public interface FragmentComponent {
}
