package tv.evrodor.kartinatv.vod.ivi.dto

/** The items of the IVI video lists (search, recommendations, favourites, sliders, series) are [IviVodItem]s. */
typealias IviVideo = IviVodItem
