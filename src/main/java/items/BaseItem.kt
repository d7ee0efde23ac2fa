package items

import unnamed.CacheEntry2

/** The base of the channel list entries under the name the Kotlin DTOs use. */
typealias BaseItem = CacheEntry2
