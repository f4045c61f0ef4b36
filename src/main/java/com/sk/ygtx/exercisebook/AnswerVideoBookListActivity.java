/*
 * Screen with a back button, a title and a single-tab pager holding one
 * AnswerVideoBookListFragment, plus a bottom radio group that jumps to HomePageActivity. onCreate
 * inflates the layout and binds the views through ButterKnife. It then fills the fragment and
 * title lists before handing them to the pager and the tab strip. Checking a radio button starts
 * HomePageActivity with an integer "rd" extra chosen from the checked id.
 */
package com.sk.ygtx.exercisebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

import java.util.ArrayList;

public class AnswerVideoBookListActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.answer_video_book_subject_tab_view)
    SlidingTabLayout answerVideoBookSubjectTabView;
    @BindView(R.id.answer_video_book_pager_view)
    ViewPager answerVideoBookPagerView;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    /**
     * fragments and titles are parallel lists: the pager reads fragments by position, and the tab
     * strip labels each page from the title at the same index.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * The lists are created here, before onCreate, so they already exist when the pager adapter
     * reads them.
     */
    public AnswerVideoBookListActivity() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_video_book_list);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. The fields used below stay null until this call.
        ButterKnife.bind(this);
        titleText.setText("试题精讲");
        fragments.add(new AnswerVideoBookListFragment());
        titles.add("试题精讲");
        // The pager adapter is backed directly by the fragments list, and each call reads its
        // count and items from that list.
        answerVideoBookPagerView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // This runs after the adapter is set and passes one title per fragment. toArray(new
        // String[0]) returns a String array sized to fit titles.
        answerVideoBookSubjectTabView.setViewPager(answerVideoBookPagerView, titles.toArray(new String[0]));
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A new intent is built for each check. For example, checking
                // home_rb_classification puts rd=17 and starts HomePageActivity.
                Intent it = new Intent(AnswerVideoBookListActivity.this, HomePageActivity.class);

                switch (checkedId) {
                    case R.id.home_rb_home:
                        it.putExtra("rd",1);
                        break;
                    case R.id.home_rb_classification:
                        it.putExtra("rd",17);
                        break;
                    case R.id.home_rb_errorbook:
                        it.putExtra("rd",14);
                        break;
                    case R.id.home_rb_taskbook:
                        it.putExtra("rd",14);
                        break;
                    case R.id.home_rb_famous_teacher:
                        it.putExtra("rd",18);
                        break;
                    case R.id.home_rb_courseware:
                        it.putExtra("rd",11);
                        break;
                    case R.id.home_rb_mine:
                        it.putExtra("rd",10);
                        break;
                    case R.id.home_rb_mall:
                        it.putExtra("rd",16);
                        break;
                    // Any unlisted id starts HomePageActivity without an "rd" extra.
                    default:
                        break;
                }

                // startActivity runs for every checked id, including the default case.
                startActivity(it);
            }
        });
    }
}
