package dev.ixtetec.inveditormc.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys are the capitalised names Color and Pattern, as the game writes them.
 */
@Serializable
class PatternItem(@SerialName("Color") val color: Int = 0, @SerialName("Pattern") val pattern: String = "null")
