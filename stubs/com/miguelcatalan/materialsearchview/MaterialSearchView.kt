// Stand-in for MaterialSearchView (com.miguelcatalan.materialsearchview): a small working search
// box built in code. Hidden until opened (showSearch, or the menu item given to setMenuItem).
// Children: a vertical LinearLayout holding the EditText (child 0) and the suggestion ListView
// (child 1). Typing filters the adapter through its Filter and shows the list while it has rows;
// the IME action submits; suggestion clicks reach setOnItemClickListener's listener.
package com.miguelcatalan.materialsearchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView

class MaterialSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(newText: String?): Boolean
    }

    private val searchText = EditText(context)
    private val suggestionsList = ListView(context)
    private var adapter: ListAdapter? = null
    private var queryListener: OnQueryTextListener? = null

    init {
        visibility = GONE
        searchText.setSingleLine()
        searchText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        suggestionsList.visibility = GONE
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchText, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(suggestionsList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = filterSuggestions(s.toString())
        })
        searchText.setOnEditorActionListener { _, _, _ ->
            submitQuery()
            true
        }
    }

    private fun filterSuggestions(text: String) {
        val filter = (adapter as? Filterable)?.filter
        if (filter == null) showSuggestions(text, adapter?.count ?: 0)
        else filter.filter(text) { count -> showSuggestions(text, count) }
        queryListener?.onQueryTextChange(text)
    }

    private fun showSuggestions(text: String, count: Int) {
        suggestionsList.visibility = if (text.isNotEmpty() && count > 0) VISIBLE else GONE
    }

    /** As the library does: a listener that does not handle the query lets the box close. */
    private fun submitQuery() {
        val query = searchText.text.toString()
        if (query.isNotBlank() && queryListener?.onQueryTextSubmit(query) != true) closeSearch()
    }

    fun setAdapter(adapter: ListAdapter) {
        this.adapter = adapter
        suggestionsList.adapter = adapter
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        queryListener = listener
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        suggestionsList.onItemClickListener = listener
    }

    /** Only the library's own item click used this; here item clicks go to setOnItemClickListener. */
    fun setSubmitOnClick(submit: Boolean) {}

    fun setMenuItem(item: MenuItem) {
        item.setOnMenuItemClickListener {
            showSearch()
            true
        }
    }

    fun showSearch() {
        visibility = VISIBLE
        searchText.requestFocus()
    }

    fun closeSearch() {
        searchText.setText("")
        suggestionsList.visibility = GONE
        visibility = GONE
    }
}
