/*
 * Supplies list rows for product entries, each row showing a picture loaded from the entry's
 * sketch address and the entry's title. getView inflates a row only when the list offers no
 * recycled row, binds its views through a ViewHolder kept as the row's tag, and reuses that holder
 * on later calls. Pictures go through Picasso, with an error image for failed loads and a local
 * placeholder when the entry has no sketch. A null list is replaced with an empty one, so getCount
 * returns zero instead of failing.
 */
package com.sk.ygtx.secret.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.secret.bean.ProductEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * The caller's list is stored as given, not copied, so the caller's later edits to it appear
     * here once the list view is told to refresh.
     */
    private List<ProductEntity.SecretlistBean> secretList ;

    private LayoutInflater inflater;
    private Context context;

    public ProductAdapter(List<ProductEntity.SecretlistBean> secretList, Context context) {
        this.secretList = secretList;
        this.context=context;
        if (secretList == null) {
            this.secretList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return secretList.size();
    }

    @Override
    public ProductEntity.SecretlistBean getItem(int position) {
        return secretList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an entry's id changes if entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The entry is read before any view work, so a position outside the list throws here.
        ProductEntity.SecretlistBean secret=secretList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_product_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the id lookups, and the else
            // branch relies on every row carrying one.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty sketch takes the else branch. Any other value is loaded, and the error
        // image is shown if that load fails.
        if (!TextUtils.isEmpty(secret.getSketch())) {
            RequestCreator creator = Picasso.with(context).load(secret.getSketch());
            creator.error(R.mipmap.default_error);
            creator.into(holder.iv);
        } else {
            // On a recycled row, a load started for the row's previous entry could still be
            // pending and overwrite the placeholder when it finishes; cancelling it first prevents
            // that.
            Picasso.with(context).cancelRequest(holder.iv);
            holder.iv.setImageResource(R.drawable.placeholder_image);
        }
        holder.tv.setText(secret.getTitle());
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
