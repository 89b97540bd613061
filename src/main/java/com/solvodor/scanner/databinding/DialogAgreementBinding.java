/*
 * Holds typed references to the four text views of the dialog_agreement layout, named agree,
 * disagree, privacy and server, under a RelativeLayout root. The inflate overloads parse the
 * layout and pass the root to bind, which finds the four views by id in order. The holder is built
 * only when all four exist; otherwise a NullPointerException names the first missing id.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServer;

  private DialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvDisagree, @NonNull TextView tvPrivacy, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacy = tvPrivacy;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    // Added by hand because inflate was told not to attach, so the returned view stays the root
    // and bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById checks the root itself and then its descendants, returning the first view it
      // meets with this id.
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout top element in dialog_agreement.
      return new DialogAgreementBinding((RelativeLayout) rootView, tvAgree, tvDisagree, tvPrivacy,
          tvServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
