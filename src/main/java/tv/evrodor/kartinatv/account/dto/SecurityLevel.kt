/*
 * kotlinx.serialization encodes these constants by name, so incoming values must match FREE,
 * GENERAL, VIP or DEVELOPER exactly.
 */
package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.Serializable

/**
 * The account's security level. FREE accounts load the share status of a friend's invite; GENERAL,
 * VIP and DEVELOPER accounts load their own invites.
 */
@Serializable
enum class SecurityLevel {
    FREE,
    GENERAL,
    VIP,
    DEVELOPER,
}
