// Stand-in for the InMobi SDK's ad configuration (not available here).
package com.inmobi.commons.core.configs

class AdConfig
