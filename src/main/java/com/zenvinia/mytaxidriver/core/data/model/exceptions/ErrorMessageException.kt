/*
 * Exception that carries only a message string, passed directly to Exception.
 */
package com.zenvinia.mytaxidriver.core.data.model.exceptions

class ErrorMessageException(message: String) : Exception(message)
