// Stand-in for the Appodeal SDK's process-wide context provider (not available here).
package com.appodeal.ads.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appodeal.ads.modules.common.internal.context.ActivityProvider.State
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

object ContextProvider : com.appodeal.ads.modules.common.internal.context.ContextProvider,
    Application.ActivityLifecycleCallbacks {

    @Volatile
    private var resumed = WeakReference<Activity>(null)

    override val activityState = MutableStateFlow(State.Destroyed)

    private lateinit var application: Application

    override fun getResumedActivity(): Activity? = resumed.get()

    override fun getApplicationContext(): Context = application

    fun setContext(context: Context) {
        application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activityState.value = State.Created }
    override fun onActivityStarted(activity: Activity) { activityState.value = State.Started }
    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        activityState.value = State.Resumed
    }
    override fun onActivityPaused(activity: Activity) {
        resumed = WeakReference(null)
        activityState.value = State.Paused
    }
    override fun onActivityStopped(activity: Activity) { activityState.value = State.Stopped }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) { activityState.value = State.Destroyed }
}
