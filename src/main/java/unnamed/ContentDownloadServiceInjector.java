package unnamed;

/** The injector side of the download service's component: ContentDownloadService reads its bindings through it. */
public interface ContentDownloadServiceInjector {
}
