/*
 * Supplies list rows for regions, each row showing the region's city name rendered from HTML
 * markup. getView inflates a row only when no recycled row is offered, finds its text view once
 * through a ViewHolder stored as the row's tag, and reuses the holder afterwards. A null list
 * becomes an empty one, so getCount returns zero.
 */
package com.sk.ygtx.secret.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.secret.bean.ProductRegionEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductRegionAdapter extends BaseAdapter {
    /**
     * Stored as given rather than copied, so edits made through this package-visible field or by
     * the caller show on the next refresh.
     */
    List<ProductRegionEntity.ArealistBean> areaList ;
    private LayoutInflater inflater;

    /**
     * The context is used only to get the inflater and is not kept.
     */
    public ProductRegionAdapter(Context context ,List<ProductRegionEntity.ArealistBean> areaList) {
        this.areaList=areaList;
        if (areaList == null) {
            this.areaList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return areaList.size();
    }

    @Override
    public ProductRegionEntity.ArealistBean getItem(int position) {
        return areaList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductRegionEntity.ArealistBean area=areaList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_product_region_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Html.fromHtml turns markup in the city name into styled text. For example, a name
        // wrapped in bold tags is shown in bold, and the tags themselves are not displayed.
        holder.tv.setText(Html.fromHtml(area.getCityname()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
