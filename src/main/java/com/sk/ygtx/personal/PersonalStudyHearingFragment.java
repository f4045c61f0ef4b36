package com.sk.ygtx.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.adapter.PersonalStudyHearingAdapter;

import java.util.ArrayList;

/**
 * Lists hearing items in a RecyclerView; the view fields are only valid between onCreateView and
 * the unbind in onDestroyView().
 */
public class PersonalStudyHearingFragment extends Fragment {


    @BindView(R.id.personal_study_hearing_recycler_view)
    RecyclerView personalStudyHearingRecyclerView;
    Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the list gets no layout manager or adapter and stays empty.
        if (getArguments() != null) {
            // 读取类型参数，目前未使用
            getArguments().getString("type");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            personalStudyHearingRecyclerView.setLayoutManager(layoutManager);
            // The adapter always starts with an empty list, and nothing here fills it.
            PersonalStudyHearingAdapter adapter =new PersonalStudyHearingAdapter(new ArrayList<>());
            personalStudyHearingRecyclerView.setAdapter(adapter);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_personal_study_hearing, container, false);
        // The unbinder is kept so onDestroyView() can release the bound views.
        unbinder=ButterKnife.bind(this,view);


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Throws if the bindings were already cleared, so onDestroyView() must run at most once per bind.
        unbinder.unbind();
    }
}
