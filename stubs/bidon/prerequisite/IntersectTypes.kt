// Stand-in for kotlin-reflect's type intersection (its internals differ in shape).
package bidon.prerequisite

import bidon.bigo.adapter.KotlinType

/**
 * The intersection of [types]: a single type stands for itself, several make "A & B".
 */
fun intersectTypes(types: List<KotlinType>): KotlinType =
    types.singleOrNull() ?: KotlinType(types.joinToString(" & "))
