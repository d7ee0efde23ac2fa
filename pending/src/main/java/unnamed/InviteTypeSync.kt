/*
 * Turns an API result into a block that is pushed to the dashboard view model's filter, with the
 * mode picking how. Mode 0 passes a successful result's block through as it is. Any other mode
 * builds an "invite_type" block from a share invite link, but only while the link has uses left.
 */
package unnamed

import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink

class InviteTypeSync(
    private val viewModel: DashboardViewModel,
    private val mode: Int
) {
    suspend operator fun invoke(result: ApiResult<*>) {
        when (mode) {
            // In mode 0, any status other than success is ignored.
            0 -> when (result.status) {
                LoadStatus.SUCCESS -> (result.data as Block).also { block ->
                    viewModel.updateFilter(block, block.type)
                }

                else -> {}
            }

            else -> {
                val link = result.data as ShareInviteLink?
                if (link != null) {
                    val url = link.url
                    // Remaining uses are limit minus used, clamped at zero; e.g. limit 5 and used
                    // 7 give 0, so no block is built.
                    val duration = Math.max(0L, link.limit - link.used)

                    if (duration > 0L) {
                        val linkSet = Links(Link(url), null, null, 251)
                        val blocks = listOf(
                            BlockItem(null, null, null, null, duration, null, null, null, null, null, 16367)
                        )
                        val block = Block("invite_type", null, "invite_type", blocks, linkSet, 2, 0)

                        viewModel.updateFilter(block, block.type)
                    }
                }
            }
        }
    }
}
