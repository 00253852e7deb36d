/*
 * Turns a KotlinType into text via its toString, through one shared instance.
 */
package bidon.bigo.adapter

import kotlin.jvm.internal.Lambda

class TypeToStringLambda(arity: Int) : Lambda<CharSequence>(arity), Function1<KotlinType, CharSequence> {
    override fun invoke(type: KotlinType): CharSequence = type.toString()

    companion object {
        @JvmField
        val TO_STRING = TypeToStringLambda(1)
    }
}
