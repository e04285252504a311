/*
 * Hosts a Compose form where the driver types an issue description, attaches up to five images and
 * sends a bug report through LogViewModel. The fragment reads the view model's title, picked
 * images and report state into the stateless ReportIssueScreen. Every edit, pick, delete and send
 * goes back to the view model; only back navigation is handled in the fragment. Results come back
 * over two LiveData streams observed in onViewCreated. An error shows a toast and resets the
 * button state, and a true result writes "report_sent" into the previous back stack entry before
 * navigating up. While the report state is anything other than NormalState, the screen's inputs
 * are disabled.
 */
package com.zenvinia.mytaxidriver.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.maplibre.report.Issue
import com.zenvinia.mytaxidriver.maplibre.report.LoadingButtonState
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.log.LogViewModel

class ReportIssueFragment : Fragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the composition and the
     * LiveData observers share one instance.
     */
    private val logViewModel: LogViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[LogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle owner, so it is torn down
        // with the fragment's view and not kept alive by the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DriverAppTheme {
                // The launcher is registered inside the composition, and the contract caps the
                // selection at 5 images. The callback gets an empty list when the picker is
                // dismissed without a choice, and that case is not forwarded, so the current
                // selection stays as it is.
                val pickMultipleMedia = rememberLauncherForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(5)
                ) { uris ->
                    if (uris.isNotEmpty()) {
                        logViewModel.pickImages(uris)
                    }
                }

                // The screen gets plain values read from the view model's holders on each
                // composition and callbacks that route back to it.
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

        // Observing with viewLifecycleOwner removes both observers when the view is destroyed.
        // Resetting reportState to NormalState re-enables every input, because ReportIssueScreen
        // treats only that state as idle.
        logViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.error_occured, Toast.LENGTH_SHORT).show()
            logViewModel.reportState.value = LoadingButtonState.NormalState
        }

        // A false result is ignored, which leaves the user on the form.
        logViewModel.reportResponseLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                // Hand the result back to the previous screen before leaving
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("report_sent", result)
                // This must run after the value is set: once the screen has navigated up,
                // previousBackStackEntry no longer points at the screen that should receive
                // "report_sent".
                findNavController().navigateUp()
            }
        }
    }
}

/**
 * Derives one isIdle flag from the report state and uses it to lock the back button, text field,
 * photo picker and delete buttons while a report is in progress. Sending is allowed when there is
 * text or at least one image. For example, empty text with one image still enables it.
 */
@Composable
fun ReportIssueScreen(
    state: LoadingButtonState = LoadingButtonState.NormalState,
    issues: List<Issue> = emptyList(),
    onBackClick: () -> Unit = {},
    text: String = "",
    onTextChange: (String) -> Unit = {},
    onPhotoPickClick: () -> Unit = {},
    onDeleteClick: (Issue) -> Unit = {},
    onSendClick: () -> Unit = {},
) {
    val isIdle = state == LoadingButtonState.NormalState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = AppTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBarSection(isClickEnabled = isIdle, onClick = onBackClick)
        Spacer(modifier = Modifier.height(16.dp))
        FormInputSection(text = text, isEnabled = isIdle, onTextChange = onTextChange)
        Spacer(modifier = Modifier.height(12.dp))
        PhotoPickSection(isEnabled = isIdle, onClick = onPhotoPickClick)
        Spacer(modifier = Modifier.height(24.dp))
        // weight(1f) gives the list all height left after the fixed sections, which keeps the send
        // button pinned at the bottom however many images are listed.
        IssueListSection(issues = issues, modifier = Modifier.weight(1f), isEnabled = isIdle, onDeleteClick = onDeleteClick)
        Spacer(modifier = Modifier.height(16.dp))
        // The send section is not gated by isIdle. It receives the raw state, and its isEnabled
        // depends only on content.
        SendReportSection(
            state = state,
            isEnabled = issues.isNotEmpty() or text.isNotEmpty(),
            onClick = onSendClick
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Renders the screen with all defaults: idle state, empty text, no images, and the send button in
 * its empty variant.
 */
@PreviewLightDark
@Composable
private fun PreviewReportIssueScreen() {
    DriverAppPreviewTheme {
        ReportIssueScreen()
    }
}

/**
 * Insets are zeroed because the parent Column already applies systemBarsPadding, so the bar would
 * otherwise be padded twice.
 */
@Composable
fun TopAppBarSection(isClickEnabled: Boolean = true, onClick: () -> Unit = {}) {
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(R.string.title_issues)) },
        navigationIcon = {
            IconButton(
                onClick = {
                    onClick()
                },
                enabled = isClickEnabled
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Menu",
                )
            }
        },
        windowInsets = WindowInsets(0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colorScheme.backgroundPrimary
        )
    )
}

