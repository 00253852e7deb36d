// Stand-in for kotlin-reflect's FunctionClassKind and KindWithArity of 1.6, whose shape changed in 2.x.
package functions

import kotlin.reflect.jvm.internal.impl.name.FqName

enum class FunctionKind(val packageFqName: FqName, val classNamePrefix: String) {
    Function(FqName("kotlin"), "Function"),
    SuspendFunction(FqName("kotlin.coroutines"), "SuspendFunction"),
    KFunction(FqName("kotlin.reflect"), "KFunction"),
    KSuspendFunction(FqName("kotlin.reflect"), "KSuspendFunction"),
}

data class KindWithArity(val kind: FunctionKind, val arity: Int)
