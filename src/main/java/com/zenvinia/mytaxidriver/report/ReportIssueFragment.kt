package com.zenvinia.mytaxidriver.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.maplibre.report.LoadingButtonState
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.log.LogViewModel

class ReportIssueFragment : Fragment() {

    /**
     * Scoped to this fragment, so the report draft, picked images and send state survive
     * configuration changes but not leaving the screen.
     */
    private val logViewModel: LogViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[LogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than window detach, so it
        // is disposed with the view even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DriverAppTheme {
                // The picker caps one selection at five images and returns an empty list when
                // cancelled.
                val pickMultipleMedia = rememberLauncherForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(5)
                ) { uris ->
                    if (uris.isNotEmpty()) {
                        logViewModel.pickImages(uris)
                    }
                }

                ReportIssueScreen(
                    state = logViewModel.reportState.value,
                    issues = logViewModel.selectedImageUris.value,
                    onBackClick = {
                        findNavController().navigateUp()
                    },
                    text = logViewModel.issueTitle.value,
                    onTextChange = logViewModel::onIssueTitleChanged,
                    onPhotoPickClick = {
                        pickMultipleMedia.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    },
                    onDeleteClick = logViewModel::removeImage,
                    onSendClick = {
                        logViewModel.uploadBugReport()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resetting to NormalState takes the send button out of its loading state so the user can
        // retry after the error toast.
        logViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.error_occured, Toast.LENGTH_SHORT).show()
            logViewModel.reportState.value = LoadingButtonState.NormalState
        }

        logViewModel.reportResponseLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                // Hand the result back to the previous screen before leaving
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("report_sent", result)
                findNavController().navigateUp()
            }
        }
    }
}
