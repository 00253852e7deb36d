// Stand-in for kotlin-reflect's private lambda that matches the two callables' own type parameters.
package equivalence

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class CallableEquivalenceCheck(private val first: CallableDescriptor, private val second: CallableDescriptor) :
    (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(a: DeclarationDescriptor?, b: DeclarationDescriptor?): Boolean = a == first && b == second
}
