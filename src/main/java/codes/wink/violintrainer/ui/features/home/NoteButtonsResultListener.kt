/*
 * Flashes a shared colour state green for a right answer or red for a wrong one. After 350 ms a
 * reset is posted to the main looper, which sets the colour back to the given default.
 */
package codes.wink.violintrainer.ui.features.home

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class NoteButtonsResultListener(
    private val color: MutableState<Color>,
    private val defaultColor: Color
) : (Boolean) -> Unit {
    override fun invoke(isRight: Boolean) {
        color.value = if (isRight) Color.Green else Color.Red

        // Restore the default colour after a short flash
        Handler(Looper.getMainLooper()).postDelayed(
            { color.value = defaultColor },
            350
        )
    }
}
