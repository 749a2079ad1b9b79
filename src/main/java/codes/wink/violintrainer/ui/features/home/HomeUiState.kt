/*
 * Holds a shuffled note order, the current index into it and a score.
 */
package codes.wink.violintrainer.ui.features.home

import codes.wink.violintrainer.data.Note

data class HomeUiState(
    val notes: List<Note> = Note.list.shuffled(),
    val currentNoteIndex: Int = 0,
    val score: Int = 0
)
