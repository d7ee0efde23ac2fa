package api

import base.IviBaseEntity

/** The IVI response base under the name the compilation progress entity uses. */
typealias ApiResponse = IviBaseEntity
