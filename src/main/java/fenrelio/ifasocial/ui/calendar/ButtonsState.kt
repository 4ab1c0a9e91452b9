/*
 * Lists three visibility states: none shown, or only the left or right one.
 */
package fenrelio.ifasocial.ui.calendar

enum class ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
