package response

import base.IviBaseEntity

/** The IVI response base under the name the login entity uses. */
typealias BaseResponse = IviBaseEntity
