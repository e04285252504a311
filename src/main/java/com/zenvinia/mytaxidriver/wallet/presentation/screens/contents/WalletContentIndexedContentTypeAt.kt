/*
 * Maps every list position to a null content type.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

class WalletContentIndexedContentTypeAt(
    private val items: List<Any?>,
) : (Int) -> Any? by ({ index -> items[index]?.let { null } })
