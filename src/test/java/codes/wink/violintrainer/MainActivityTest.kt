/*
 * Robolectric tests drive MainActivity through a Compose rule and read the activity-scoped
 * HomeViewModel state after each tap. They cover the start screen, a wrong guess, a full round of
 * right guesses, and the button's colour flash.
 */
package codes.wink.violintrainer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import codes.wink.violintrainer.data.Note
import codes.wink.violintrainer.data.SCORE_INCREASE
import codes.wink.violintrainer.ui.features.home.HomeUiState
import codes.wink.violintrainer.ui.features.home.HomeViewModel
import codes.wink.violintrainer.ui.features.home.NoteButtonsResultListener
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The getter fetches the current value on every read, so it reflects the last tap.
     */
    private val state: HomeUiState
        get() = ViewModelProvider(compose.activity)[HomeViewModel::class.java].uiState.value

    /** Taps the button of [note]; the buttons stand in Note.list order, several under one name. */
    private fun tap(note: Note) {
        val sameName = Note.list.filter { it.displayName == note.displayName }
        // If Note.list holds two notes with one name, the second note's button is the second node
        // carrying that text.
        compose.onAllNodesWithText(note.displayName)[sameName.indexOf(note)].performClick()
        // Waiting lets the click's state change land before the assertions.
        compose.waitForIdle()
    }

    @Test
    fun startShowsTheClefAndTwentyNoteButtons() {
        compose.onNodeWithContentDescription("Chiave di violino").assertIsDisplayed()
        compose.onAllNodesWithContentDescription("Note").onFirst().assertIsDisplayed()
        Note.list.groupBy { it.displayName }.forEach { (name, notes) ->
            val buttons = compose.onAllNodesWithText(name).assertCountEquals(notes.size)
            notes.indices.forEach { buttons[it].assertIsDisplayed() }
        }

        // The drawn screen is written to target/screen.png, relative to the working folder, for
        // inspection only.
        val screen = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aWrongGuessMovesNothing() {
        val before = state
        val current = before.notes[before.currentNoteIndex]
        // Every note's name stands at another staff position too: an octave away is still wrong.
        tap(Note.list.first { it.displayName == current.displayName && it.sheetPosition != current.sheetPosition })
        // HomeUiState is compared by value, so index, score and notes must all be unchanged.
        assertEquals(before, state)
    }

    @Test
    fun eachRightGuessScoresAndMovesOnThenANewRoundStarts() {
        val round = state.notes
        round.forEachIndexed { index, note ->
            assertEquals(index, state.currentNoteIndex)
            // LA_0 and RE_4 share a staff position, so the other fingering counts as right.
            tap(when (note) { Note.LA_0 -> Note.RE_4; Note.RE_4 -> Note.LA_0; else -> note })
            // After the third right guess the score is 3 * SCORE_INCREASE.
            assertEquals((index + 1) * SCORE_INCREASE, state.score)
        }
        assertEquals(0, state.currentNoteIndex)
        // After the last note a fresh state holds a new list, back at index 0, that still covers
        // every note.
        assertNotSame(round, state.notes)
        assertEquals(Note.list.toSet(), state.notes.toSet())
    }

    @Test
    fun aTappedButtonFlashesGreenOrRedThenTakesItsColourAgain() {
        val color = mutableStateOf(Color.Blue)
        listOf(true to Color.Green, false to Color.Red).forEach { (isRight, flash) ->
            NoteButtonsResultListener(color, Color.Blue)(isRight)
            assertEquals(flash, color.value)
            // Advancing the main looper 350 ms runs the delayed task that restores the colour.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
            assertEquals(Color.Blue, color.value)
        }
    }
}
