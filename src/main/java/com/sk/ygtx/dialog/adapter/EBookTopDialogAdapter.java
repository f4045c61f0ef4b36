/*
 * Shows one list from an EBookTopEntity as tappable text rows in a RecyclerView. selectType picks
 * the list, and the count, label and key lookups all switch on it, so all three always read the
 * same list. The row whose key equals selectedId is drawn highlighted. A tap reports the type,
 * label and key to the listener if one has been assigned.
 */
package com.sk.ygtx.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.e_book.bean.EBookTopEntity;

public class EBookTopDialogAdapter extends RecyclerView.Adapter<EBookTopDialogAdapter.ViewHolder> {


    /**
     * Receives the tapped row's selectType, its label and its key. The key is always the row's id
     * in String form.
     */
    interface ItemSelectListener {
        void onSelect(int type, String title, String key);
    }


    EBookTopEntity data;
    ItemSelectListener listener;

    /**
     * selectedId is compared with each row key as a String, so a numeric id must be passed as
     * text. For example, pass "3" for grade id 3.
     */
    public EBookTopDialogAdapter(EBookTopEntity data, String selectedId, int selectType) {
        this.data = data;
        this.selectedId = selectedId;
        this.selectType = selectType;
    }


    /**
     * 1 subject, 2 grade, 3 area, 4 version, 5 category, 6 part. Any other value gives zero rows.
     */
    int selectType;


    /**
     * Returns the label from the list chosen by selectType, or "" for an unknown type. position
     * must be below that list's size.
     */
    private String getItemName(int position) {
        switch (selectType) {
            case 1:
                //科目
                return data.getSubjectlist().get(position).getSubjectname();
            case 2:
                //年级
                return data.getGradelist().get(position).getGradename();
            case 3:
                //地区
                return data.getArealist().get(position).getAreaname();
            case 4:
                //版本
                return data.getVersionlist().get(position).getVersionname();
            case 5:
                //分类
                return data.getTypelist().get(position).getTypename();
            case 6:
                return data.getPartlist().get(position).getVersionname();
            default:
                break;
        }
        return "";
    }

    /**
     * Takes the type as an argument, while the other lookups read the field. getItemCount passes
     * selectType, so the row count and the lookups agree.
     */
    private int countFor(int type) {
        switch (type) {
            case 1:
                //科目
                return data.getSubjectlist().size();
            case 2:
                //年级
                return data.getGradelist().size();
            case 3:
                //地区
                return data.getArealist().size();
            case 4:
                //版本
                return data.getVersionlist().size();
            case 5:
                //分类
                return data.getTypelist().size();
            case 6:
                return data.getPartlist().size();
            default:
                break;
        }
        return 0;
    }

    /**
     * Builds the key compared with selectedId. Numeric ids go through String.valueOf, while
     * version and part ids are returned unchanged.
     */
    private String getItemKey(int position) {
        switch (selectType) {
            case 1:
                //科目
                return String.valueOf(data.getSubjectlist().get(position).getSubjectid());
            case 2:
                //年级
                return String.valueOf(data.getGradelist().get(position).getGradeid());
            case 3:
                //地区
                return String.valueOf(data.getArealist().get(position).getAreaid());
            case 4:
                //版本
                return data.getVersionlist().get(position).getVersionid();
            case 5:
                //分类id
                return String.valueOf(data.getTypelist().get(position).getTypeid());
            case 6:
                return data.getPartlist().get(position).getVersionid();
            default:
                break;
        }
        return "";
    }

    /**
     * Must not be null, because onBindViewHolder calls equals on it.
     */
    String selectedId = "";


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.homeSelectGradeItemTextView.setText(getItemName(position));
        String current = getItemKey(position);
        // Stores the bound position on the view so the click handler reads the row this view
        // currently shows.
        holder.homeSelectGradeItemTextView.setTag(position);
        // Both branches set the background and the text color, because a recycled view keeps the
        // style of the row it showed before.
        if (selectedId.equals(current)) {
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_search_grey));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
        }

        holder.homeSelectGradeItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EBookTopDialogAdapter.this.listener != null) {
                    // The index comes from the tag that is reset on each bind. This keeps the
                    // reported label and key in step with the visible text.
                    int i = (int) v.getTag();
                    EBookTopDialogAdapter.this.listener.onSelect(EBookTopDialogAdapter.this.selectType, EBookTopDialogAdapter.this.getItemName(i), EBookTopDialogAdapter.this.getItemKey(i));
                }
            }
        });
    }

    /**
     * Taken from the first parent seen in onCreateViewHolder. Rows are always created before they
     * are bound, so onBindViewHolder can use it for resources.
     */
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (this.context == null) {
            this.context = parent.getContext();
        }
        // attachToRoot is false so the RecyclerView can add the row itself, while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_home_select_grade_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return countFor(selectType);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_select_grade_item_text_view)
        TextView homeSelectGradeItemTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
