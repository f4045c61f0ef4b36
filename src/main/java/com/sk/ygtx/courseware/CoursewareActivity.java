/*
 * Shows the courseware screen with a bottom bar of radio-button tabs, and selecting any tab starts
 * the home page activity with an integer "rd" extra that identifies the chosen tab. The listener
 * is attached in onCreate only after the layout is set and the views are bound.
 */
package com.sk.ygtx.courseware;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class CoursewareActivity extends BaseActivity {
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
    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware);
        // Binding must come after setContentView, because the bound views come from that layout;
        // attaching the listener before this would leave rg null.
        ButterKnife.bind(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent(CoursewareActivity.this, HomePageActivity.class);
                // Each checked id maps to an "rd" code; for example, choosing the mall tab sends
                // 16, and the taskbook and errorbook ids share 14.
                switch (checkedId) {
                    case R.id.home_rb_home:
                        intent.putExtra("rd", 1);
                        break;
                    case R.id.home_rb_classification:
                        intent.putExtra("rd", 17);
                        break;
                    case R.id.home_rb_famous_teacher:
                        intent.putExtra("rd", 18);
                        break;
                    case R.id.home_rb_taskbook:
                    case R.id.home_rb_errorbook:
                        intent.putExtra("rd", 14);
                        break;
                    case R.id.home_rb_mall:
                        intent.putExtra("rd", 16);
                        break;
                    case R.id.home_rb_courseware:
                        intent.putExtra("rd", 11);
                        break;
                    case R.id.home_rb_mine:
                        intent.putExtra("rd", 10);
                        break;
                }
                // An id that matches no case still starts the home page, only without an "rd"
                // extra.
                startActivity(intent);
            }
        });
    }
}
