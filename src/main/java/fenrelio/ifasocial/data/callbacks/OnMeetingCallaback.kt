/*
 * Signals that a meeting was added, with no data and no error path.
 */
package fenrelio.ifasocial.data.callbacks

interface OnMeetingCallaback {
    fun onMeetingAdded()
}
