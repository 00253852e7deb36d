// Stand-in for kotlin-reflect's type refiner (its internals differ in shape).
package refinement

class KotlinTypeRefiner
