/*
 * Holds typed references to the views of a server-URL change dialog: a type switch, a URL
 * container with IP-address and domain input groups, and save and reset buttons. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal and return the
 * binding. There are no data variables, so callers read and write these view fields directly.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class DialogFragmentServerUrlChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText domainText;

  @NonNull
  public final LinearLayout domainUrlContainer;

  @NonNull
  public final EditText ipAddress;

  @NonNull
  public final LinearLayout ipAddressUrlContainer;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout urlContainer;

  @NonNull
  public final Switch urlTypeSwitch;

  /**
   * _localFieldCount is the number of observable fields a subclass watches;
   * DialogFragmentServerUrlChangeBindingImpl passes 0.
   */
  public DialogFragmentServerUrlChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText domainText, LinearLayout domainUrlContainer, EditText ipAddress,
      LinearLayout ipAddressUrlContainer, Button resetButton, Button saveButton,
      FrameLayout urlContainer, Switch urlTypeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.domainText = domainText;
    this.domainUrlContainer = domainUrlContainer;
    this.ipAddress = ipAddress;
    this.ipAddressUrlContainer = ipAddressUrlContainer;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.urlContainer = urlContainer;
    this.urlTypeSwitch = urlTypeSwitch;
  }

  @NonNull
  public static DialogFragmentServerUrlChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentServerUrlChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent follows LayoutInflater semantics: true adds the inflated layout to parent,
    // and false only uses parent for layout parameters.
    return ViewDataBinding.<DialogFragmentServerUrlChangeBinding>inflateInternal(inflater, R.layout.dialog_fragment_server_url_change, parent, attachToParent, component);
  }
}
