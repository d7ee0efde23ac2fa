package unnamed

/** No backend host answered `check.html`: neither the saved host nor any fallback. */
class HostNotFoundException : Exception("No backend host answered")
