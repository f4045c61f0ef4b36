/*
 * Backs a grid of picked photo paths that ends with an add-photo cell while there is room. The
 * cell is the marker string "R.mipmap.question_pz", kept as the last list entry. addImages inserts
 * new paths before it and drops it once the total would pass four, and removeImage brings it back.
 * getView draws the marker as the add icon and every other entry as a file image with a delete
 * button that reports its position through OnImageDeleteListener.
 */
package com.sk.ygtx.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubmitTpAdapter extends BaseAdapter {

    private Context context;
    private List<String> images;
    private LayoutInflater inflater;
    private OnImageDeleteListener listener;

    /**
     * The caller's list is used in place and gains the marker at its end, so the caller sees that
     * extra entry too.
     */
    public SubmitTpAdapter(Context context, List<String> images, OnImageDeleteListener listener) {
        this.context = context;
        this.images = images;
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        this.listener = listener;
        // Trailing marker entry that shows the add-photo button
        this.images.add("R.mipmap.question_pz");
        this.inflater = LayoutInflater.from(context);
    }

    public void addImages(Collection<? extends String> collection) {
        if (collection != null) {
            // The count includes the marker. Three photos plus the marker make four entries;
            // adding one more gives 4 + 1 = 5 > 4, so the marker is dropped and the grid ends with
            // four photos. One photo plus the marker with two added gives 4, so the marker stays.
            if (this.images.size() + collection.size() > 4 && this.images.contains("R.mipmap.question_pz")) {
                this.images.remove("R.mipmap.question_pz");
            }
            if (this.images.contains("R.mipmap.question_pz")) {
                // Inserting at size - 1 keeps the marker last.
                this.images.addAll(this.images.size() - 1, collection);
            } else {
                this.images.addAll(collection);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry equal to path, then re-adds the marker at the end if an earlier add
     * had dropped it; the refresh runs even when path was not in the list.
     */
    public void removeImage(String path) {
        if (path != null) {
            this.images.remove(path);
            if (!this.images.contains("R.mipmap.question_pz")) {
                this.images.add("R.mipmap.question_pz");
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String path = images.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_submit_question_tp_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The marker cell gets padding around the add icon and no delete button; photo cells set
        // the padding back to zero because a recycled view may have been the marker cell.
        if ("R.mipmap.question_pz".equals(path)) {
            Picasso.with(context).load(R.mipmap.question_pz).into(viewHolder.image);
            viewHolder.image.setPadding(20, 20, 20, 20);
            viewHolder.del.setVisibility(View.GONE);
        } else {
            File file = new File(path);
            if (file.exists()) {
                Picasso.with(context).load(file).into(viewHolder.image);
            }
            viewHolder.del.setVisibility(View.VISIBLE);
            viewHolder.image.setPadding(0, 0, 0, 0);
            // The click passes the position captured at bind time to the listener given to the
            // constructor, which must be non-null once photo rows exist.
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageDelete(position);
                }
            });
        }
        return convertView;
    }

    /**
     * Receives the list position of the photo whose delete button was tapped; the adapter changes
     * nothing itself on this call.
     */
    public interface OnImageDeleteListener {
        void onImageDelete(int index);
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
