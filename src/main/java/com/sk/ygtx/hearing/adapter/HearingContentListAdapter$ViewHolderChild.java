package com.sk.ygtx.hearing.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder for a child row: title, action text and the enclosing RelativeLayout.
 */
class HearingContentListAdapter$ViewHolderChild {
  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.function)
  TextView function;

  @BindView(R.id.item)
  RelativeLayout item;
}
