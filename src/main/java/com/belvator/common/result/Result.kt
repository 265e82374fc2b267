/*
 * Sealed result wrapper: Success holds data, Error holds a message plus optional data, and Loading
 * holds optional data.
 */
package com.belvator.common.result

sealed class Result<T>(val data: T?, val message: String?) {
    class Success<T>(data: T) : Result<T>(data, null)
    class Error<T>(message: String, data: T? = null) : Result<T>(data, message)
    class Loading<T>(data: T? = null) : Result<T>(data, null)
}
