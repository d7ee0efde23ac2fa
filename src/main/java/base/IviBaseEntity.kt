package base

import kotlinx.serialization.Serializable

/** Common base of the IVI response entities. */
@Serializable
abstract class IviBaseEntity
