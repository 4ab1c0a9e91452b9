/*
 * Keeps the full list of suggestions apart from the rows now shown. setSuggestions replaces both
 * lists. The filter narrows suggestions to entries that contain the typed text, ignoring case. The
 * row views, getItem and the click positions read only suggestions, so they follow what the filter
 * last published.
 */
package fenrelio.ifasocial.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Search suggestions (sign names and aliases). suggestions holds the rows now shown, so a clicked
 * position reads the suggestion of that row.
 */
class ExtendedSearchAdapter : BaseAdapter(), Filterable {

    private var mAllSuggestions: List<String> = ArrayList()

    val suggestions: ArrayList<String> = ArrayList()

    fun setSuggestions(list: List<String>) {
        // A copy, so a later change to the caller's list does not change what the filter searches.
        mAllSuggestions = ArrayList(list)
        suggestions.clear()
        suggestions.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): String = suggestions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and only the text of simple_list_item_1's single
        // TextView is set again.
        val view = convertView
                ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = suggestions[position]
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs off the main thread on the list as it was when filtering started.
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val all = mAllSuggestions
            // A null or empty constraint keeps every entry. For example, with "Alpha" and "Beta",
            // the constraint "LP" keeps only "Alpha".
            val found = if (constraint.isNullOrEmpty()) all
                        else all.filter { it.contains(constraint, ignoreCase = true) }
            return Filter.FilterResults().apply {
                values = found
                count = found.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // Cleared first, so a null result, or values that are not a List, leaves the list with
            // no rows.
            suggestions.clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<String>)?.let { suggestions.addAll(it) }
            notifyDataSetChanged()
        }
    }
}
