/*
 * Base for swipe callbacks whose hooks do nothing unless a subclass overrides them.
 */
package fenrelio.ifasocial.ui.calendar;

public abstract class SwipeControllerActions {

    public void onLeftClicked(int position) {
    }

    public void onRightClicked(int position) {
    }
}
