/*
 * Fills a revision history row from a RevisionItem.History. The date label goes straight into
 * approvalDate. The nested RevisionHistory supplies the description and the applicant and approver
 * labels, which are formatted through string resources. The signatures group is shown only when
 * the item has both an applicant and an approver. setItem sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and executeBindings snapshots and clears them under lock and, if either is set,
 * recomputes and rewrites the five bound views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionHistory;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;

public class ItemRevisionHistoryBindingImpl extends ItemRevisionHistoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is located by id into slot 6 instead of by binding tag.
    sViewsWithIds.put(R.id.divider, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemRevisionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, 0 to 6: the root, five bound views and the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemRevisionHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must follow the superclass constructor: 4 is applicant, 1 approvalDate, 3
    // approver, 2 description, 6 divider and 5 signatures.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[6]
        , (Group) bindings[5]
        );
    this.applicant.setTag(null);
    this.approvalDate.setTag(null);
    this.approver.setTag(null);
    this.description.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.signatures.setTag(null);
    // The divider is not re-tagged here because it was located by id.
    setRootTag(root);
    // The first pass runs with no item: signatures are GONE, and the description and date are
    // null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 7 is the only variable accepted, matching the id that setItem notifies.
    if (7 == variableId) {
      setItem((RevisionItem.History) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RevisionItem.History Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
          // Snapshot and reset happen under the lock, so a concurrent setItem marks the next pass
          // instead of being dropped.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
    }
      java.lang.String applicantTextViewItemRevisionHistoryGetApplicantLabel = null;
      java.lang.String approverTextViewItemRevisionHistoryGetApproverLabel = null;
      jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem.History item = mItem;
      java.lang.String itemDatetimeLabel = null;
      int signaturesVisibleGONEViewVISIBLE = 0;
      boolean itemHasApplicantAndApprover = false;
      RevisionHistory itemRevisionHistory = null;
      java.lang.String descriptionTextItemRevisionHistoryGetDescription = null;
      java.lang.String applicantTextViewApplicantResourcesGetStringRStringApplicantApplicantTextViewItem = null;
      java.lang.String approverTextViewItemRevisionHistoryGetApproverLabelApproverTextViewApproverResourcesGetStringRStringApproverItemRevisionHistoryGetApproverLabel = null;

      if ((dirtyFlags & 0x3L) != 0) {



          // With a null item, hasApplicantAndApprover stays false and revisionHistory stays null,
          // so the nested reads below are skipped as well.
          if (item != null) {
              // read item.hasApplicantAndApprover
              itemHasApplicantAndApprover = item.hasApplicantAndApprover();
              // read item.revisionHistory
              itemRevisionHistory = item.getRevisionHistory();
              // read item.datetimeLabel
              itemDatetimeLabel = item.getDatetimeLabel();
          }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemHasApplicantAndApprover) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

          // read item.hasApplicantAndApprover ? View.VISIBLE : View.GONE
          signaturesVisibleGONEViewVISIBLE = ((itemHasApplicantAndApprover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


          // A null RevisionHistory leaves the description and both labels null. The labels are
          // still passed as the format argument to R.string.approver and R.string.applicant, each
          // resolved through its own view's resources.
          if (itemRevisionHistory != null) {
              // read item.revisionHistory.approverLabel
              approverTextViewItemRevisionHistoryGetApproverLabel = itemRevisionHistory.getApproverLabel();
              // read item.revisionHistory.description
              descriptionTextItemRevisionHistoryGetDescription = itemRevisionHistory.getDescription();
              // read item.revisionHistory.applicantLabel
              applicantTextViewItemRevisionHistoryGetApplicantLabel = itemRevisionHistory.getApplicantLabel();
          }


          // read String.format(@string/approver(item.revisionHistory.approverLabel))
          approverTextViewItemRevisionHistoryGetApproverLabelApproverTextViewApproverResourcesGetStringRStringApproverItemRevisionHistoryGetApproverLabel = this.approver.getResources().getString(R.string.approver, approverTextViewItemRevisionHistoryGetApproverLabel);
          // read String.format(@string/applicant(item.revisionHistory.applicantLabel))
          applicantTextViewApplicantResourcesGetStringRStringApplicantApplicantTextViewItem = this.applicant.getResources().getString(R.string.applicant, applicantTextViewItemRevisionHistoryGetApplicantLabel);
      }
      // GONE rather than INVISIBLE removes the grouped signature views from the layout, so an
      // entry without both an applicant and an approver collapses that area.
      if ((dirtyFlags & 0x3L) != 0) {

          TextViewBindingAdapter.setText(this.applicant, applicantTextViewApplicantResourcesGetStringRStringApplicantApplicantTextViewItem);
          TextViewBindingAdapter.setText(this.approvalDate, itemDatetimeLabel);
          TextViewBindingAdapter.setText(this.approver, approverTextViewItemRevisionHistoryGetApproverLabelApproverTextViewApproverResourcesGetStringRStringApproverItemRevisionHistoryGetApproverLabel);
          TextViewBindingAdapter.setText(this.description, descriptionTextItemRevisionHistoryGetDescription);
          this.signatures.setVisibility(signaturesVisibleGONEViewVISIBLE);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
