/*
 * Holds one breadcrumb in one of two shapes, chosen by constructor: an event with key, event name
 * and optional message, or a navigation entry with state and screen. The same fields serve both
 * shapes, so getKey and getData read them by type; a navigation entry returns the key "Navigation"
 * with State and Screen data.
 */
package com.appodeal.ads.analytics.breadcrumbs

internal class Breadcrumb : BreadcrumbEntry {
    // 0 for an event breadcrumb, 1 for a navigation breadcrumb
    private val type: Int
    private val key: String?
    private val event: String?
    private val message: String?

    constructor(key: String, event: String, message: String?) {
        type = 0
        this.key = key
        this.event = event
        this.message = message
    }

    constructor(state: String?, screen: String?) {
        type = 1
        key = state
        event = screen
        message = "Navigation"
    }

    override fun getKey(): String? = when (type) {
        0 -> key
        else -> message
    }

    override fun getData(): Map<String, String?> = when (type) {
        0 -> {
            val data = mutableMapOf("Event" to event)
            // A null message is left out of the map, while a null event is still put.
            message?.let { data.put("Message", it) }; data
        }
        else -> mapOf("State" to key, "Screen" to event)
    }
}
