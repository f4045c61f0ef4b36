package com.sk.ygtx.stylebook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Declares the bound field; the constructor passes a null view.
 */
class StyleBookFansGradeAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.activity_style_book_country_subject_item_bt) RadioButton activityStyleBookCountrySubjectItemBt;

    protected StyleBookFansGradeAdapter$ViewHolder() {
        super(null);
    }
}
