/*
 * Tags distinguishing home warnings: info/diagnostics, low balance, and missing card.
 */
package com.zenvinia.mytaxidriver.main.domain.model

enum class HomeWarningTypes {
    Info, LowBalance, CardNotAdded
}
