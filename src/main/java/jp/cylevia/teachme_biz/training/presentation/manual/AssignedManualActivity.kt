/*
 * Shows an assigned training manual on top of the shared contents browser. It hides that screen's
 * footer bar and owner button and adds a done button whose label and enabled state follow the
 * training status. The manual arrives as a serialized intent extra and is handed to
 * AssignedManualViewModel. Once the base class reports the manual loaded, the view model fetches
 * the status and answers through the callback methods here. Confirming the done button completes
 * the manual, and the screen closes with RESULT_OK and a "completed" flag that is true only when
 * the whole course is complete.
 */
package jp.cylevia.teachme_biz.training.presentation.manual

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsAdapter
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewStatus
import jp.cylevia.teachme_biz.training.presentation.model.isCompleted
import jp.cylevia.teachme_biz.training.presentation.model.isWorking
import jp.cylevia.teachme_biz.training_api.TrainingApiException

class AssignedManualActivity : BrowseContentsActivity(), AssignedManualViewModelCallback {
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.progress_message_processing))
            setCancelable(false)
        }
    }

    lateinit var viewModel: AssignedManualViewModel

    /**
     * Assigned only inside getAdapter, so the base class must have built its adapter before
     * onStatusUpdateSucceeded reads this.
     */
    lateinit var adapter: AssignedManualAdapter

    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * The manual travels as a serializable extra under "training_manual", the key onCreate
         * reads back, with its id as an Int under "family_id".
         */
        fun createIntent(context: Context, manual: AssignedManualViewData.Manual): Intent {
            return Intent(context, AssignedManualActivity::class.java).apply {
                putExtra("family_id", manual.id.toInt())
                putExtra("training_manual", manual)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set when the view model is
        // created below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The provider keeps the same view model across configuration changes, so the callback is
        // re-pointed at each new activity instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AssignedManualViewModel::class.java)
            .apply {
                callback = this@AssignedManualActivity
            }

        // Every lookup in initializeViews is force-unwrapped, so the layout from super.onCreate
        // must contain those views.
        initializeViews()

        // With no extras the view model's manual stays unset, and the later status fetch fails
        // with an uninitialized-property exception that reaches onStatusUpdateFailed.
        intent.extras?.let {
            val manual = it.getSerializable("training_manual") as AssignedManualViewData.Manual
            viewModel.setAssignedManual(manual)
            // Sets the label from the status carried in the intent, before the fetched status
            // arrives.
            updateDoneButtonText(AssignedManualViewStatus.from(manual.status))
        }
    }

    /**
     * The slide animation runs on every finish, including the one in finishScreen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun getAdapter(activity: Activity, items: MutableList<ContentsListItem>): BrowseContentsAdapter {
        return AssignedManualAdapter(activity, R.layout.browse_contents_item, items, viewModel).also { adapter = it }
    }

    /**
     * The status fetch starts only after the base class has loaded the manual.
     */
    override fun onPostManualLoaded() {
        viewModel.initializeTrainingStatus()
    }

    /**
     * Changes only the label and leaves the enabled state as it is.
     */
    fun updateDoneButtonText(status: AssignedManualViewStatus) {
        val doneButton = findViewById<Button>(R.id.training_done_button)!!
        doneButton.setText(status.doneButtonTextId)
    }

    /**
     * Statuses that are neither completed nor working leave the button unchanged.
     */
    override fun onStatusChanged(newStatus: AssignedManualViewStatus) {
        val doneButton = findViewById<Button>(R.id.training_done_button)!!
        if (newStatus.isCompleted) {
            doneButton.isEnabled = false
            doneButton.setText(R.string.training_manual_completed_button)
        } else if (newStatus.isWorking){
            doneButton.isEnabled = true
            doneButton.setText(R.string.training_manual_completion_button)
        }
    }

    override fun onStatusUpdateSucceeded() {
        // Redraws the list so the adapter header picks up the new status label.
        adapter.notifyDataSetChanged()
    }

    /**
     * An API error that asks to finish the screen goes to MessageUtil.alertFinish with its
     * message. Every other error, including non-API ones, goes to the training error dialog.
     */
    override fun onStatusUpdateFailed(error: Throwable) {
        if (error is TrainingApiException) {
            if (error.finishCurrentScreen) {
                MessageUtil.getInstance().alertFinish(this, getString(error.messageId))
            } else {
                ErrorDialogManager.showTrainingErrorDialog(error, this)
            }
        } else {
            ErrorDialogManager.showTrainingErrorDialog(error, this)
        }
    }

    override fun onCompleteAssignedManual() {
        // One manual is done but the course is not, so the caller gets completed = false.
        finishScreen(completed = false)
    }

    override fun onCompleteAllAssignedManuals() {
        finishScreen(true)
    }

    fun initializeViews() {
        findViewById<View>(R.id.browse_footerbar_layout)!!.visibility = View.GONE
        findViewById<View>(R.id.frameOwnerButton)!!.visibility = View.GONE
        findViewById<Button>(R.id.training_done_button)!!.apply {
            visibility = View.VISIBLE
            // The view model is asked to complete the manual only from the positive button. Cancel
            // just closes the dialog.
            setOnClickListener {
                AlertDialog.Builder(this@AssignedManualActivity)
                    .setTitle(R.string.confirm)
                    .setMessage(R.string.training_manual_completion_confirm_message)
                    .setPositiveButton(R.string.training_manual_completion_button) { _, _ ->
                        viewModel.completeAssignedManual()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }

    /**
     * Both outcomes return RESULT_OK, and only the "completed" extra tells the caller whether the
     * whole course finished.
     */
    fun finishScreen(completed: Boolean) {
        val intent = Intent().apply {
            putExtra("completed", completed)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
