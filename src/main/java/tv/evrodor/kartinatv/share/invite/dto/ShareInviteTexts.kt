package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.Serializable

/** The texts of the share-invite screens (`share_subscription.json`); absent ones stay null. */
@Serializable
data class ShareInviteTexts(
    @JvmField val inviteDashboardBanner: ShareInviteText? = null,
    @JvmField val inviteMenuBanner: ShareInviteText? = null,
    @JvmField val inviteMenuView: ShareInviteText? = null,
    @JvmField val shareInviteSheet: ShareInviteText? = null,
    @JvmField val acceptInviteSheet: ShareInviteText? = null,
    @JvmField val acceptSucceededSheet: ShareInviteText? = null,
    @JvmField val inviteMessage: String? = null,
)

/** One share-invite screen's texts. */
@Serializable
data class ShareInviteText(
    @JvmField val title: String? = null,
    @JvmField val titleTablet: String? = null,
    @JvmField val message: String? = null,
    @JvmField val primaryAction: String? = null,
    @JvmField val secondaryAction: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val toolbar: String? = null,
    @JvmField val footer: String? = null,
    @JvmField val items: List<ShareInviteTextPromoItem> = emptyList(),
)

/** A line of the promotion list on a share-invite screen. */
@Serializable
data class ShareInviteTextPromoItem(
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
)
