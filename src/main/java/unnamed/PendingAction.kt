package unnamed

/** A step AuthStateHandler runs on the current credentials. */
sealed interface PendingAction

/** Sign in with the credentials (login/password, or the stored session token). */
object LoginAction : PendingAction

/** Leave sign-in; the credentials are kept. */
object CancelAction : PendingAction

/** Keep the session the credentials already have, without a call. */
object RestoreAction : PendingAction
