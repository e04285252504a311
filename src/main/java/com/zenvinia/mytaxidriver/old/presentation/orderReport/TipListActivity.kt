package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.orderReport.ui.theme.Mytaxidriver3Theme

class TipListActivity : ComponentActivity() {

    private val tipViewModelStore = ViewModelStore()

    /**
     * Built on first read, which happens inside the composition on the main thread.
     */
    val viewModel by lazyNotThreadSafe {
        // A fresh ViewModelStore is made per instance rather than the activity's own, so every new
        // activity instance, including one recreated after rotation, gets its own TipViewModel.
        ViewModelProvider(
            tipViewModelStore,
            AndroidViewModelFactory.getInstance(MyTaxiDriver.application),
        )[TipViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        tipViewModelStore.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Mytaxidriver3Theme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(id = R.string.chipTips)) },
                            navigationIcon = {
                                IconButton(
                                    onClick = { onBackPressed() },
                                ) {
                                    Icon(
                                        Icons.Filled.ArrowBack,
                                        contentDescription = "",
                                    )
                                }
                            },
                        )
                    },
                ) { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        color = MaterialTheme.colors.background,
                    ) {
                        // observeAsState starts at null, so nothing is drawn until the first tip
                        // list is posted.
                        viewModel.responseTipLiveData.observeAsState().value?.let {
                            ImageList(it)
                        }
                        // Called from the composable body, so it runs again on each recomposition
                        // of this block, including after each new value arrives.
                        viewModel.getTipList()
                    }
                }
            }
        }
    }
}
