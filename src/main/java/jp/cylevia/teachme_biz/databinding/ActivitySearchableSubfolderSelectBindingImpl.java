/*
 * Keeps the subfolder list and an empty-list label in step with the view model's hasEmptyList
 * LiveData, and forwards OK-button clicks to the view model. A change arrives either through
 * setViewModel or through the LiveData observer. Each one sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * affected views. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full refresh.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.generated.callback.OnClickListener;

public class ActivitySearchableSubfolderSelectBindingImpl extends ActivitySearchableSubfolderSelectBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The search bar is mapped by its id into slot 4 of the five-slot bindings array; slots 0 to 3
    // are filled without an entry here.
    sViewsWithIds.put(R.id.search_bar, 4);
  }
  @NonNull
  public final TextView emptyListLabel;
  @Nullable
  public final android.view.View.OnClickListener okClickListener;

  // Stale state flag.
  public long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public ActivitySearchableSubfolderSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots, 0 to 4: root layout, folder list, empty-list label, OK button
    // and search bar. These match the casts in the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivitySearchableSubfolderSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: only the hasEmptyList LiveData, under local
    // field id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[4]
        );
    this.folderList.setTag(null);
    this.emptyListLabel = (android.widget.TextView) bindings[2];
    this.emptyListLabel.setTag(null);
    this.okButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    okClickListener = new OnClickListener(this, 1);
    // Starts with the full-refresh bit set, so the first executeBindings sets both visibilities
    // and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the id of the viewModel variable
    if (21 == variableId) {
      setViewModel((jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x7 mask, so the next rebind reads the new view model's LiveData,
      // moves the observer onto it and recomputes visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings; any other id is not observed
    // here and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHasEmptyList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelHasEmptyList(MutableLiveData<Boolean> ViewModelHasEmptyList, int fieldId) {
    // Only field id 0, the whole value, marks the binding dirty; other ids return false and
    // request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one synchronized block means a change arriving while this
      // method runs sets fresh bits and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<java.lang.Boolean> viewModelHasEmptyList = null;
    java.lang.Boolean viewModelHasEmptyListGetValue = null;
    int emptyListLabelVisibility = 0;
    jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel viewModel = mViewModel;
    int folderListVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.hasEmptyList
          viewModelHasEmptyList = viewModel.getHasEmptyList();
        }
        // Re-points the observer for local field 0 at the current LiveData, or clears it when that
        // is null, so a replaced view model's LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelHasEmptyList);

        if (viewModelHasEmptyList != null) {
          // read viewModel.hasEmptyList.getValue()
          viewModelHasEmptyListGetValue = viewModelHasEmptyList.getValue();
        }
        // safeUnbox turns a null Boolean into false. So with no view model, or no value posted
        // yet, the list stays visible and the label hidden.
        boolean hasEmptyList = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEmptyListGetValue);
        if((dirtyFlags & 0x7L) != 0) {
          if(hasEmptyList) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
          }
        }
        // Example: hasEmptyList true gives the folder list GONE and the label VISIBLE; false gives
        // the reverse, so exactly one of the two shows.
        folderListVisibility = hasEmptyList ? View.GONE : View.VISIBLE;
        emptyListLabelVisibility = hasEmptyList ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      this.folderList.setVisibility(folderListVisibility);
      this.emptyListLabel.setVisibility(emptyListLabelVisibility);
    }
    // Attached only on a full refresh, because the callback reads mViewModel when the click
    // happens and needs no reinstall when the view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.okButton.setOnClickListener(okClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectViewModel viewModel = mViewModel;

    // Clicks before a view model is set are ignored. sourceId is not checked, since id 1 from the
    // OK button is the only source.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.clickOk();
    }
  }
}
