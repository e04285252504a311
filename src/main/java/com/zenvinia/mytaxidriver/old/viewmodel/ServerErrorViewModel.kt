/*
 * Adds no state or behavior beyond what CleanableViewModel provides.
 */
package com.zenvinia.mytaxidriver.old.viewmodel

import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class ServerErrorViewModel : CleanableViewModel() {
}
