/*
 * Shows the update bottom sheet with the stored upgrade URL and force-update flag, then marks the
 * update as checked on the self-employment view model.
 */
package com.zenvinia.mytaxidriver.main.presentation

import android.os.Bundle
import com.zenvinia.mytaxidriver.force_update.presentation.screen.UpdateBottomSheet
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

internal fun MainActivity.showUpdateSheet(
    canShow: Boolean,
    sheet: UpdateBottomSheet
) {
    if (CommonPrefModel.UPGRADE_URL == "") return
    val bundle = Bundle()
    bundle.putBoolean("force_update", CommonPrefModel.UPGRADE_FORCE_UPDATE)
    bundle.putString("url", CommonPrefModel.UPGRADE_URL)
    // show commits a fragment transaction, which throws once state is saved, so the sheet is
    // skipped then and updateChecked is not called.
    if (!supportFragmentManager.isStateSaved && canShow) {
        sheet.show(supportFragmentManager, "update")
        sheet.arguments = bundle
        checkSelfEmploymentViewModel.updateChecked()
    }
}
