package com.sk.ygtx.hearing.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder with one view, the edition text.
 */
class HearingEditionAdapter$ViewHolder {
  @BindView(R.id.editionText)
  TextView editionText;
}
