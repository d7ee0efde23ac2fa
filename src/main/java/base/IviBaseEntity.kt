package base

import kotlinx.serialization.Serializable
import unnamed.ApiErrorPayload

/**
 * Common base of the IVI response entities: like every API answer they may carry "error" and
 * "message" (the entities' serializers read both before their own fields).
 */
@Serializable
abstract class IviBaseEntity : ApiErrorPayload()
