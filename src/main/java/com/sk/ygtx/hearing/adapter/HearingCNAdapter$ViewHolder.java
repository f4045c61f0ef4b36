package com.sk.ygtx.hearing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder fields for a sketch image and a name, filled by the matching ViewBinding class.
 */
class HearingCNAdapter$ViewHolder {
  @BindView(R.id.sketch_im_view)
  ImageView sketchImView;

  @BindView(R.id.name_text_view)
  TextView nameTextView;
}
