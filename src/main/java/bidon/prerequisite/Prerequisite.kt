/*
 * Holds an optional label alongside a required prerequisite identifier string.
 */
package bidon.prerequisite

class Prerequisite(
    @JvmField val label: String?,
    @JvmField val prerequisiteId: String,
)
