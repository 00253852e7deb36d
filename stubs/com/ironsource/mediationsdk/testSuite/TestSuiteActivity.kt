// Stand-in for the IronSource SDK's test-suite screen (not available here): only its container.
package com.ironsource.mediationsdk.testSuite

import android.view.ViewGroup

class TestSuiteActivity(@JvmField val container: ViewGroup)
