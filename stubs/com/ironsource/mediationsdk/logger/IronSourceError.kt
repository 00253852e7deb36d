// Stand-in for the IronSource SDK's error type (not available here).
package com.ironsource.mediationsdk.logger

class IronSourceError
