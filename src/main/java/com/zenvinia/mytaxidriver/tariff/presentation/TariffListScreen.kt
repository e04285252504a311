/*
 * Shows a fragment whose Compose UI lists tariffs from a view model's state and sends save or back
 * intents to it. onCreateView builds a ComposeView that gets the view model through
 * ViewModelProvider, collects its uiStateFlow as State, and passes that State and onEventDispatch
 * into TariffScreenContent. TariffScreenContent reports errors, shows loading spinners, draws a
 * TariffListItem row for each tariff and a save button. Each composition copies the state's list
 * into tariffList so the button's click handler can read it. One TariffEnabledListJson instance is
 * shared by every row and by the Save intent, and TariffListPreview feeds a fixed list through the
 * same content.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.ErrorHolder
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.presentation.impl.TariffViewModelImpl
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names BaseFragmentComposable as the real base class, and Hilt generates
 * Hilt_TariffListScreen extending it, so the fragment extends that generated type.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class TariffListScreen : Hilt_TariffListScreen() {

    /**
     * Holds the list from the latest composition; it is a plain field, not Compose state, so
     * writing it triggers no recomposition, and the button's onClick reads it to choose between
     * Save and Back.
     */
    private var tariffList = listOf<Tariff>()

    /**
     * Created once per fragment; the same instance goes to every row and into the Save intent, so
     * anything the rows put in it is still there when the save runs.
     */
    val tariffEnabledListJson = TariffEnabledListJson()

    /**
     * Takes the State holder rather than its value, so each read of uiState.value below subscribes
     * its scope and a new state emission recomposes it.
     */
    @Composable
    fun TariffScreenContent(
        uiState: State<TariffContract.UiState>,
        event: (intent: TariffContract.Intent) -> Unit,
    ) {
        Scaffold(
            topBar = {
                TariffCenterAlignedTopAppBar(event)
            },
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Errors are observed only while baseActivity is non-null; ErrorHolder bundles the
                // state's message, messageRes and error for ObserveErrors.
                baseActivity?.let {
                    with(uiState.value) {
                        ObserveErrors(baseActivity!!, ErrorHolder(message, messageRes, error))
                    }
                }
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // isLoading is compared with == true, so a null value counts as not loading.
                    if (uiState.value.isLoading == true) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            CircularProgressIndicator(
                                Modifier.align(Alignment.Center),
                                color = MaterialTheme.colorScheme.secondary,
                            )
                        }
                    }
                    // A null list becomes empty. For example, with list = null, tariffList is
                    // empty and the button sends Intent.Back instead of Save.
                    tariffList = uiState.value.list ?: listOf()

                    // weight(1f) gives the list only the height left after the spacer and the
                    // button, so the button stays below the rows.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = rememberLazyListState(),
                    ) {
                        // Read from the state here: the list's content is built again only when a
                        // state it reads changes, and tariffList is no state.
                        items(uiState.value.list ?: listOf()) { item ->
                            TariffListItem(item, tariffEnabledListJson)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Chooses the intent from tariffList at click time. With the preview's 21
                    // tariffs this sends Save; with an empty or null list it sends Back.
                    Button(
                        onClick = {
                            if (tariffList.isNotEmpty()) {
                                // Sends the same tariffEnabledListJson instance that every row
                                // received; the save fills it from the list's enabled tariffs.
                                event(TariffContract.Intent.Save(tariffList, tariffEnabledListJson))
                            } else
                                event(TariffContract.Intent.Back)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = MaterialTheme.colorScheme.primary,
                        ),
                    ) {
                        // While loading, a 24dp spinner is drawn beside the Save text; the text
                        // stays.
                        if (uiState.value.isLoading == true) {
                            CircularProgressIndicator(
                                modifier = Modifier.then(Modifier.size(24.dp)),
                                color = MaterialTheme.colorScheme.secondary,
                            )
                        }
                        Text(
                            text = stringResource(R.string.save),
                            modifier = Modifier.padding(vertical = 6.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the content with sample data only; it never reaches a view model.
     */
    @Preview(showBackground = true)
    @Composable
    fun TariffListPreview() {
        // Builds 21 tariffs: one uncontrolled tariff with isEnabled = 1, then 20 controlled ones.
        val list = ArrayList<Tariff>().apply {
            add(
                Tariff(
                    id = 0,
                    name = "Tariff Asosiy",
                    alias = "#0",
                    isControlled = 0,
                    isEnabled = 1,
                    minimalCost = 1231,
                    includedKilometers = 1,
                    includedSeconds = 1,
                    includedWaitingCost = 1,
                    sumPerKmCity = 0,
                    sumPerKmCountry = 0,
                    surgePrice = 0,
                ),
            )
            // isEnabled = i % 2 alternates, so i = 1 gives 1 and i = 2 gives 0, leaving 10 enabled
            // and 10 disabled rows.
            for (i in 1..20) {
                add(
                    Tariff(
                        id = 0,
                        name = "Tariff $i",
                        alias = "$i",
                        isControlled = 1,
                        isEnabled = i % 2,
                        minimalCost = 1231,
                        includedKilometers = 1,
                        includedSeconds = 1,
                        includedWaitingCost = 1,
                        sumPerKmCity = 1,
                        sumPerKmCountry = 1,
                        surgePrice = 0,
                    ),
                )
            }
        }
        MyTaxiDriverTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
            ) {
                // remember keeps the same MutableState across recompositions, and it is passed as
                // State, the same type the real screen gets from collectAsState.
                val uiState = remember {
                    mutableStateOf(
                        TariffContract.UiState(
                            isLoading = false,
                            list = list,
                        ),
                    )
                }

                // event = {} drops every intent, so taps in the preview do nothing.
                TariffScreenContent(
                    uiState,
                    event = {},
                )
            }
        }
    }

    /**
     * Returns the ComposeView built by contentView; the strategy disposes the composition when the
     * fragment's view lifecycle is destroyed, not the fragment's own lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
            MyTaxiDriverTheme {

                // The lazy delegate is declared inside the composable lambda, but
                // ViewModelProvider scoped to this fragment returns the instance already in the
                // fragment's store, so each recomposition gets the same view model.
                val viewModel: TariffViewModel by lazyNotThreadSafe {
                    ViewModelProvider(this@TariffListScreen).get(
                        TariffViewModelImpl::class.java,
                    )
                }

                // collectAsState updates the returned State on each emission of uiStateFlow, which
                // recomposes the reads inside TariffScreenContent.
                val uiState = viewModel.uiStateFlow.collectAsState()
                // Every intent from the screen, Save or Back, goes to the view model's
                // onEventDispatch.
                TariffScreenContent(uiState, viewModel::onEventDispatch)
            }
        }
    }
}
