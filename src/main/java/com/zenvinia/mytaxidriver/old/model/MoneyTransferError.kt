/*
 * Wraps an error type string that is set only through the constructor and cannot be read from
 * outside.
 */
package com.zenvinia.mytaxidriver.old.model

class MoneyTransferError {
    private var type: String? = null


    constructor(type: String?) {
        this.type = type
    }

}
