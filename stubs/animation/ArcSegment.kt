// Stand-in for the animation library's arc spline segment: one arc between two points over a time span.
package animation

class ArcSegment(
    val mode: Int,
    val startTime: Float,
    val endTime: Float,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
)
