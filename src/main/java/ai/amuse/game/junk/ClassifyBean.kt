/*
 * Holds an immutable, serializable pair of an integer id and a name.
 */
package ai.amuse.game.junk

import java.io.Serializable

data class ClassifyBean(
        val id: Int,
        val name: String
) : Serializable
