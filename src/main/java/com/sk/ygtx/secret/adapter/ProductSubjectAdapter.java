/*
 * Supplies list rows for subjects, each row showing the subject's title rendered from HTML markup.
 * getView inflates a row only when no recycled row is offered, binds its text view once through a
 * ViewHolder kept as the row's tag, and reuses that holder afterwards. A null list is swapped for
 * an empty one, so getCount returns zero.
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
import com.sk.ygtx.secret.bean.ProductSubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductSubjectAdapter extends BaseAdapter {
    /**
     * Stored as given rather than copied, so edits made through this package-visible field or by
     * the caller appear on the next refresh.
     */
    List<ProductSubjectEntity.SubjectlistBean> subjectList ;
    private LayoutInflater inflater;

    public ProductSubjectAdapter(Context context ,List<ProductSubjectEntity.SubjectlistBean> subjectList) {
        this.subjectList=subjectList;
        if (subjectList == null) {
            this.subjectList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public ProductSubjectEntity.SubjectlistBean getItem(int position) {
        return subjectList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id shifts when entries ahead of it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductSubjectEntity.SubjectlistBean subject=subjectList.get(position);
        if (convertView == null) {
            // This is the same row layout the region adapter inflates; the holder needs only a tv
            // view from it, and binding throws if that id is absent.
            convertView = inflater.inflate(R.layout.activity_product_region_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Html.fromHtml converts markup in the title into styled text, so tags in the title are
        // rendered as formatting instead of being shown as characters.
        holder.tv.setText(Html.fromHtml(subject.getTitle()));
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
