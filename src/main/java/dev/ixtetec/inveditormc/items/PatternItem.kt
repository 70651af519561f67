package dev.ixtetec.inveditormc.items

import kotlinx.serialization.Serializable

/**
 * The capitalised property names Color and Pattern become the serialized keys exactly as written.
 */
@Serializable
class PatternItem(val Color: Int = 0, val Pattern: String = "null")
