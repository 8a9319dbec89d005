/*
 * Abstract holder for the video-editing screen that exposes each part of its layout as a final
 * field, among them a preview view, a timeline view and the binding of an included marking-edit
 * layout. The constructor hands the component, root and observable slot count to ViewDataBinding
 * and stores the parts in the order given; a subclass supplies them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.controller.videoedit.PreviewView;
import jp.cylevia.teachme_biz.controller.videoedit.TimeLineView;

public abstract class ActivityEditVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View markingAdd;

  /**
   * Holds the binding of an included layout rather than a view, so the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ViewPreviewMarkingEditBinding markingEditAndTrash;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button save;

  @NonNull
  public final View timeLineCutting;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final TextView title;

  public ActivityEditVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, View markingAdd, ViewPreviewMarkingEditBinding markingEditAndTrash,
      PreviewView previewView, RelativeLayout root, Button save, View timeLineCutting,
      TimeLineView timeLineView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.markingAdd = markingAdd;
    this.markingEditAndTrash = markingEditAndTrash;
    this.previewView = previewView;
    this.root = root;
    this.save = save;
    this.timeLineCutting = timeLineCutting;
    this.timeLineView = timeLineView;
    this.title = title;
  }
}
