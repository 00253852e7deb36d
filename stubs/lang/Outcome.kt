// Stand-in for kotlin.Result's boxing, which Java cannot reach (its constructor is private).
package lang

object Outcome {
    /** Wraps a raw result (a value, or a failure made by ResultKt.createFailure) as a kotlin.Result. */
    @JvmStatic
    fun box(raw: Any?): Any = Result.success(raw)
}
