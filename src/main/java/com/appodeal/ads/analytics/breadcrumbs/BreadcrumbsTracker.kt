/*
 * One shared instance keeps a single b3_2 object. addServices passes the services to it and
 * returns it, and recordBreadcrumb launches a coroutine for each breadcrumb that tries, within a
 * timeout, to send it.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service
import io.sentry.b3_2
import kotlinx.coroutines.launch

internal class BreadcrumbsTracker : BreadcrumbTracker{
    private val scope = b3_2(4)

    companion object {
        val instance = BreadcrumbsTracker()
    }

    override fun addServices(vararg service: Service<*>): b3_2? =
        scope.let { it.a(service); it }

    fun recordBreadcrumb(breadcrumb: BreadcrumbEntry) {
        scope.c.launch {
            delayedBreadcrumbSender(scope, breadcrumb)
        }
    }


}
