/*
 * Renders one note in a lazy list row. The note icon is pushed down by half a lineSize for each
 * step of sheetPosition. Notes outside positions 2 to 12 get extra short lines. Moves of the row
 * are animated linearly over two seconds. The index passed in reads from items, so items must be
 * the same list the lazy list was built from.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import codes.wink.violintrainer.R
import codes.wink.violintrainer.data.Note

class NotesViewItemContent(private val items: List<Note>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val note = items[index]

        scope.run {
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(start = 15.dp, top = 0.dp, end = 65.dp, bottom = 0.dp)
                    .animateItemPlacement(
                        animationSpec = tween(
                            durationMillis = 2000,
                            delayMillis = 0,
                            easing = LinearEasing
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Positions 0, 1 and anything from 13 up get one short line drawn at the top of
                // the box. Positions 2 to 12 get none.
                if (note.sheetPosition < 2 || note.sheetPosition > 12) {
                    NotePartialPentagram(note)
                }

                // Above 14, a second call passing lineSize is added, so position 15 draws two
                // lines and 13 or 14 draws one.
                if (note.sheetPosition > 14) {
                    NotePartialPentagram(note, lineSize)
                }

                // With lineSize 10 dp, position 4 gives 20 dp of top padding. The -1.5 dp offset
                // then lifts the icon slightly.
                Icon(
                    painter = painterResource(R.drawable.semibreve),
                    contentDescription = "Note",
                    modifier = Modifier
                        .padding(top = lineSize / 2 * note.sheetPosition)
                        .size(keySize)
                        .offset(y = (-1.5).dp)
                )
            }
        }
    }
}
