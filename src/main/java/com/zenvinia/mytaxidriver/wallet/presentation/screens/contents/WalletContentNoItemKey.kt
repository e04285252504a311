/*
 * Key function that ignores its item and always returns null.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

object WalletContentNoItemKey : (Any?) -> Nothing? by ({ _ -> null })
