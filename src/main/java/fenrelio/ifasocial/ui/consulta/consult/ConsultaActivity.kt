/*
 * Screen for creating or editing a consult. onCreate either asks the presenter to load a stored
 * consult by id, or starts a new one dated today with the next consult number and the sign ids
 * from the intent. The presenter answers through the View callbacks showSigns, showConsult and
 * showSelectedItems, which fill the form and the adapter list. Saving checks number and name,
 * builds a ConsultData and hands it to the presenter with the editing flag. onConsultSaved then
 * stores the number, returns RESULT_OK and closes; viewActive in onCreate and viewInactive in
 * onDestroy bracket the presenter's use of this view.
 */
package fenrelio.ifasocial.ui.consulta.consult

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.callbacks.OnSharingElementInteractorListener
import fenrelio.ifasocial.data.manager.PreferencesManager
import fenrelio.ifasocial.data.model.entities.ConsultWithElementsEntity
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.messages.SelectingMessage
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData
import fenrelio.ifasocial.utils.DateUtils
import fenrelio.ifasocial.utils.TextUtils

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_consulta.*

import org.greenrobot.eventbus.EventBus

/**
 * Besides the view contract, the activity is the interaction listener handed to its own
 * SharingAdapter, so element taps come back through updateSelected.
 */
class ConsultaActivity : BaseActivity(), ConsultContract.View, OnSharingElementInteractorListener {

    @Inject
    lateinit var mPresenter : ConsultPresenter

    @Inject
    lateinit var mPrefsManager: PreferencesManager

    private lateinit var mAdapter : SharingAdapter
    /**
     * True only when the activity was opened with consult_id; passed to the presenter's
     * saveConsult so it knows whether this save is for an existing consult.
     */
    private var mEditing : Boolean = false
    /**
     * Assigned only on the new-consult path.
     */
    private lateinit var mSignIds : ArrayList<String>
    /**
     * Reference timestamp from DateUtils; 0 until onCreate, the date picker or a loaded consult
     * sets it.
     */
    private var mConsultDate : Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both injected fields are set before any step
        // below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consulta)
        setSupportActionBar(toolbar)
        // The view is registered before getConsult or getSigns is requested, so the presenter has
        // a view to answer to.
        mPresenter.viewActive(this)
        setBackButton()

        mAdapter = SharingAdapter(this)
        selected_items.adapter = mAdapter
        selected_items.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // An existing consult is edited; otherwise a new one is built from the selected signs
        if(intent.hasExtra("consult_id")) {
            mPresenter.getConsult(intent.getLongExtra("consult_id", -1))
            mEditing = true
        }
        else {
            val cal = Calendar.getInstance()
            mConsultDate = DateUtils.getReferenceTimestamp(cal.timeInMillis)

            // Calendar.MONTH is zero-based, so March (2) is shown as 3.
            fecha.text = String.format(getString(R.string.meeting_date_placeholder), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))


