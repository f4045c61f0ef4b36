package com.sk.ygtx.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holds the image, type, title and number views of one video item.
 */
class HaveVideoAdapter$ViewHolder {
  @BindView(R.id.iv)
  ImageView iv;
  @BindView(R.id.type)
  TextView type;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.number)
  TextView number;
}
