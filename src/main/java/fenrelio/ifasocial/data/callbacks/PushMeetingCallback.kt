/*
 * Reports whether pushing a meeting succeeded, with no result or error detail.
 */
package fenrelio.ifasocial.data.callbacks

interface PushMeetingCallback {
    fun onSoccess()
    fun onError()
}
