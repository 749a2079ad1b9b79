/*
 * Draws four black lines that start close together near the middle of the top edge and spread
 * wider apart toward the bottom edge of the canvas.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object FingerboardStringsDraw : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {

        // With width w, i = 1 runs from x = 0.35w to 0.2w and i = 4 from 0.65w to 0.8w, so the gap
        // between lines grows from w/10 to w/5.
        for (i in 1 until 5) {
            canvas.drawLine(
                color = Color.Black,
                start = Offset(canvas.size.width / 4 + (canvas.size.width / 10) * i, 0f),
                end = Offset(
                    canvas.size.width / 5 * i,
                    canvas.size.height
                ),
                strokeWidth = canvas.run { lineHeight.toPx() }
            )

        }
    }
}
