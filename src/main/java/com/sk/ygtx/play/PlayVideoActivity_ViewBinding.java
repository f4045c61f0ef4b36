/*
 * Connects PlayVideoActivity's view fields to views found under a source view and disconnects them
 * again. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity, then gives the back view a debounced click listener that forwards to
 * the activity's onClick. unbind reverses this, nulling every field and removing that listener. It
 * may run only once: a second call finds target cleared and throws IllegalStateException.
 */
package com.sk.ygtx.play;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View backView;

    public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if no view has this id, so a layout without the back
        // view breaks binding at once.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        this.backView = view;
        // The debouncing listener ignores rapid repeat clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a later second unbind throw instead of running
        // twice.
        this.target = null;

        target.back = null;
        target.title = null;
        target.navigation = null;
        target.top = null;
        target.tab = null;
        target.mViewPager = null;
        target.videoplayer = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
