/*
 * Wraps app content in the default Material 3 theme, with no custom colours.
 */
package codes.wink.violintrainer.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ViolinTrainerTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
