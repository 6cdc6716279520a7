/*
 * Holds either a success value or a Failure wrapping a Throwable in one untyped field, and the
 * private constructor leaves success and failure as the only ways to build one. isSuccess,
 * isFailure, materialize and map all branch on whether that field is a Failure.
 */
package com.zenneza.diyemoji.emojisticker.utils

class ResultResponse<T : Any> private constructor(
    val value: Any?
) {

    public val isSuccess: Boolean get() = value !is Failure

    public val isFailure: Boolean get() = value is Failure

    public inline fun materialize(
        onFailure: (exception: Throwable) -> T
    ): T =
        when (value) {
            is Failure -> onFailure(value.error)
            else -> value as T
        }

    public inline fun <U : Any> map(
        f: (T) -> U
    ): ResultResponse<U> =
        when (value) {
            is Failure -> failure(value.error)
            else -> success(f(value as T))
        }

    class Failure(
        val error: Throwable
    )

    public companion object {

        fun <T : Any> success(value: T): ResultResponse<T> =
            ResultResponse(value)

        fun <T : Any> failure(
            error: Throwable
        ): ResultResponse<T> =
            ResultResponse(Failure(error))
    }
}
