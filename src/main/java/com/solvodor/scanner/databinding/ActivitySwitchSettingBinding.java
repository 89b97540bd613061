/*
 * Gives typed access to the activity_switch_setting layout: a switch, a title bar and two text
 * views under a RelativeLayout root. The inflate overloads build the tree, and bind checks each of
 * the four child IDs. bind throws at the first one that is missing, so a returned binding always
 * has every field set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.suke.widget.SwitchButton;

/**
 * Binding for activity_switch_setting: one named switch with its description under the title bar.
 */
public final class ActivitySwitchSettingBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton switchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ActivitySwitchSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton switchView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so the view handed to bind is the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_switch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A null lookup breaks to the throw below, and id names the view that was not found.
    missingId: {
      id = R.id.switch_view;
      SwitchButton switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The four finds above each returned non-null, so this constructor never receives a null
      // view.
      return new ActivitySwitchSettingBinding((RelativeLayout) rootView, switchView, titleBar,
          tvDescription, tvName);
    }
    // Turns the int ID into its resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
