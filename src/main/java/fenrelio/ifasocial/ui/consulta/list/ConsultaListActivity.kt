/*
 * Lists saved consults, opens one for viewing, and deletes one by swipe after a confirmation, with
 * a short undo window. The activity is the view of ConsultaListPresenter: it attaches itself in
 * onCreate, detaches in onDestroy and asks for the list on every onResume. The presenter answers
 * through showConsultList or showConsults, and both replace the adapter's data. A deletion removes
 * the row from ConsultAdapter first and then tells the presenter; undo restores the row in the
 * adapter and asks the presenter to save.
 */
package fenrelio.ifasocial.ui.consulta.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import fenrelio.ifasocial.ui.calendar.SwipeCallback
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity

import javax.inject.Inject

class ConsultaListActivity : BaseActivity(), ConsultaListContract.View, ConsultAdapter.OnItemListener {



    companion object {
        private const val REQUEST_CODE_CONSULT = 101
    }

    @Inject
    lateinit var mPresenter: ConsultaListPresenter

    private var mAdapter: ConsultAdapter = ConsultAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mPresenter is set before anything below uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consulta_list)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setBackButton()

        setupRecyclerView()

        mPresenter.viewActive(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after returning from ConsultaActivity.
        mPresenter.getConsultList()
    }

    override fun onDestroy() {
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun showConsultList(results: ArrayList<ConsultData>) {
        mAdapter.mData = results
    }

    override fun showConsult(item: ConsultData) {
        val intent = Intent(this@ConsultaListActivity, ConsultaActivity::class.java)
        // The uid travels under the "consult_id" key, and REQUEST_CODE_CONSULT tags the result
        // that comes back.
        intent.putExtra("consult_id", item.uid)
        startActivityForResult(intent, REQUEST_CODE_CONSULT)
    }

    override fun showConsults(results: ArrayList<ConsultWithElements>) {
        // Only the consult part of each joined record is shown; its elements are dropped.
        mAdapter.mData = ArrayList(results.map { it.consultData })
    }

    override fun onItemClicked(item: ConsultData) {
        showConsult(item)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.consult_list).adapter = mAdapter
        findViewById<RecyclerView>(R.id.consult_list).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val swipeHandler = object : SwipeCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                // The swiped row stays off-screen until the dialog decides whether to delete it or
                // redraw it.
                val position = viewHolder.adapterPosition
                showConfirmation(position)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.consult_list))

    }

    private fun showConfirmation(position: Int) {
        val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.delete_consult_title))
                .setPositiveButton(R.string.label_delete) { di, _ ->
                    val data = mAdapter.deleteItem(position)
                    // deleteItem removes the row from the adapter and returns its entity, which is
                    // then deleted through the presenter.
                    mPresenter.deleteConsult(data)
                    showUndoSnackbar()
                    di.dismiss()
                }
                .setNegativeButton(R.string.label_cancel) { di, _ ->
                    mAdapter.notifyItemChanged(position)
                    di.dismiss()
                }
                .setOnCancelListener {
                    // Cancelling with back or an outside tap must also redraw the row, as the
                    // negative button does; otherwise it stays swiped away.
                    mAdapter.notifyItemChanged(position)
                }
                .setMessage(getString(R.string.delete_consult_text))
                .create()
        dialog.show()
    }

    private fun showUndoSnackbar() {
        val snackbar = Snackbar.make(
                findViewById<FrameLayout>(R.id.container),
                R.string.undo_text,
                Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.snack_bar_undo) {
            undoDelete()
            // Undo first restores the row in the adapter, then asks the presenter to store the
            // consult again.
            mPresenter.saveConsult()
        }
        // Overrides LENGTH_LONG with a display time of 4000 ms.
        snackbar.setDuration(4000)
        snackbar.setActionTextColor(Color.YELLOW)
        snackbar.show()
    }

    private fun undoDelete() {
        mAdapter.resetItem()
    }

}
