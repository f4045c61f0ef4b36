/*
 * Supplies list rows for product categories, each row showing the category's title and, at some
 * positions, a fixed icon drawn from app resources. getView inflates a row only when no recycled
 * row is offered, binds it through a ViewHolder stored as the row's tag, and reuses that holder
 * afterwards. A null list becomes an empty one, so getCount returns zero.
 */
package com.sk.ygtx.secret.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.secret.bean.ProductClassifyEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductClassifyAdapter extends BaseAdapter {
    /**
     * Package-visible and stored as given, so code in the same package can read or change the list
     * directly.
     */
    List<ProductClassifyEntity.TypelistBean> typeList ;
    Context context;
    private LayoutInflater inflater;

    /**
     * The list parameter is raw, so the compiler does not check it. An element of the wrong type
     * would only fail at the cast in getItem or getView.
     */
    public ProductClassifyAdapter(Context context ,List typeList) {
        this.context=context;
        this.typeList=typeList;
        if (typeList == null) {
            this.typeList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public ProductClassifyEntity.TypelistBean getItem(int position) {
        return  typeList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids move when entries are inserted or removed
        // ahead of them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The entry is looked up first, so a position outside the list throws before any view is
        // touched.
        ProductClassifyEntity.TypelistBean type=typeList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_product_classify_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            // Every inflated row gets its holder as the tag, which the cast in the else branch
            // depends on.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(type.getTitle());
        // Only rows 1 to 3 get a fixed tab icon
        switch (position) {
            case 1:
                Picasso.with(context).load(R.mipmap.tf_tab1).into(holder.iv);
                break;
            case 2:
                Picasso.with(context).load(R.mipmap.tf_tab2).into(holder.iv);
                break;
            case 3:
                Picasso.with(context).load(R.mipmap.tf_tab3).into(holder.iv);
                break;
            default:
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
