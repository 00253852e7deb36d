package app.events

import java.io.Serializable

/**
 * Receives the payload that a posted task carries.
 */
fun interface PayloadHandler {
    fun onPayload(payload: Serializable)

    companion object {
        @JvmStatic
        fun handle(handler: PayloadHandler, payload: Serializable) = handler.onPayload(payload)
    }
}
