/*
 * Shows a sample-book screen with six filter headers; tapping a header opens one shared drop-down
 * listing that header's options and turns its arrow up, and closing the drop-down turns it back
 * down. The option lists are fixed in code by initData. onClick turns each header into a category
 * code from 1 to 6, and showPopup stores it in selectedClassify before showing. updateArrow reads
 * the same field, both when showing and from the dismiss listener, to find which header to change.
 */
package com.sk.ygtx.elec_book;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.elec_book.adapter.ElecBooksTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElecBooksActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.elec_classify_subject_text_view)
    TextView elecClassifySubjectTextView;
    @BindView(R.id.elec_classify_grade_text_view)
    TextView elecClassifyGradeTextView;
    @BindView(R.id.elec_classify_area_text_view)
    TextView elecClassifyAreaTextView;
    @BindView(R.id.elec_classify_version_text_view)
    TextView elecClassifyVersionTextView;
    @BindView(R.id.elec_classify_type_text_view)
    TextView elecClassifyTypeTextView;
    @BindView(R.id.elec_classify_volume_text_view)
    TextView elecClassifyVolumeTextView;
    @BindView(R.id.total_books_num_text_view)
    TextView totalBooksNumTextView;
    @BindView(R.id.elec_books_recycler_view)
    RecyclerView elecBooksRecyclerView;

    /**
     * Option lists per category, each with the "全部" entry at index 0; showPopup passes the
     * matching list to the adapter.
     */
    List<String> subjects;
    List<String> grades;
    List<String> areas;
    List<String> versions;
    List<String> types;
    List<String> volumes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since binding looks up the annotated
        // fields by id inside that content view.
        setContentView(R.layout.activity_elec_books);
        ButterKnife.bind(this);
        title.setText("电子样书");
        initData();
    }

    /**
     * The lists are created only here, so showPopup relies on onCreate having already run.
     */
    private void initData() {
        subjects = new ArrayList<>();
        subjects.add("全部");
        subjects.add("语文");
        subjects.add("数学");
        subjects.add("英语");

        grades = new ArrayList<>();
        grades.add("全部");
        grades.add("一年级");
        grades.add("二年级");
        grades.add("三年级");

        areas = new ArrayList<>();
        areas.add("全部");
        areas.add("全国");
        areas.add("人教");
        areas.add("部编");

        versions = new ArrayList<>();
        versions.add("全部");
        versions.add("部编");
        versions.add("全国通用");
        versions.add("人教");

        types = new ArrayList<>();
        types.add("全部");
        types.add("课时优化作业");
        types.add("课时达标训练");
        types.add("一线名师全优好卷");

        volumes = new ArrayList<>();
        volumes.add("全部");
        volumes.add("全册");
        volumes.add("上册");
        volumes.add("下册");
    }


    // 当前分类：1科目 2年级 3地区 4版本 5类型 6册别
    int selectedClassify;
    /**
     * Created on the first showPopup and reused for every header after that; only the data of
     * tagAdapter is swapped between categories.
     */
    PopupWindow classifyPopup;
    ElecBooksTagAdapter tagAdapter;

    /**
     * Each header id maps to the category code noted above selectedClassify, and the back button
     * closes the activity.
     */
    @OnClick({R.id.back, R.id.elec_classify_subject_text_view, R.id.elec_classify_grade_text_view, R.id.elec_classify_area_text_view, R.id.elec_classify_version_text_view, R.id.elec_classify_type_text_view, R.id.elec_classify_volume_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.elec_classify_subject_text_view:
                showPopup(elecClassifySubjectTextView, 1);
                break;
            case R.id.elec_classify_grade_text_view:
                showPopup(elecClassifyGradeTextView, 2);
                break;
            case R.id.elec_classify_area_text_view:
                showPopup(elecClassifyAreaTextView, 3);
                break;
            case R.id.elec_classify_version_text_view:
                showPopup(elecClassifyVersionTextView, 4);
                break;
            case R.id.elec_classify_type_text_view:
                showPopup(elecClassifyTypeTextView, 5);
                break;
            case R.id.elec_classify_volume_text_view:
                showPopup(elecClassifyVolumeTextView, 6);
                break;
            default:
                break;

        }
    }

    private void showPopup(View parent, int selected) {
        // Set first because the dismiss listener and updateArrow read it to know which header the
        // popup belongs to.
        selectedClassify = selected;
        if (classifyPopup == null) {
            View view = View.inflate(this, R.layout.activity_elec_books_popup_view, null);
            // Full-width popup as tall as its content; the true argument makes it focusable.
            classifyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView tagRecyclerView = (RecyclerView) view.findViewById(R.id.elec_books_tag_recycler_view);
            tagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            tagAdapter = new ElecBooksTagAdapter();
            tagRecyclerView.setAdapter(tagAdapter);
            // Resets the arrow of the header stored in selectedClassify whenever the popup is
            // dismissed.
            classifyPopup.setOnDismissListener(() -> updateArrow(false));
        }
        // Picks the options for the category; code 6, like any code not listed, falls through to
        // the volume list.
        switch (selectedClassify) {
            case 1:
                tagAdapter.setData(subjects);
                break;
            case 2:
                tagAdapter.setData(grades);
                break;
            case 3:
                tagAdapter.setData(areas);
                break;
            case 4:
                tagAdapter.setData(versions);
                break;
            case 5:
                tagAdapter.setData(types);
                break;
            default:
                tagAdapter.setData(volumes);
        }

        // Anchors the popup just below the tapped header, then points that header's arrow up.
        classifyPopup.showAsDropDown(parent);
        updateArrow(true);
    }


    private void updateArrow(boolean up) {
        TextView v;
        // Uses the same code-to-header mapping as showPopup, with the volume header as the
        // default.
        switch (selectedClassify) {
            case 1:
                v = elecClassifySubjectTextView;
                break;
            case 2:
                v = elecClassifyGradeTextView;
                break;
            case 3:
                v = elecClassifyAreaTextView;
                break;
            case 4:
                v = elecClassifyVersionTextView;
                break;
            case 5:
                v = elecClassifyTypeTextView;
                break;
            default:
                v = elecClassifyVolumeTextView;
        }
        Drawable drawable;
        if (up)
            drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp);
        else
            drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

}
