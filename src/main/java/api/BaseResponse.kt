package api

import base.IviBaseEntity

/** The IVI response base under the name the category and collection entities use. */
typealias BaseResponse = IviBaseEntity
