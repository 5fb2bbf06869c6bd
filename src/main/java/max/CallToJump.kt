package max

import java.io.Serializable

/** A call of the user's on another device that can be moved (jumped) to this one; [id] is its remote id. */
class CallToJump(@JvmField val id: String) : Serializable {
    override fun toString(): String = "CallToJump(id=$id)"
}
