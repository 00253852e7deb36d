// Stand-in for kotlin-reflect's type-parameter collection (its internals differ in shape): the parameters that arguments name, through their bounds.
package typeutils

import bidon.bigo.adapter.KotlinType
import declarations.TypeParameter

fun collectTypeParameters(type: KotlinType, root: KotlinType, collected: MutableSet<TypeParameter>, visited: Set<TypeParameter>?) {
    val parameter = type.parameter
    if (parameter != null && type !== root && !collected.add(parameter)) return
    // The root's bounds are followed; so are a collected parameter's, unless it is on the visited path.
    if (parameter != null && (type === root || visited?.contains(parameter) != true)) {
        for (bound in parameter.upperBounds) collectTypeParameters(bound, root, collected, visited)
    }
    for (argument in type.arguments) if (argument !== root) collectTypeParameters(argument, root, collected, visited)
}
