package com.zenvinia.mytaxidriver.wallet.util

/** Which content the wallet's bottom sheet shows. */
enum class WalletBottomSheetType { TOP_UP_BALANCE, CARD_INFO }
