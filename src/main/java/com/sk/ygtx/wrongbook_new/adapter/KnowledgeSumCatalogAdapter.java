package com.sk.ygtx.wrongbook_new.adapter;

import android.content.Context;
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

public class KnowledgeSumCatalogAdapter extends RecyclerView.Adapter {
    List<WrongBookLxCatalogEntity.BookcontentlistBean> bookList;
    private Context context;
    OnBookItemClickListener itemClickListener;
    /**
     * One indent shared by all body rows; title rows are indented by their own type
     * (WrongClearanceCatalogAdapter.titleIndent).
     */
    String indent = "";//目录还有层级关系用的缩进控制

    /**
     * Scans the list from the top: each type 1, 2 or 3 entry overwrites indent with zero, four or
     * eight spaces, and the scan stops at the first type "4" entry. For example, types 1, 2, 4, 3
     * give four spaces. A list with no type 4 keeps the indent of its last heading, and an empty
     * list keeps "".
     */
    public KnowledgeSumCatalogAdapter(List<WrongBookLxCatalogEntity.BookcontentlistBean> bookList) {
        this.bookList = bookList;
        for (int i = 0; i < bookList.size(); i++) {
            switch (bookList.get(i).getType()) {
                case "1"://无缩进
                    indent = "";//重置
                    break;
                case "2":
                    indent = "    ";
                    break;
                case "3":
                    indent = "        ";
                    break;
                case "4":
                    return;//没必要再走下去了
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types "1" to "3" map to 1 (TitleViewHolder), and every other value maps to 2
        // (BodyViewHolder). The casts in onCreateViewHolder and onBindViewHolder both rely on this
        // mapping.
        int viewType;
        switch (bookList.get(position).getType()) {
            case "1":
                viewType = 1;
                break;
            case "2":
                viewType = 1;
                break;
            case "3":
                viewType = 1;
                break;
            default:
                viewType = 2;
                break;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        WrongBookLxCatalogEntity.BookcontentlistBean bean = bookList.get(position);
        // The type is worked out again from the bean. It matches the holder's class because the
        // RecyclerView created this holder for the same view type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1:
                TitleViewHolder titleVH = (TitleViewHolder) holder;
                titleVH.itemExerciseCatalogTitleView.setText(String.format("%s%s", WrongClearanceCatalogAdapter.titleIndent(bean.getType()), bean.getTitle()));
                break;
            case 2:
                BodyViewHolder bodyVH = (BodyViewHolder) holder;
                bodyVH.itemExerciseCatalogTitleView.setText(String.format("%s%s", indent, bean.getTitle()));
                bodyVH.itemExerciseCatalogLxClearTextView.setText(String.valueOf(bean.getPercentage()));
                bodyVH.itemExerciseCatalogLxClearTextView.setVisibility(View.INVISIBLE);//当前设置不显示
                //设置按钮显示
                if (TextUtils.isEmpty(bean.getButtonname())) {
                    bodyVH.itemExerciseCatalogLxBt.setVisibility(View.INVISIBLE);
                } else {
                    bodyVH.itemExerciseCatalogLxBt.setVisibility(View.VISIBLE);
                    bodyVH.itemExerciseCatalogLxBt.setText(bean.getButtonname());
                    // The "笔记" label gets its own background, and every other non-empty label
                    // shares the grade-item background.
                    if ("笔记".equals(bean.getButtonname())) {
                        bodyVH.itemExerciseCatalogLxBt.setBackground(context.getResources().getDrawable(R.drawable.home_book_area_label));
                    } else {
                        bodyVH.itemExerciseCatalogLxBt.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
                    }
                }
                // The id is stored on the button for every body row, whatever its label, so the
                // click listener reads the current bean's id after recycling.
                bodyVH.itemExerciseCatalogLxBt.setTag(bean.getBookcontentid());
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is refreshed each time a holder is created and is used for drawables during
        // binding.
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_exercise_catalog_item_1, parent, false);
        if (viewType == 2) {
            View view2 = inflater.inflate(R.layout.activity_exercise_catalog_item_3, parent, false);
            final BodyViewHolder bodyVH = new BodyViewHolder(view2);
            // The click listener is attached once per holder, not on each bind. It reads the id
            // from the tag, so it follows whichever bean is bound.
            bodyVH.itemExerciseCatalogLxBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The tag must hold an Integer for this cast, and unboxing a null tag
                        // throws.
                        int clickId = (int) v.getTag();
                        itemClickListener.onBookItemClick(clickId);
                    }
                }
            });

            return bodyVH;
        } else {
            return new TitleViewHolder(view);
        }
    }

    public void setOnItemClickListener(OnBookItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

    //定义接口
    public interface OnBookItemClickListener {
        /**
         * Receives the book content id stored on the tapped button.
         */
        void onBookItemClick(int id);
    }
}
