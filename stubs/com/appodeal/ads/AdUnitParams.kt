// Stand-in for the Appodeal SDK's ad unit params type (not available here).
package com.appodeal.ads

interface AdUnitParams
