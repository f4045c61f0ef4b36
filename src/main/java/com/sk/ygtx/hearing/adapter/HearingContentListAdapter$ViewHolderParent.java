package com.sk.ygtx.hearing.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * A parent row holds only its title view.
 */
class HearingContentListAdapter$ViewHolderParent {
  @BindView(R.id.title)
  TextView title;
}
