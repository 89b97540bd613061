/*
 * Wraps the item_docs_details layout: a FrameLayout flShade, two plain ImageViews, a
 * RoundedImageView from the makeramen library, the TextView tvNumber, and the RelativeLayout root,
 * which is also exposed as rlAll. inflate builds the tree and passes it to bind. bind looks up the
 * five children by id, takes rlAll from the root without a lookup, and builds the holder. Any
 * missing child ends the bind with a NullPointerException naming its id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDocsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShade;

  @NonNull
  public final ImageView ivAddBig;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final ImageView noChoose;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvNumber;

  private ItemDocsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flShade,
      @NonNull ImageView ivAddBig, @NonNull RoundedImageView ivPhoto, @NonNull ImageView noChoose,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.flShade = flShade;
    this.ivAddBig = ivAddBig;
    this.ivPhoto = ivPhoto;
    this.noChoose = noChoose;
    this.rlAll = rlAll;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_docs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_shade;
      FrameLayout flShade = rootView.findViewById(id);
      if (flShade == null) {
        break missingId;
      }

      id = R.id.iv_add_big;
      ImageView ivAddBig = rootView.findViewById(id);
      if (ivAddBig == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The result is cast to RoundedImageView, so iv_photo must be that class or a subclass in
      // the layout, or a ClassCastException is thrown here.
      RoundedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.no_choose;
      ImageView noChoose = rootView.findViewById(id);
      if (noChoose == null) {
        break missingId;
      }

      // rlAll is the root itself, taken by a cast rather than a lookup, so it needs no null check.
      // Its place between the other steps follows the alphabetical field order; if the root is not
      // a RelativeLayout, this cast fails only after the four earlier lookups have succeeded.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and rlAll refer to the same view.
      return new ItemDocsDetailsBinding((RelativeLayout) rootView, flShade, ivAddBig, ivPhoto,
          noChoose, rlAll, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