@Composable
fun FormInputSection(text: String, isEnabled: Boolean = true, onTextChange: (String) -> Unit = {}) {
    // The label is shown only while the text is empty, which makes it act as a placeholder.
    TextField(
        value = text,
        onValueChange = { newText ->
            // Only non-whitespace characters count towards the length limit
            if (newText.replace(Regex("\\s"), "").length <= 350) {
                onTextChange.invoke(newText)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        enabled = isEnabled,
        readOnly = false,
        textStyle = AppTheme.typography.labelLarge,
        label = { if (text.isEmpty()) Text(text = stringResource(R.string.title_error), color = AppTheme.colorScheme.contentSecondary, style = AppTheme.typography.labelLarge) },
        isError = false,
        singleLine = false,
        maxLines = 10,
        minLines = 4,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.colorScheme.contentPrimary,
            focusedContainerColor = AppTheme.colorScheme.backgroundUpSecondary,
            unfocusedContainerColor = AppTheme.colorScheme.backgroundUpSecondary,
            disabledContainerColor = AppTheme.colorScheme.backgroundUpSecondary,
            cursorColor = AppTheme.colorScheme.contentPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

@Composable
fun PhotoPickSection(isEnabled: Boolean = true, onClick: () -> Unit = {}) {
    // When enabled, the container uses the accent colour at 10% alpha. When disabled, it falls
    // back to the same background as the text field.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.contentColorFulAccent.copy(0.1f),
            disabledContainerColor = AppTheme.colorScheme.backgroundUpSecondary,
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_picture), contentDescription = "photo", tint = AppTheme.colorScheme.contentPrimary)
            Text(
                text = stringResource(R.string.title_photo_add),
                style = AppTheme.typography.titleMedium,
                color = AppTheme.colorScheme.contentPrimary,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            Icon(imageVector = Icons.Default.AddCircle, contentDescription = "add", tint = AppTheme.colorScheme.contentPrimary)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IssueListSection(issues: List<Issue>, modifier: Modifier, isEnabled: Boolean = true, onDeleteClick: (Issue) -> Unit = {}) {
    // Spacing is applied between items only, and each item adds its own 16.dp horizontal padding.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys come from issue.img, so every issue in the list needs a distinct img value, as
        // LazyColumn requires unique keys. The keys also let animateItem animate an item as it is
        // added or removed instead of rebinding rows by position.
        items(
            count = issues.size,
            key = { issues[it].img }
        ) {
            val issue = issues[it]
            IssueItem(
                issue = issue,
                modifier = Modifier.animateItem(),
                isEnabled = isEnabled,
                onDeleteClick = onDeleteClick
            )
        }
    }
}

/**
 * Shows one picked image as a bordered row with its img string, cut to one line with an ellipsis,
 * and a delete button. The delete button passes the whole Issue back so the caller can remove it.
 */
@Composable
private fun IssueItem(issue: Issue, modifier: Modifier = Modifier, isEnabled: Boolean = true, onDeleteClick: (Issue) -> Unit = {}) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(2.dp, AppTheme.colorScheme.outlinePrimary, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_picture),
                contentDescription = "Selected photo",
                modifier = Modifier.padding(end = 8.dp),
                tint = AppTheme.colorScheme.contentPrimary
            )
            Text(
                text = issue.img,
                modifier = Modifier.weight(1f),
                color = AppTheme.colorScheme.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.titleSmall
            )
            IconButton(
                onClick = { onDeleteClick(issue) },
                modifier = Modifier.size(24.dp),
                enabled = isEnabled
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "delete", tint = AppTheme.colorScheme.contentPrimary)
            }
        }
    }
}

@Composable
fun SendReportSection(state: LoadingButtonState, isEnabled: Boolean = false, onClick: () -> Unit = {}) {
    // isEnabled picks which label the button shows and whether a tap is passed on.
    val btnText = stringResource(id = if (isEnabled) R.string.send_report else R.string.send_report_empty)
    // When isEnabled is false the tap is swallowed here, but the button itself stays active and
    // only its label changes. The loading animation is driven solely by state.
    AnimatedLoadingButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = state,
        text = btnText,
        onClick = { if (isEnabled) onClick() },
    )
}
