// Stand-in for the Vungle SDK's downloader types (not available here).
package com.vungle.ads.internal.downloader

class n_2
class d_2
