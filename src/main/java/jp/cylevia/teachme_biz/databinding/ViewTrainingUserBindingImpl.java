/*
 * Concrete binding that renders a User into the icon and name views. setUser stores the user, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and, when either is set, reads the thumbnail URL and display
 * name, loads the image through TrainingViewBindingHelper.displayUserImageWithPicasso and formats
 * the name with the training_user_name_postfix string resource.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.training.domain.model.User;

public class ViewTrainingUserBindingImpl extends ViewTrainingUserBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both are null, so the three slots of the mapBindings call are filled from the layout's tags
    // alone, with no lookups by id.
    sViewsWithIds = null;
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewTrainingUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ViewTrainingUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared once mapping has used them, leaving the views' tags free.
    this.userImageIcon.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 18 is accepted; setUser announces the same id through notifyPropertyChanged.
    if (18 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
      // Taking and zeroing the bits together means a setUser during this pass leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userUrlThumbnail = null;
    jp.cylevia.teachme_biz.training.domain.model.User user = mUser;
    java.lang.String userNameResourcesGetStringResGetStringUserNamePostfixJavaLangObjectNullUserDisplayName = null;
    java.lang.String userDisplayName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null user both strings stay null, so the helper receives a null URL and the name
        // resource is formatted with a null argument.
        if (user != null) {
            // read user.urlThumbnail
            userUrlThumbnail = user.getUrlThumbnail();
            // read user.displayName
            userDisplayName = user.getDisplayName();
        }


        // read (userName.getResources().getString(R.string.training_user_name_postfix, (user)!=(null) ? user.displayName : null))
        userNameResourcesGetStringResGetStringUserNamePostfixJavaLangObjectNullUserDisplayName = userName.getResources().getString(R.string.training_user_name_postfix, userDisplayName);
    }
    // Same mask as above; e.g. after setUser alone dirtyFlags is 0x1 and 0x1 & 0x3 is 1, and after
    // invalidateAll it is 0x2, so in both cases the two views are refreshed from the current
    // mUser.
    if ((dirtyFlags & 0x3L) != 0) {
        jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayUserImageWithPicasso(this.userImageIcon, userUrlThumbnail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameResourcesGetStringResGetStringUserNamePostfixJavaLangObjectNullUserDisplayName);
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    end
  */
}
