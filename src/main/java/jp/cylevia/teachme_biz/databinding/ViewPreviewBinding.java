package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.view_preview, the body of PreviewView. PreviewView adds its video views
 * itself; the layout holds the still image shown for marking elements.
 */
public abstract class ViewPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewMarkingImage;

  protected ViewPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView previewMarkingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewMarkingImage = previewMarkingImage;
  }

  @NonNull
  public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPreviewBinding>inflateInternal(inflater, R.layout.view_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPreviewBinding>inflateInternal(inflater, R.layout.view_preview, null, false, component);
  }

  public static ViewPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_preview.
    return (ViewPreviewBinding)bind(component, view, R.layout.view_preview);
  }
}
