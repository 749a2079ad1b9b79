/*
 * Launches the app's one screen: when the activity is created, it sets a Compose tree that wraps
 * MusicSheet in the app theme and in a full-size surface filled with the theme's background color.
 */
package codes.wink.violintrainer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import codes.wink.violintrainer.ui.features.home.HomeViewModel
import codes.wink.violintrainer.ui.features.home.MusicSheet
import codes.wink.violintrainer.ui.theme.ViolinTrainerTheme

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() is a lazy delegate scoped to this activity, so the HomeViewModel instance
        // is kept across configuration changes.
        val viewModel: HomeViewModel by viewModels()
        setContent {
            ViolinTrainerTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    MusicSheet()
                }
            }
        }
    }
}
