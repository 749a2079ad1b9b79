/*
 * Stores a call to MusicSheet as a composable lambda value.
 */
package codes.wink.violintrainer.ui.features.home

import androidx.compose.runtime.Composable

val musicSheetContent: @Composable () -> Unit = {
    MusicSheet()
}
