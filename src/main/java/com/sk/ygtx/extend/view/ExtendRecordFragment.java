/*
 * Shows one of the two record lists from an activity-scoped ViewModel in a RecyclerView.
 * onCreateView inflates the layout and binds views. onViewCreated then reads the "type" argument,
 * takes the shared entity and attaches an adapter. onDestroyView releases the bindings. The
 * fragment only reads whatever entity the ViewModel holds at that moment. It neither loads nor
 * observes data, so later entity changes are not shown.
 */
package com.sk.ygtx.extend.view;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.extend.adapter.ExtendRecordAdapter;
import com.sk.ygtx.extend.bean.ExtendRecordEntity;
import com.sk.ygtx.extend.model.ExtendRecordViewModel;
import com.sk.ygtx.util.ListDividerDecoration;

public class ExtendRecordFragment extends Fragment
{


    @BindView(R.id.extend_record_recycler_view)
    RecyclerView extendRecordRecyclerView;

    Unbinder unbinder;

    private ExtendRecordViewModel viewModel;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the fragment shows a short toast and returns before setting a layout
        // manager or adapter, so the list stays empty.
        if (getArguments() == null)
        {
            Toast.makeText(getActivity() , "请求数据为空" , Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing type defaults to "0", which selects pllist. Any other value, for example "1",
        // selects vllist.
        String type = getArguments().getString("type" , "0");

        // Scoping to the activity makes every fragment in it get the same ViewModel instance and
        // so the same entity.
        viewModel = ViewModelProviders.of(getActivity()).get(ExtendRecordViewModel.class);
        ExtendRecordEntity entity = viewModel.getEntity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        extendRecordRecyclerView.setLayoutManager(layoutManager);
        extendRecordRecyclerView.addItemDecoration(new ListDividerDecoration(Color.rgb(240,240,240) , 1));
        // The adapter gets the entity's list reference itself, so a null list here fails once the
        // RecyclerView counts items.
        ExtendRecordAdapter adapter = new ExtendRecordAdapter(
                "0".equals(type) ? entity.getPllist() : entity.getVllist() ,
                getActivity());
        extendRecordRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_extend_record, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the view field when the view is
        // torn down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears extendRecordRecyclerView after the view goes away. Calling it twice would throw,
        // which matches the once-per-view lifecycle.
        unbinder.unbind();
    }
}
