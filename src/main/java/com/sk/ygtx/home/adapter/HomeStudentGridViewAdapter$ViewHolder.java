package com.sk.ygtx.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * The sketch and title fields are filled by the matching _ViewBinding class, not here.
 */
class HomeStudentGridViewAdapter$ViewHolder {
    @BindView(R.id.sketch)
    ImageView sketch;
    @BindView(R.id.title)
    TextView title;
}
