package unnamed

/** State of the main screen's player. */
interface PlayerState

/** Nothing is playing: the player was left. */
object IdleState : PlayerState
