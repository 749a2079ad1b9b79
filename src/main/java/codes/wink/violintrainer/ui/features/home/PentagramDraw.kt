/*
 * Draws five horizontal black lines across the full width, spaced lineSize apart. The first line
 * sits two lineSize below the top.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object PentagramDraw : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        for (i in 0 until 5) {
            // With lineSize at 20 px, the lines sit at y = 40, 60, 80, 100 and 120.
            val y = canvas.run { (lineSize * 2).toPx() } +
                    (canvas.run { lineSize.toPx() } * i)

            canvas.drawLine(
                color = Color.Black,
                start = Offset(0f, y),
                end = Offset(canvas.size.width, y),
                strokeWidth = canvas.run { lineHeight.toPx() }
            )
        }
    }
}
