package codes.wink.violintrainer.ui.features.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object NotePartialPentagramDraw : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val lineHeightPx = canvas.run { lineSize.toPx() }

        // A ledger line one lineSize from the top. It overhangs each side by a third of lineSize
        // so it shows past the note head.
        canvas.drawLine(
            color = Color.Black,
            start = Offset(-(canvas.run { lineSize.toPx() } / 3), lineHeightPx),
            end = Offset(canvas.size.width + canvas.run { lineSize.toPx() } / 3, lineHeightPx),
            strokeWidth = canvas.run { lineHeight.toPx() }
        )
    }
}
