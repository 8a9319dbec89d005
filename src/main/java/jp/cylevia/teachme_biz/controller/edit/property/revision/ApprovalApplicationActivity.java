/*
 * Acts as a thin view over ApprovalApplicationViewModel. onCreate passes the intent's family id,
 * folder id and mode to the view model before asking it to load revisions. Loading, sending and
 * saving happen in the view model, which calls back here to show or hide a blocking progress
 * dialog, fill the list, close the screen with a result, or show an alert.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import dagger.android.AndroidInjection;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.databinding.ActivityApprovalApplicationBinding;

/**
 * Revision history of a manual, with the description input on top. In APPLICATE mode the done
 * button sends an approval request, in SAVE mode it saves a revision draft, and READ mode only
 * lists the history. RESULT_OK tells the editor that a request or a draft was sent.
 */
public class ApprovalApplicationActivity extends AppCompatActivity implements ApprovalApplicationViewModelCallback {

    /**
     * Extra keys read in onCreate; createIntent fills all three.
     */
    public static final String EXTRA_FAMILY_ID = "family_id";
    public static final String EXTRA_FOLDER_ID = "folder_id";
    public static final String EXTRA_MODE = "revision_mode";

    public static Intent createIntent(Context context, int familyId, int folderId, RevisionMode mode) {
        return new Intent(context, ApprovalApplicationActivity.class)
                .putExtra(EXTRA_FAMILY_ID, familyId)
                .putExtra(EXTRA_FOLDER_ID, folderId)
                .putExtra(EXTRA_MODE, mode);
    }

    public ViewModelProvider.Factory viewModelFactory;
    public ApprovalApplicationViewModel viewModel;
    public ActivityApprovalApplicationBinding binding;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_approval_application);
        // setCallback points the view model at this activity instance, including after a recreate.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ApprovalApplicationViewModel.class);
        viewModel.setCallback(this);

        Intent intent = getIntent();
        // A missing mode falls back to READ, and missing ids become -1.
        RevisionMode mode = (RevisionMode) intent.getSerializableExtra(EXTRA_MODE);
        viewModel.setFamilyId(intent.getIntExtra(EXTRA_FAMILY_ID, -1));
        viewModel.setFolderId(intent.getIntExtra(EXTRA_FOLDER_ID, -1));
        viewModel.setRevisionMode(mode != null ? mode : RevisionMode.READ);

        binding.setViewModel(viewModel);
        // The lifecycle owner lets bound LiveData values update the layout.
        binding.setLifecycleOwner(this);
        binding.revisionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.loadRevisions();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it never closes the screen by itself; the view model
        // decides what follows.
        viewModel.cancelDescriptionEdit();
    }

    @Override
    public void onSuccessLoadRevisions(List<? extends RevisionItem> revisions) {
        // The wildcard list is cast for the adapter, which also gets the view model to report row
        // actions.
        binding.revisionRecyclerView.setAdapter(new RevisionRecyclerAdapter((List<RevisionItem>) revisions, viewModel));
    }

    @Override
    public void onSuccessApplicateApprovalRequest() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccessSaveRevisionDraft() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClickCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClickCancelWithEditedRevisionDraft() {
        // Yes goes through onClickCancel and closes with RESULT_CANCELED; the cancel button only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_title)
                .setMessage(R.string.revision_discard_confirm)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> onClickCancel())
                .setNegativeButton(R.string.cancel_text, null)
                .show();
    }

    @Override
    public void onClickApplicate() {
        // The approval request is sent only after the user confirms.
        new AlertDialog.Builder(this)
                .setTitle(R.string.check_title)
                .setMessage(R.string.revision_applicate_confirm)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> viewModel.applicateApprovalRequest())
                .setNegativeButton(R.string.cancel_text, null)
                .show();
    }

    @Override
    public void onStartAsyncProcess() {
        // Built once and reused; it cannot be cancelled, so it stays up until
        // onFinishAsyncProcess.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.progress_message_loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void onFinishAsyncProcess() {
        // The check makes a finish call without a showing dialog harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(int messgeRes) {
        MessageUtil.getInstance().alert(this, messgeRes);
    }

    @Override
    public void onCommonError(Throwable error) {
        // Every unexpected error shows the same generic message; the detail only goes to the log.
        LogUtil.stackTrace(error);
        MessageUtil.getInstance().alert(this, R.string.edit_contents_error);
    }
}
