package com.sk.ygtx.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holder whose four fields are filled only by its generated binding.
 */
class HaveCourseAdapter$ViewHolder{
        @BindView
        ImageView iv;
        @BindView
        TextView type;
        @BindView
        TextView title;
        @BindView
        TextView number;
    }
