/*
 * Lists a catalog in which entries of type "1" to "3" appear as indented title rows and all other
 * entries appear as rows with a title, a percentage and an optional button. getItemViewType maps
 * each entry's type to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Title rows are indented by their own type through titleIndent, while
 * body rows use the single indent worked out in the constructor. A button tap reports that entry's
 * content id to the listener set with setOnButtonClickListener.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;

import java.util.List;

public class WrongClearanceCatalogAdapter extends RecyclerView.Adapter {

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;
        @BindView(R.id.item_exercise_catalog_lx_bt)
        TextView itemExerciseCatalogLxBt;
        @BindView(R.id.item_exercise_catalog_lx_clear_text_view)
        TextView itemExerciseCatalogLxClearTextView;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the content id stored in the tapped button's tag.
     */
    public interface ButtonClickListener {
        void onButtonClick(int id);
    }

    List<WrongBookLxCatalogEntity.BookcontentlistBean> items;

    /**
     * The field initializer has already set indent to "" when this loop runs. Example: types "1",
     * "2", "4", "3" stop at the third item with a four-space indent, and every body row then uses
     * it, so the later "3" is ignored. Types outside "1" to "4" change nothing, and with no "4"
     * the last title type decides.
     */
    public WrongClearanceCatalogAdapter(List<WrongBookLxCatalogEntity.BookcontentlistBean> items) {
        this.items = items;
        // The indent follows the type of the last item seen before a type-4 item
        for (int i = 0; i < items.size(); i++) {
            String type = items.get(i).getType();
            switch (type) {
                case "1":
                    indent = "";
                    break;
                case "2":
                    indent = "    ";
                    break;
                case "3":
                    indent = "        ";
                    break;
                case "4":
                    return;
            }
        }
    }

    String indent = "";

    ButtonClickListener buttonClickListener;

    @Override
    public int getItemViewType(int position) {
        // Types "1", "2" and "3" give title rows (1); any other type, "4" included, gives a body
        // row (2).
        String type = items.get(position).getType();
        switch (type) {
            case "1":
            case "2":
            case "3":
                return 1;
            default:
                return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The title layout is inflated first and used for view type 1 and the fallback case; view
        // type 2 replaces it with the body layout.
        View view = inflater.inflate(R.layout.activity_exercise_catalog_item_1, parent, false);
        switch (viewType) {
            case 1:
                return new TitleViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.activity_exercise_catalog_item_3, parent, false);
                BodyViewHolder body = new BodyViewHolder(view);
                body.itemExerciseCatalogLxBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until a listener is set; otherwise the Integer tag
                        // written in onBindViewHolder is unboxed and passed on.
                        if (buttonClickListener != null) {
                            int tagId = (int) v.getTag();
                            buttonClickListener.onButtonClick(tagId);
                        }
                    }
                });
                return body;
            default:
                return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WrongBookLxCatalogEntity.BookcontentlistBean itemBean = items.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.itemExerciseCatalogTitleView.setText(String.format("%s%s", titleIndent(itemBean.getType()), itemBean.getTitle()));
                break;
            case 2:
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                // Body rows all use the constructor's indent rather than one derived from their
                // own type.
                bodyViewHolder.itemExerciseCatalogTitleView.setText(String.format("%s%s", indent, itemBean.getTitle()));
                bodyViewHolder.itemExerciseCatalogLxClearTextView.setText(String.valueOf(itemBean.getPercentage()));
                // Both visibility branches are needed because holders are recycled; INVISIBLE
                // keeps the button's space so the row layout does not shift.
                if (TextUtils.isEmpty(itemBean.getButtonname())) {
                    bodyViewHolder.itemExerciseCatalogLxBt.setVisibility(View.INVISIBLE);
                } else {
                    bodyViewHolder.itemExerciseCatalogLxBt.setVisibility(View.VISIBLE);
                    bodyViewHolder.itemExerciseCatalogLxBt.setText(itemBean.getButtonname());
                }
                // Integer.valueOf makes the tag an Integer, which the click listener casts back to
                // int.
                bodyViewHolder.itemExerciseCatalogLxBt.setTag(Integer.valueOf(itemBean.getBookcontentid()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: "2" gives four spaces, "3" gives eight, and "1", null or any other type gives none;
     * calling equals on the literal keeps a null type from throwing.
     */
    static String titleIndent(String type) {
        if ("2".equals(type)) {
            return "    ";
        }
        if ("3".equals(type)) {
            return "        ";
        }
        return "";
    }

    public void setOnButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
