/*
 * Draws one horizontal black line at y = lineSize, overhanging both sides of the canvas by a third
 * of lineSize.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object NotePartialPentagramDraw : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val lineSizePx = canvas.run { lineSize.toPx() }

        // With lineSize at 30 px, the line spans x = -10 to width + 10 at y = 30.
        canvas.drawLine(
            color = Color.Black,
            start = Offset(-(lineSizePx / 3), lineSizePx),
            end = Offset(canvas.size.width + lineSizePx / 3, lineSizePx),
            strokeWidth = canvas.run { lineHeight.toPx() }
        )
    }
}
