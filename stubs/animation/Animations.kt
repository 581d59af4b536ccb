// Stand-in for the animation library's per-index spec source, float decay spec and animation state.
package animation

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

interface AnimationSource {
    fun get(index: Int): FloatSpec?
}

class AnimationState(var value: Float, var velocity: Float)

object AnimationStates {
    // defaults is the bit mask of the arguments left at their defaults; a state here has no others.
    @JvmStatic
    fun create(value: Float, velocity: Float, defaults: Int) = AnimationState(value, velocity)
}

// Exponential decay: the velocity falls by e^(friction * seconds) and the animation ends once it
// is below the threshold.
class DecaySpec(frictionMultiplier: Float = 1f, private val velocityThreshold: Float = 0.1f) {
    private val friction = -4.2f * frictionMultiplier

    fun valueAt(nanos: Long, start: Float, velocity: Float) =
        start + velocity / friction * (exp(friction * nanos / 1e9f) - 1f)

    fun velocityAt(nanos: Long, velocity: Float) = velocity * exp(friction * nanos / 1e9f)

    fun durationNanos(velocity: Float): Long =
        if (abs(velocity) <= velocityThreshold) 0L else (ln(velocityThreshold / abs(velocity)) / friction * 1e9).toLong()
}
