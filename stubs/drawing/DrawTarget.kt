// Stand-in for the drawing library's draw context: a canvas and the size being drawn into.
package drawing

import android.graphics.Canvas

// size packs the width's float bits in the high 32 bits and the height's in the low 32.
class DrawTarget(private val canvas: Canvas, private var size: Long) {
    fun canvas() = canvas

    fun size() = size

    fun setSize(size: Long) {
        this.size = size
    }
}
