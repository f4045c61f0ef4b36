/*
 * Pages through a list of image urls. initViewPager reads the url list and the starting url from
 * the Intent extras. It gives the ViewPager an adapter that builds one ImagePreviewNetFragment per
 * url, passing that url as its "url" argument. The title is kept as "position/total", and the
 * pager then moves to the page whose url equals the starting url.
 */
package com.sk.ygtx.question;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.question.teacher.ImagePreviewNetFragment;

import java.util.ArrayList;

public class ImagePreviewNetActivity extends BaseActivity{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.heard)
    RelativeLayout heard;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private String currentUrl;
    private ArrayList<String> urls;

    private void initViewPager(){
        Bundle bundle = getIntent().getExtras();
        currentUrl = bundle.getString("url");
        urls = bundle.getStringArrayList("list");
        // FragmentPagerAdapter asks getItem only for positions whose fragment the fragment manager
        // does not already hold, so a new fragment is built at most once per position while it is
        // kept.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ImagePreviewNetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", urls
                        .get(position));
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are shown from 1; for example, index 2 of 5 urls shows "3/5".
                title.setText(String.valueOf(position + 1)+"/" +String.valueOf(urls.size()));
            }
        });
        // The loop does not stop at a match, so if the starting url appears more than once, the
        // last match decides the page and title.
        for (int i = 0; i < urls.size(); i++) {
            if (currentUrl.equals(urls.get(i))) {
                mViewPager.setCurrentItem(i);
                // Index 0 is already current, so setCurrentItem(0) raises no page-selected
                // callback; setting the title here covers that case too.
                title.setText(String.valueOf(i + 1)+"/" +String.valueOf(urls.size()));
            }
        }
    }

    /**
     * Only back is routed here by the binding, so there is one case.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_net);
        ButterKnife.bind(this);
        initViewPager();
    }
}