            mSignIds = intent.getStringArrayListExtra("signos")
            // Suggests the stored number plus one, e.g. 41 gives 42; the stored value only moves
            // in onConsultSaved.
            numero.setText((mPrefsManager.currentConsultNumber + 1).toString())
            mPresenter.getSigns(mSignIds)
        }

        fab.setOnClickListener{saveConsult()}

        fecha.setOnClickListener{setConsultDate()}
    }

    override fun onCreateOptionsMenu(menu: Menu) : Boolean {
        menuInflater.inflate(R.menu.menu_consult, menu)
        return true
    }

    /**
     * Returns true for the share item to mark it handled; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.compartir -> {
            shareSelection()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Builds plain text from the share_template header (date, name, the three sign names,
     * prophecy), followed by the presenter's current selection formatted by TextUtils, and offers
     * it through a chooser.
     */
    private fun shareSelection() {
        val text = mPresenter.getCurrentSelection()

        val header = String.format(
            getString(R.string.share_template),
            fecha.text,
            nombre.text.toString(),
            toyale.text,
            primer_testigo.text,
            segundo_testigo.text,
            profecia.text
        )

        val headerAndText = TextUtils.getSelectionText(text)

        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, header+headerAndText)

        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_using)))
    }

    /**
     * Number is checked before name, so only the first missing field is reported. The date comes
     * from mConsultDate, not from the displayed text.
     */
    private fun saveConsult() {
        if (numero.text.toString().isEmpty()) {
            showToast(R.string.number_required_message)
            return
        }

        if (nombre.text.toString().isEmpty()) {
            showToast(R.string.name_required_message)
            return
        }

        val c = ConsultData(
                name = nombre.text.toString(),
                date = mConsultDate,
                profecy = profecia.text.toString(),
                toyale = "",
            number = numero.text.toString().toInt()
            )

        mPresenter.saveConsult(c, mEditing)
    }

    override fun onDestroy() {
        mPresenter.viewInactive()
        super.onDestroy()
    }

    /**
     * Runs for edits as well, so the stored current number becomes whatever number was just saved,
     * and the next new consult suggests that plus one.
     */
    override fun onConsultSaved() {
        Toast.makeText(this, "Consulta guardada", Toast.LENGTH_LONG).show()
        mPresenter.clearSelection()
        mPrefsManager.currentConsultNumber = numero.text.toString().toInt()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Toggles the element, then posts a SelectingMessage whose first flag is true while anything
     * remains selected.
     */
    override fun updateSelected(sharingElementEntity: SharingElementEntity) {
        mPresenter.toggleSelection(sharingElementEntity)
        EventBus.getDefault().post(SelectingMessage(!mPresenter.emptySelection(), false))
    }

    /**
     * The picker opens at today's date. monthOfYear is zero-based: it is passed unchanged to
     * getReferenceTimestamp and shown plus one.
     */
    private fun setConsultDate() {
        val cal = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener{
            _, year, monthOfYear, dayOfMonth ->
            mConsultDate = DateUtils.getReferenceTimestamp(year, monthOfYear, dayOfMonth)

            fecha.text = String.format(getString(R.string.meeting_date_placeholder), dayOfMonth, monthOfYear+1, year)
        }

        DatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * One sign hides both witness rows, two hide the second, and the else branch expects at least
     * three entries and ignores any beyond the third.
     */
    override fun showSigns(signs: ArrayList<SignReducedData>) {
        when(signs.size) {
            1 -> {
                primer_testigo_layout.visibility = View.GONE
                segundo_testigo_layout.visibility = View.GONE

                toyale.text = signs[0].name
            }
            2 -> {
                segundo_testigo_layout.visibility = View.GONE

                toyale.text = signs[0].name
                primer_testigo.text = signs[1].name
            }
            else -> {
                toyale.text = signs[0].name
                primer_testigo.text = signs[1].name
                segundo_testigo.text = signs[2].name
            }
        }
    }

    /**
     * Replaces the adapter's whole list with the presenter's selected items.
     */
    override fun showSelectedItems(items: ArrayList<SharingElementEntity>) {
        mAdapter.mData = items
    }

    /**
     * Copies the stored date into mConsultDate so a save without using the picker keeps it. A null
     * witness hides that row instead of showing an empty field.
     */
    override fun showConsult(consultData: ConsultData) {
        numero.setText(consultData.number.toString())
        nombre.setText(consultData.name)
        profecia.setText(consultData.profecy)

        val cal = Calendar.getInstance()
        cal.timeInMillis = consultData.date
        mConsultDate = consultData.date

        fecha.text = String.format(getString(R.string.meeting_date_placeholder), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))

        toyale.text = consultData.toyale

        val firstWitness = consultData.firstWitness
        if(firstWitness != null)
            primer_testigo.text = firstWitness
        else
            primer_testigo_layout.visibility = View.GONE

        val secondWitness = consultData.secondWitness
        if(secondWitness != null)
            segundo_testigo.text = secondWitness
        else
            segundo_testigo_layout.visibility = View.GONE
    }

    /**
     * Fills the form the same way as the ConsultData overload, then also loads the consult's
     * advice elements into the list.
     */
    override fun showConsult(consultWithElements: ConsultWithElementsEntity) {
        val consultData = consultWithElements.consultData
        numero.setText(consultData.number.toString())
        nombre.setText(consultData.name)
        profecia.setText(consultData.profecy)

        val cal = Calendar.getInstance()
        cal.timeInMillis = consultData.date
        mConsultDate = consultData.date

        fecha.text = String.format(getString(R.string.meeting_date_placeholder), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))

        toyale.text = consultData.toyale

        val firstWitness = consultData.firstWitness
        if(firstWitness != null)
            primer_testigo.text = firstWitness
        else
            primer_testigo_layout.visibility = View.GONE

        val secondWitness = consultData.secondWitness
        if(secondWitness != null)
            segundo_testigo.text = secondWitness
        else
            segundo_testigo_layout.visibility = View.GONE

        // The cast succeeds only if advice is actually an ArrayList at runtime.
        mAdapter.mData = consultWithElements.advice as ArrayList<SharingElementEntity>
    }
}
