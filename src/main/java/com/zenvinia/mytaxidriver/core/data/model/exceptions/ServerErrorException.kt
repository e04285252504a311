/*
 * Throwable with no message or cause, told apart only by its type.
 */
package com.zenvinia.mytaxidriver.core.data.model.exceptions

class ServerErrorException : Throwable()
