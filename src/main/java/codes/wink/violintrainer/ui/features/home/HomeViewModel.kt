package codes.wink.violintrainer.ui.features.home

import androidx.lifecycle.ViewModel
import codes.wink.violintrainer.data.Note
import codes.wink.violintrainer.data.SCORE_INCREASE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    val allNoteList: List<Note> = Note.list

    /**
     * A guess is right when it names the current note's staff position, so either fingering of a
     * shared position counts. A right guess scores and moves on, starting a new round after the
     * last note; a wrong one changes nothing.
     */
    fun onUserGuess(note: Note, onResult: (Boolean) -> Unit) {
        // One snapshot, so the comparison and the copy use the same notes and index.
        val state = _uiState.value
        val isRight = note.sheetPosition == state.notes[state.currentNoteIndex].sheetPosition
        if (isRight) {
            val score = state.score + SCORE_INCREASE
            val nextIndex = state.currentNoteIndex + 1
            _uiState.value = if (nextIndex < state.notes.size) {
                state.copy(currentNoteIndex = nextIndex, score = score)
            } else {
                // Only the score carries over; every other field takes its HomeUiState default.
                HomeUiState(score = score)
            }
        }
        // Called for both outcomes, after the state update.
        onResult(isRight)
    }
}
