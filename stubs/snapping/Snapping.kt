// Stand-in for the UI library's snap fling: its approach animation, the decay it runs and its outcome.
package snapping

import animation.AnimationState
import animation.DecaySpec
import androidx.compose.runtime.withFrameNanos
import functions.UnaryCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import scrolling.ScrollHandle

interface AnimateContinuation : Continuation<Any?>

interface SnapApproach {
    fun animateValue(
        scope: ScrollHandle?,
        offset: Float,
        velocity: Float,
        onStep: UnaryCallback?,
        continuation: AnimateContinuation?,
    ): Any?
}

// remainingOffset is the part of the offset that the animation did not scroll.
class AnimationOutcome(val remainingOffset: Float, val state: AnimationState)

object SnapAnimations {
    // Runs the decay on the frame clock of the continuation's context; returns the suspension
    // marker while it waits for a frame, and resumes the continuation with the outcome later.
    @JvmStatic
    fun animateDecay(
        scope: ScrollHandle?,
        offset: Float,
        state: AnimationState,
        spec: DecaySpec,
        onStep: UnaryCallback?,
        continuation: AnimateContinuation?,
    ): Any? {
        val block: suspend () -> AnimationOutcome = { decay(scope!!, offset, state, spec, onStep) }
        return block.startCoroutineUninterceptedOrReturn(continuation!!)
    }

    // Each frame scrolls by the decay's progress; it stops at the offset, at the decay's end, or
    // when the scroll consumes less than it was given.
    private suspend fun decay(scope: ScrollHandle, offset: Float, state: AnimationState, spec: DecaySpec, onStep: UnaryCallback?): AnimationOutcome {
        val start = state.value
        val velocity = state.velocity
        val duration = spec.durationNanos(velocity)
        var startTime = -1L
        var moved = 0f
        var running = true
        while (running) {
            withFrameNanos { now ->
                if (startTime < 0) startTime = now
                val time = now - startTime
                var target = spec.valueAt(time, start, velocity) - start
                running = time < duration
                if (abs(target) >= abs(offset)) {
                    target = offset
                    running = false
                }
                val delta = target - moved
                val consumed = scope.scrollBy(delta)
                moved += consumed
                state.value = start + moved
                state.velocity = if (running) spec.velocityAt(time, velocity) else 0f
                onStep?.invoke(offset - moved)
                if (abs(delta - consumed) > 0.5f) running = false
            }
        }
        return AnimationOutcome(offset - moved, state)
    }
}
