/*
 * Shows credential images in a list of at most two rows. The string "file" marks an add-picture
 * cell, and every other string is loaded as an image with a delete button. Tapping the placeholder
 * reports operation 1 to the listener. Tapping delete removes that string, rebinds all rows and
 * reports operation 2. The constructor keeps the caller's list by reference, so adds and removals
 * here change the caller's list too. Because the count is capped, adding at the front can push a
 * trailing placeholder out of view.
 */
package com.sk.ygtx.stylebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class StyleBookCountryCredentialsAdapter extends RecyclerView.Adapter<StyleBookCountryCredentialsAdapter.ViewHolder> {

    Context context;
    List<String> items;

    OnCredentialActionListener listener;

    public StyleBookCountryCredentialsAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Removes the first entry equal to the string, so with duplicates only one is removed; every
     * row is rebound afterwards.
     */
    private void removeItem(String item) {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void addItem(String item) {
        // Index 0 puts the new image first: with ["a", "file"], adding "b" gives ["b", "a",
        // "file"], so only "b" and "a" are shown.
        this.items.add(0 ,item);
        notifyDataSetChanged();
    }


    // The "file" entry is the add-picture placeholder, not an uploaded credential
    public List<String> getUploadedCredentials() {
        List<String> credentials = new ArrayList<>();
        credentials.addAll(items);
        // Only the first "file" entry is removed, and only from the copy; the adapter's own list
        // is left unchanged.
        credentials.remove("file");
        return credentials;
    }


    @Override
    public StyleBookCountryCredentialsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_style_book_country_credentials_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StyleBookCountryCredentialsAdapter.ViewHolder holder, int position) {
        // Both branches set padding, delete-button visibility and click handlers, so a recycled
        // holder keeps nothing from the row it showed before.
        if ("file".equals(items.get(position))) {
            Picasso.with(context).load(R.mipmap.question_pz).into(holder.credentialsItemImageView);
            holder.credentialsItemImageView.setPadding(20, 20, 20, 20);
            holder.delItemBt.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onAction(1);
                }
            });
        } else {
            // Any string other than the placeholder goes to Picasso as an image location, scaled
            // to 70 by 70 pixels before it is shown.
            RequestCreator req = Picasso.with(context).load(items.get(position));
            req.resize(70,70);
            req.into(holder.credentialsItemImageView);
            holder.delItemBt.setVisibility(View.VISIBLE);
            // Clears a placeholder click handler that a recycled holder may still carry.
            holder.itemView.setOnClickListener(null);
            holder.credentialsItemImageView.setPadding(0, 0, 0, 0);
            // The delete button carries the row's string rather than its position, so the click
            // removes the entry by value.
            holder.delItemBt.setTag(items.get(position));
            holder.delItemBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String item = (String) view.getTag();
                    removeItem(item);
                    if (listener != null) listener.onAction(2);
                }
            });
        }

    }

    public void setListener(OnCredentialActionListener listener) {
        this.listener = listener;
    }

    // At most two entries are shown
    @Override
    public int getItemCount() {
        return Math.min(items.size(), 2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.credentials_item_image_view) ImageView credentialsItemImageView;
        @BindView(R.id.del_item_bt) ImageView delItemBt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The operation is 1 when the placeholder is tapped and 2 after a credential has been deleted.
     */
    public interface OnCredentialActionListener {
        void onAction(int operation);
    }
}
