/*
 * Marks a single calendar day with a coloured dot. The calendar asks shouldDecorate about each
 * day, and only the day given to the constructor gets the DotSpan of radius 15.
 */
package fenrelio.ifasocial.ui.custom

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

class EventDecorator(private val color: Int, private val day: CalendarDay) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return this.day == day
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(15f, color))
    }
}
