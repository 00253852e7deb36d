/*
 * Copies six session fields into a JsonObjectBuilder with hasValue; the keys ending in _m take the
 * Millis fields, e.g. session_start_ts_m comes from startTimestampMillis.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.JsonObjectBuilder

/**
 * Writes the session's identifiers, uptime and start timestamps into a JSON object.
 */
internal class SessionJsonBuilder(
    private val session: Session
) {
    operator fun invoke(builder: JsonObjectBuilder) {
        with(builder) {
            "session_uuid" hasValue session.uuid
            "session_id" hasValue session.id
            "session_uptime" hasValue session.uptime
            "session_uptime_m" hasValue session.uptimeMillis
            "session_start_ts" hasValue session.startTimestamp
            "session_start_ts_m" hasValue session.startTimestampMillis
        }
    }
}
