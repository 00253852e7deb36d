/*
 * Returns a new array of the six cached preference keys on each call, in a fixed order.
 */
package com.appodeal.consent.cache

internal object CacheEntries : () -> Array<Preferences<*>> {

    override fun invoke(): Array<Preferences<*>> = arrayOf(
        PreferenceKeys.fourth,
        PreferenceKeys.fifth,
        PreferenceKeys.sixth,
        PreferenceKeys.third,
        PreferenceKeys.first,
        PreferenceKeys.second
    )
}
