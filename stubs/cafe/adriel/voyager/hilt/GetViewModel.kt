// Stands in for voyager-hilt (cafe.adriel.voyager:voyager-hilt, not served): Screen.getViewModel, a
// view model kept in the screen's own ViewModelStore and made by Hilt's view-model factory.
package cafe.adriel.voyager.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen

@Composable
inline fun <reified T : ViewModel> Screen.getViewModel(): T {
    val context = LocalContext.current
    // Inside a Navigator this is the screen's lifecycle owner, so each screen keeps its own view models.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner for screen $key" }
    val factory = remember(owner) {
        HiltViewModelFactory(context, (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
    }
    return viewModel(viewModelStoreOwner = owner, factory = factory)
}
