/*
 * Declares the typed handle to a layout showing a user's icon and name, holding those two views
 * and the bindable User in mUser, which the concrete subclass sets through setUser and turns into
 * the icon image and the name text.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.training.domain.model.User;

public abstract class ViewTrainingUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userImageIcon;

  @NonNull
  public final TextView userName;

  @Bindable
  public User mUser;

  public ViewTrainingUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userImageIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userImageIcon = userImageIcon;
    this.userName = userName;
  }

  public abstract void setUser(@Nullable User user);
}
