/*
 * Shows a flat list of catalog entries as three kinds of rows and reports button taps to one
 * registered listener. getItemViewType maps each entry's type string to a row kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder sets the text, switches button
 * visibility and stores the entry's bookcontentid as each button's tag. Every click handler reads
 * the id back from the clicked view's tag and passes it to onAction with a fixed action number, so
 * a recycled holder reports the entry it currently shows.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;

import java.util.ArrayList;
import java.util.List;

public class WrongBookDetailsCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Leading spaces for the row being bound, chosen from the entry's type at the start of
     * onBindViewHolder and prefixed to that row's text.
     */
    String indent = "";
    /**
     * Backs every position; the constructor replaces this empty default with the caller's list as
     * given, without copying it.
     */
    List<WrongBookLxCatalogEntity.BookcontentlistBean> items = new ArrayList<>();

    public WrongBookDetailsCatalogAdapter(List<WrongBookLxCatalogEntity.BookcontentlistBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        WrongBookLxCatalogEntity.BookcontentlistBean item = items.get(position);
        switch (item.getType()){
            case "1" :
            case "2" :
            case "3" :
                return 1;
            case "4" :
                return 2;
            case "-1" :
                return -1;
            default:
                return 2;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =  LayoutInflater.from(parent.getContext());
        View titleView = layoutInflater.inflate(R.layout.activity_exercise_catalog_item_1, parent, false);
        if (viewType == 2){
            View allView = layoutInflater.inflate(R.layout.activity_exercise_catalog_item_4, parent, false);
            BodyViewHolder holder = new BodyViewHolder(allView);
            // These listeners are created once per holder and use whatever id the bind step last
            // stored in the button's tag; this one sends action 1.
            holder.itemExerciseCatalogLxBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int id = (int) v.getTag();
                        listener.onAction(1, id);
                    }
                }
            });
            holder.itemExerciseCatalogDownNotBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int id = (int) v.getTag();
                        listener.onAction(0, id);
                    }
                }
            });
            return holder;
        }else if (viewType == -1){
            View bottomView = layoutInflater.inflate(R.layout.activity_exercise_catalog_item_0, parent, false);
            return new BottomViewHolder(bottomView);
        }else {
            return new TitleViewHolder(titleView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WrongBookLxCatalogEntity.BookcontentlistBean item = items.get(position);
        switch (item.getType()){
            case "1" :
                indent = "";
                break;
            case "2" :
                indent = "    ";
                break;
            case "3" :
            case "4" :
                indent = "        ";
                break;
            case "-1" :
                indent = "";
                break;
        }
        // Uses the same mapping as getItemViewType, so each cast below matches the holder that
        // onCreateViewHolder made for this position.
        switch (getItemViewType(position)){
            case -1:
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                // Sets a 10-pixel bottom margin on the footer row through its RecyclerView layout
                // params; setLayoutParams applies the change.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) bottomViewHolder.itemView.getLayoutParams();
                layoutParams.bottomMargin = 10;
                bottomViewHolder.itemView.setLayoutParams(layoutParams);
                // Both footer buttons carry the entry's bookcontentid as an Integer tag, which the
                // handlers unbox; DownBt sends action 3 and YlBt action 4.
                bottomViewHolder.itemExerciseCatalogDownBt.setTag(Integer.valueOf(item.getBookcontentid()));
                bottomViewHolder.itemExerciseCatalogDownBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            int id = (int) v.getTag();
                            listener.onAction(3, id);
                        }
                    }
                });
                bottomViewHolder.itemExerciseCatalogYlBt.setTag(Integer.valueOf(item.getBookcontentid()));
                bottomViewHolder.itemExerciseCatalogYlBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            int id = (int) v.getTag();
                            //预览
                            listener.onAction(4, id);
                        }
                    }
                });
                // Example: an entry with totalnum 12 shows "本章错题共12题" with no leading spaces,
                // because type "-1" sets an empty indent.
                bottomViewHolder.itemExerciseCatalogTitleView.setText(String.format("%s本章错题共%s题", indent, item.getTotalnum()));
                break;
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Example: type "2" with title "Unit 1" shows four spaces followed by "Unit 1".
                titleViewHolder.itemExerciseCatalogTitleView.setText(String.format("%s%s", indent, item.getTitle()));
                break;
            case 2:
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.itemExerciseCatalogTitleView.setText(String.format("%s%s", indent, item.getTitle()));
                // A null or empty button name shows only the DownNot and Add buttons. Otherwise
                // the Lx button is labelled "预览" and shown together with the Down button and a
                // count text, so totalnum 7 gives "共7题", while DownNot and Add are hidden.
                if (TextUtils.isEmpty(item.getButtonname())){
                    bodyViewHolder.itemExerciseCatalogLxBt.setVisibility(View.GONE);
                    bodyViewHolder.itemExerciseCatalogDownBt.setVisibility(View.GONE);
                    bodyViewHolder.itemExerciseCatalogLxClearTextView.setVisibility(View.GONE);

                    bodyViewHolder.itemExerciseCatalogDownNotBt.setVisibility(View.VISIBLE);
                    bodyViewHolder.itemExerciseCatalogAddBt.setVisibility(View.VISIBLE);

                }else {
                    bodyViewHolder.itemExerciseCatalogLxBt.setVisibility(View.VISIBLE);
                    bodyViewHolder.itemExerciseCatalogLxBt.setText("预览");
                    bodyViewHolder.itemExerciseCatalogDownBt.setVisibility(View.VISIBLE);
                    bodyViewHolder.itemExerciseCatalogLxClearTextView.setVisibility(View.VISIBLE);
                    bodyViewHolder.itemExerciseCatalogLxClearTextView.setText(String.format("共%s题", item.getTotalnum()));

                    bodyViewHolder.itemExerciseCatalogDownNotBt.setVisibility(View.GONE);
                    bodyViewHolder.itemExerciseCatalogAddBt.setVisibility(View.GONE);
                }
                // Tags are set on every bind because a recycled holder still carries the previous
                // entry's tags; the check box is tagged but always kept hidden.
                bodyViewHolder.itemExerciseCatalogLxBt.setTag(Integer.valueOf(item.getBookcontentid()));
                bodyViewHolder.itemSelectCheckBoxView.setTag(Integer.valueOf(item.getBookcontentid()));
                bodyViewHolder.itemSelectCheckBoxView.setVisibility(View.GONE);
                bodyViewHolder.itemExerciseCatalogAddBt.setTag(Integer.valueOf(item.getBookcontentid()));
                // Add sends action 2, DownNot action -1 and Down action 0, each with the id taken
                // from its own tag.
                bodyViewHolder.itemExerciseCatalogAddBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            int id = (int) v.getTag();
                            listener.onAction(2, id);
                        }
                    }
                });
                bodyViewHolder.itemExerciseCatalogDownNotBt.setTag(Integer.valueOf(item.getBookcontentid()));
                bodyViewHolder.itemExerciseCatalogDownNotBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            int id = (int) v.getTag();
                            listener.onAction(-1, id);
                        }
                    }
                });
                bodyViewHolder.itemExerciseCatalogDownBt.setTag(Integer.valueOf(item.getBookcontentid()));
                bodyViewHolder.itemExerciseCatalogDownBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            int id = (int) v.getTag();
                            listener.onAction(0, id);
                        }
                    }
                });
                break;
        }

    }


    /**
     * Footer row holder; ButterKnife fills the three annotated views when the holder is
     * constructed.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;
        @BindView(R.id.item_exercise_catalog_yl_bt)
        TextView itemExerciseCatalogYlBt;
        @BindView(R.id.item_exercise_catalog_down_bt)
        TextView itemExerciseCatalogDownBt;



        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;


        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Body row holder with seven bound views: the title, four buttons, a count text and a check
     * box. The body layout must contain all of them.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_exercise_catalog_title_view)
        TextView itemExerciseCatalogTitleView;
        @BindView(R.id.item_exercise_catalog_lx_bt)
        TextView itemExerciseCatalogLxBt;
        @BindView(R.id.item_exercise_catalog_down_bt)
        TextView itemExerciseCatalogDownBt;
        @BindView(R.id.item_exercise_catalog_add_bt)
        TextView itemExerciseCatalogAddBt;
        @BindView(R.id.item_exercise_catalog_down_not_bt)
        TextView itemExerciseCatalogDownNotBt;
        @BindView(R.id.item_exercise_catalog_lx_clear_text_view)
        TextView itemExerciseCatalogLxClearTextView;
        @BindView(R.id.item_select_check_box_view)
        CheckBox itemSelectCheckBoxView;



        BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives every button action; while it is null, taps do nothing because each handler checks
     * it first.
     */
    CatalogActionListener listener;

    public void setListener(CatalogActionListener listener) {
        this.listener = listener;
    }

    /**
     * The action numbers sent by this adapter's handlers are -1, 0, 1, 2, 3 and 4.
     */
    public interface CatalogActionListener{
        /**
         * @param type 被点击按钮对应的动作编号
         * @param data 条目的 bookcontentid
         */
        void onAction(int type, int data);
    }
}
