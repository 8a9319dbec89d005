/*
 * Binds a RevisionItem.Header to a row. The item's title goes into title, and its required flag
 * decides whether the second text view is VISIBLE or INVISIBLE. setItem stores the item and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under lock and,
 * when either bit is set, reads the item and updates both views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;

public class ItemRevisionHeaderBindingImpl extends ItemRevisionHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no included layouts and no id-only views, so all three slots are filled from the
    // layout's tagged views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final TextView mboundView2;

  public ItemRevisionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRevisionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes the inherited title view. Slots 0 and 2 are kept here as the root layout and
    // as the view whose visibility follows item.required.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Forces a full first bind, so with no item yet the title is null and mboundView2 is
    // INVISIBLE.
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
    // Only id 7, the one setItem announces, is handled; any other id returns false.
    if (7 == variableId) {
      setItem((RevisionItem.Header) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RevisionItem.Header Item) {
    // Null is accepted; executeBindings then treats required as false and the title as null.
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
          // Snapshot and reset happen under the lock so that concurrent setItem calls are not
          // lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
    }
      java.lang.String itemTitle = null;
      jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem.Header item = mItem;
      int boundView2BooleanIsItemRequiredViewINVISIBLEViewVISIBLE = 0;
      boolean itemRequired = false;

      if ((dirtyFlags & 0x3L) != 0) {



          // With a null item, itemTitle stays null and itemRequired stays false.
          if (item != null) {
              // read item.title
              itemTitle = item.getTitle();
              // read item.required
              itemRequired = item.isRequired();
          }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemRequired) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

          // read item.required ? View.VISIBLE : View.INVISIBLE
          boundView2BooleanIsItemRequiredViewINVISIBLEViewVISIBLE = ((itemRequired) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
      // INVISIBLE rather than GONE keeps mboundView2's space in the layout when the item is not
      // required, so the row's layout does not shift.
      if ((dirtyFlags & 0x3L) != 0) {

          this.mboundView2.setVisibility(boundView2BooleanIsItemRequiredViewINVISIBLEViewVISIBLE);
          TextViewBindingAdapter.setText(this.title, itemTitle);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
