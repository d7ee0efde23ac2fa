/*
 * Packs one of two suspend requests into a single invokable object. The private constructor's
 * variant flag picks the branch, and each public constructor fixes that flag and maps its own
 * arguments onto the shared fields.
 */
package unnamed

import tv.evrodor.kartinatv.ad.dto.AdFlowData

class AdFlowLoader private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val text: String,
    private val section: Any?,
    private val payload: Any?,
    private val number: Int,
) {
    constructor(
        kind: AdRepository,
        type: String,
        blockId: String,
        adFlowData: AdFlowData?,
        number: Int,
    ) : this(0, kind, type, blockId, adFlowData, number)

    constructor(
        kind: Any?,
        section: Any?,
        source: SearchSource,
        query: String,
        number: Int,
    ) : this(1, kind, query, section, source, number)

    /**
     * Variant 0 passes the type argument as text and blockId as section to fetchVodAd, along with
     * the AdFlowData's own blockId, or null when no data was given.
     */
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> {
            val client = (owner as AdRepository).service as VariantApiCall
            client.fetchVodAd(
                AdRepository.type(),
                text,
                section as String,
                (payload as AdFlowData?)?.blockId,
                number,
            )
        }
        else -> {
            val source = payload as SearchSource
            // Only mediateka uses number; an unknown section returns an empty successful Result
            // without touching the repository.
            when (section as String) {
                "mediateka" -> (source.repository as SearchRepository).searchMediateka(text, number)
                "channels" -> (source.repository as SearchRepository).searchChannels(text)
                "iviru" -> (source.repository as SearchRepository).searchIvi(text)
                else -> Result(LoadStatus.SUCCESS, emptyList<Any>(), null)
            }
        }
    }
}
