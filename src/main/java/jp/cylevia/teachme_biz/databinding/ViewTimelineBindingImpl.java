/*
 * Concrete binding for view_timeline that wires the play and pause buttons to the bound
 * TimeLineView and drives the nested marking binding. The constructor maps the inflated hierarchy
 * into a seven-slot array, stores the views, links the included binding and ends with
 * invalidateAll, so the first executeBindings pass installs both click listeners. Dirty bits
 * record what changed: setView and marking changes set their bits and request a rebind, and
 * executeBindings takes and clears them under the object lock. Clicks are routed through
 * _internalCallbackOnClick, which reads mView at click time.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.generated.callback.OnClickListener;

public class ViewTimelineBindingImpl extends ViewTimelineBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, the marking layout fills slot 3 inside it, and slots 4 to 6 are found by
    // id; the buttons in slots 1 and 2 are not listed, so mapBindings locates them by tag.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"view_time_line_marking"},
        new int[] {3},
        new int[] {jp.cylevia.teachme_biz.R.layout.view_time_line_marking});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.timeline_view, 4);
    sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.marking_three_rect, 5);
    sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.time_line_current_position, 6);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public ViewTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ViewTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields; field 0 is timeLineMarking, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (jp.cylevia.teachme_biz.databinding.ViewTimeLineMarkingBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Tags are cleared once mapping has used them, leaving the views' tags free for other use.
    this.mboundView0.setTag(null);
    this.pauseButton.setTag(null);
    this.playButton.setTag(null);
    // Links the included binding to this one as its parent.
    setContainedBinding(this.timeLineMarking);
    setRootTag(root);
    // Ids 1 and 2 are the values _internalCallbackOnClick switches on; each listener is created
    // once and reused on every rebind.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any earlier bits with 0x4, the bit that makes executeBindings
        // install the listeners; the child is invalidated too so both rebind together.
        mDirtyFlags = 4L;
    }
    timeLineMarking.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts, even when this binding's own bits are
    // clear.
    if (timeLineMarking.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 20 is accepted; any other id returns false so callers can tell the variable does not
    // belong to this layout.
    if (20 == variableId) {
      setView((jp.cylevia.teachme_biz.controller.videoedit.TimeLineView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable jp.cylevia.teachme_biz.controller.videoedit.TimeLineView View) {
    // No view reads mView during binding, so the 0x2 bit updates nothing; the field matters only
    // when a button is clicked.
    this.mView = View;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTimeLineMarking((jp.cylevia.teachme_biz.databinding.ViewTimeLineMarkingBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTimeLineMarking(jp.cylevia.teachme_biz.databinding.ViewTimeLineMarkingBinding TimeLineMarking, int fieldId) {
    // Only fieldId 0 marks this binding dirty and returns true; other ids return false and set no
    // bit.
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
    // Copying and zeroing in one locked step means a bit set while this pass runs is kept for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are set only after a full invalidation; e.g. after setView alone dirtyFlags is
    // 0x2, 0x2 & 0x4 is 0, and the listeners stay as they were.
    if ((dirtyFlags & 0x4L) != 0) {
      this.pauseButton.setOnClickListener(mCallback2);
      this.playButton.setOnClickListener(mCallback1);
    }
    // Runs whatever this binding's bits are, so pending work in the marking layout is still
    // executed.
    executeBindingsOn(timeLineMarking);
  }
  // sourceId 1 is the play button, 2 the pause button
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Read once into a local so the null check and the call use the same object; a click before
    // setView, or after setView(null), does nothing.
    jp.cylevia.teachme_biz.controller.videoedit.TimeLineView view = mView;
    switch (sourceId) {
      case 1:
        if (view != null) {
          view.onPlayButtonClick();
        }
        break;
      case 2:
        if (view != null) {
          view.onPauseButtonClick();
        }
        break;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): timeLineMarking
      flag 1 (0x2L): view
    end
  */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed on so the included layout observes with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    timeLineMarking.setLifecycleOwner(lifecycleOwner);
  }
}
