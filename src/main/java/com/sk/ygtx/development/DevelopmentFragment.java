/*
 * Shows the development screen as a fragment. onCreateView inflates the layout and binds the
 * status view, onViewCreated may hide that view, and onDestroyView releases the binding. The
 * lifecycle order ensures statusView is bound before onViewCreated reads it.
 */
package com.sk.ygtx.development;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.yanzhenjie.sofia.StatusView;

public class DevelopmentFragment extends Fragment {
    @BindView(R.id.status_view)
    StatusView statusView;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the statusView
     * reference once the view is gone.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The status bar placeholder is hidden on API levels above 28.
        if (Build.VERSION.SDK_INT > 28) {
            statusView.setVisibility(View.GONE);
        }
    }
}
