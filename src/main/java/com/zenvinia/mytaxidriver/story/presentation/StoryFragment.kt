/*
 * Shows user stories in a full-height Material bottom sheet dialog whose content is drawn with
 * Compose. The arguments hold either a parcelable list under "story_item" or a numeric "id"
 * string. With an id, onCreate sends ViewStory to the view model, and the composition shows a
 * loader until uiState.viewStoryResponse arrives, then shows that single story. A Voyager
 * Navigator hosts StoryScreen, starting at "story_index" and receiving this fragment. The sheet
 * closes itself when the HAS_ACTIVE_ORDER preference turns true, and each dismissal calls
 * dismissListener with true.
 */
package com.zenvinia.mytaxidriver.story.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.LocalNavigatorSaver
import cafe.adriel.voyager.navigator.parcelableNavigatorSaver
import com.chibatching.kotpref.livedata.asLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUser
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.toStoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import com.zenvinia.mytaxidriver.story.presentation.screens.StoryScreen
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StoryFragment : Hilt_StoryFragment(), Parcelable {

    /**
     * Set from the "id" argument in onCreate; a non-null value selects single-story mode for both
     * the load request and the composition branch, while a non-numeric id yields null through
     * toIntOrNull.
     */
    var storyId: Int? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, in
     * onCreate when an id exists or otherwise during composition.
     */
    val storyViewModel: StoryViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[StoryViewmodelImpl::class.java]
    }
    /**
     * Invoked with true from onDismiss; the default does nothing.
     */
    var dismissListener: (Boolean) -> Unit = {}

    /**
     * Stories used in list mode; stays empty when the argument is absent.
     */
    private var stories: List<StoriesByUserDetailed> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getParcelableArrayList overload, older versions the
        // untyped one; missing arguments or a missing key fall back to an empty list.
        stories = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "story_item",
                    StoriesByUserDetailed::class.java,
                )
            } else {
                arguments?.getParcelableArrayList<StoriesByUserDetailed>("story_item")
            }
            ) ?: emptyList()
        storyId = arguments?.getString("id")?.toIntOrNull()
        // The id is widened for the intent, for example "42" becomes 42 and then 42L.
        storyId?.let { storyViewModel.onEventDispatch(StoryContract.Intent.ViewStory(it.toLong())) }

        if (isAdded) {
            setStyle(STYLE_NORMAL, R.style.EnergyBottomSheetMainStyle)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Runs after the dialog is shown, once the sheet container view can be found.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(dev.b3nedikt.reword.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                setupFullHeight(bottomSheet)

                // Opens the sheet fully; with skipCollapsed set, dragging down hides it instead of
                // stopping at the collapsed height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    /**
     * Edits the existing layout params and assigns them back so the view lays itself out again at
     * full height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        contentView(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        ) {
            DriverAppTheme {
                CompositionLocalProvider(
                    LocalNavigatorSaver provides parcelableNavigatorSaver(),
                ) {
                    // Collection pauses while the view lifecycle is below STARTED.
                    val uiState by storyViewModel.uiStateFlow.collectAsStateWithLifecycle()

                    // Falls back to 0 when there are no arguments or the key is missing.
                    val storyIndex = arguments?.getInt("story_index") ?: 0
                    // A single story opened by id is shown only after it has been loaded
                    if (storyId != null && uiState.viewStoryResponse == null) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppTheme.colorScheme.backgroundPrimary),
                            contentAlignment = Alignment.Center,
                        ) {
                            BaseLoading(true)
                        }
                    } else {
                        // This branch runs only when there is no id or the response has loaded, so
                        // in id mode the list wraps the loaded response.
                        val storiesByUser =
                            if (storyId != null) {
                                StoriesByUser(
                                    listOfNotNull(
                                        uiState.viewStoryResponse?.toStoriesByUserDetailed(),
                                    ),
                                )
                            } else {
                                StoriesByUser(stories)
                            }

                        // Navigator state is saved with the parcelable saver provided above.
                        Navigator(StoryScreen(storyIndex, this, storiesByUser))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed; an
        // order becoming active closes the sheet.
        CommonPrefModel.asLiveData(CommonPrefModel::HAS_ACTIVE_ORDER)
            .observe(viewLifecycleOwner) { hasActiveOrder ->
                if (hasActiveOrder) {
                    dismiss()
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the active-order one above.
        dismissListener.invoke(true)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the single int 1 and no fragment state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<StoryFragment> {
        override fun createFromParcel(parcel: Parcel): StoryFragment {
            // Consumes that int and returns a new instance, so storyId is null, stories is empty
            // and the listener is a no-op.
            parcel.readInt()
            return StoryFragment()
        }

        override fun newArray(size: Int): Array<StoryFragment?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryFragment> = Creator()
    }
}
