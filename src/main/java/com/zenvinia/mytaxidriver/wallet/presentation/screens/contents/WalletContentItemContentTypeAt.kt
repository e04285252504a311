package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

/** Maps a list position to the content type of the item stored there. */
class WalletContentItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by ({ index -> contentType(items[index]) })
