/*
 * Lays out the trainer's home screen: a staff with a clef image and a row of notes taken from
 * HomeViewModel's state, and below it rows of note buttons, four of them over a drawn fingerboard.
 * MusicSheet collects the view model's uiState and passes its notes and current index to
 * NotesView. The view model's full note list and its onUserGuess function go to ButtonSheetScreen.
 * Each button click calls that handler with the button's note and a listener built from the
 * button's own color state. The shared lineSize unit sets the clef size and the ledger-line
 * offsets.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import codes.wink.violintrainer.R
import codes.wink.violintrainer.data.Note
import codes.wink.violintrainer.ui.theme.ViolinTrainerTheme

/**
 * Spacing unit of the staff; the clef image size and the ledger-line offsets below are multiples
 * of it.
 */
val lineSize = 12.5.dp
val lineHeight = 2.dp
/**
 * Width of the canvas that draws a single note's ledger line.
 */
val keySize = 16.dp

@Composable
fun MusicSheet(gameViewModel: HomeViewModel = viewModel()) {
    // The delegated collectAsState recomposes MusicSheet on every new uiState value, so the staff
    // notes and current index stay in step with the view model.
    val state by gameViewModel.uiState.collectAsState()
    val allNoteList = gameViewModel.allNoteList

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_medium)), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Pentagram and the Row share this Box at TopStart, so the clef and the notes are drawn on
        // top of the staff canvas.
        Box(modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 5.dp), contentAlignment = Alignment.TopStart) {
            Pentagram()
            Row(modifier = Modifier.padding(end = 20.dp), horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top) {
                // With lineSize at 12.5dp, the earlier width fixes the image at 62.5dp wide, and
                // size only adds a height of 12.5 * 8.3 = 103.75dp.
                Image(painter=painterResource(id = R.drawable.violinkey), contentDescription="Chiave di violino", modifier = Modifier.width(lineSize * 5).size(lineSize * 8.3f))
                NotesView(state.notes, state.currentNoteIndex)
            }
        }
        Spacer(modifier = Modifier.height(25.dp))
        // The bound reference makes onUserGuess the handler that every note button calls.
        ButtonSheetScreen(allNoteList, gameViewModel::onUserGuess)
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun TrainerPreview() {
    ViolinTrainerTheme(content = musicSheetContent)
}

@Composable
fun Pentagram() {
    // Filling the width lets the staff run behind the whole clef and note row.
    Canvas(modifier = Modifier.fillMaxWidth(), onDraw = PentagramDraw)
}

@Composable
fun NotePartialPentagram(note: Note, reducer:Dp = 0.dp) {
    // Vertical place of the note's ledger lines, derived from its sheet position
    val offset: Dp = when {
        // Position 0 gets no offset at all, and the reducer is not applied to it.
        note.sheetPosition == 0 -> 0.dp
        // Odd positions sit on a line, even ones in a space. Position 4 gives 12.5/2*4 - 12.5 =
        // 12.5dp; position 3 gives 18.75 - 6.25 = 12.5dp as well, so a neighbouring odd and even
        // position map to the same offset and share their ledger line.
        note.sheetPosition % 2 == 0 -> lineSize / 2 * note.sheetPosition - lineSize - reducer
        else -> lineSize / 2 * note.sheetPosition - lineSize / 2 - reducer
    }

    // The ledger line is drawn one lineSize below the top of a canvas pushed down by the computed
    // offset, so a negative offset from a large reducer would be rejected by padding.
    Canvas(modifier = Modifier
        .width(keySize)
        .padding(top = offset), onDraw = NotePartialPentagramDraw)
}

@Composable
fun NotesView(notes: List<Note>, currentNoteIndex: Int) {
    val listState = rememberLazyListState()

    // Users cannot scroll the row, so it moves only through the scroll effect below.
    LazyRow (modifier = Modifier.fillMaxWidth(), state = listState, horizontalArrangement = Arrangement.SpaceAround, userScrollEnabled = false) {
        // Built once for the whole list, then called for each item with the item scope and its
        // index.
        val content = NotesViewItemContent(notes)
        // The key joins the index and the display name, so the same note appearing twice still
        // produces two different strings.
        items(notes.size, NotesViewKeyLambda({ index, note -> "$index:${note.displayName}" }, notes), NotesViewContentTypeLambda(notes)) { index ->
            content(this, index)
        }
    }

    // Keyed on currentNoteIndex, so each new index cancels any running animation and scrolls until
    // that note is the first visible item.
    LaunchedEffect(currentNoteIndex) {
        listState.animateScrollToItem(currentNoteIndex)
    }
}

@Composable
fun ButtonSheetScreen(noteList: List<Note>, handler: (Note, (Boolean) -> Unit ) -> Unit) {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment= Alignment.CenterHorizontally) {
            // noteList must hold at least 20 notes, because the groups here and below take fixed
            // slices from 0-4 up to 16-20, and a shorter list makes subList throw.
            NoteButtons(noteList.subList(0,4), handler)
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // A light gray fill with the strings drawn over it forms the fingerboard behind the
        // remaining four button rows.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRect(color = Color.LightGray)
            FingerboardStringsDraw(this)
        }
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment= Alignment.CenterHorizontally) {
                NoteButtons(noteList.subList(4,8), handler)
                // These fixed gaps of 150, 10 and 100dp set where each row of four buttons sits on
                // the fingerboard.
                Spacer(modifier = Modifier.height(150.dp))
                NoteButtons(noteList.subList(8,12), handler)
                Spacer(modifier = Modifier.height(10.dp))
                NoteButtons(noteList.subList(12,16), handler)
                Spacer(modifier = Modifier.height(100.dp))
                NoteButtons(noteList.subList(16,20), handler)
            }
        }
    }
}

@Composable
fun NoteButtons(list: List<Note>, handler: (Note, (Boolean) -> Unit) -> Unit) {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        list.forEach {
            val defaultColor = colorResource(R.color.teal_700)
            // This remember is positional, so each button keeps its color state by its place in
            // the forEach, not by its note.
            val color = remember { mutableStateOf(defaultColor) }
            // The container color reads color.value, so a write to that state by the listener
            // recolors only this button; the listener receives the default color as well.
            ElevatedButton(
                onClick = { handler(it, NoteButtonsResultListener(color, defaultColor)) },
                colors = ButtonDefaults.buttonColors(containerColor = color.value)
            ) {
                Text(it.displayName)
            }
        }
    }
}
