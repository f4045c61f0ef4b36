/*
 * Shows one filter category as a list of selectable chips and highlights the selected position.
 * The category is chosen by type: 1 subject, 2 grade, 3 product type, 4 edition. The row count and
 * the labels come from the list that matches type, and any other type gives zero rows. Tapping a
 * row moves the selection through setSelectedPosition, which rebinds the old and the new rows. The
 * tap then passes the item's id string, not its title, to the OnFilterSelectListener.
 */
package com.sk.ygtx.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity;

import java.util.List;

public class MallBooksScreenAdapter extends RecyclerView.Adapter<MallBooksScreenAdapter.ViewHolder> {

    Context context;
    int type;
    private List<MallBooksScreenEntity.EditionlistBean> editionList;
    private List<MallBooksScreenEntity.GradelistBean> gradeList;
    private List<MallBooksScreenEntity.SubjectlistBean> subjectList;

    /**
     * Only the list that matches type is ever read, so the others may be null; the matching one
     * must not be.
     */
    public MallBooksScreenAdapter(Context context, int type, List<MallBooksScreenEntity.EditionlistBean> editionList, List<MallBooksScreenEntity.GradelistBean> gradeList, List<MallBooksScreenEntity.SubjectlistBean> subjectList, List<MallBooksScreenEntity.ProducttypelistBean> productTypeList) {
        this.context = context;
        this.type = type;
        this.editionList = editionList;
        this.gradeList = gradeList;
        this.subjectList = subjectList;
        this.productTypeList = productTypeList;
    }

    private List<MallBooksScreenEntity.ProducttypelistBean> productTypeList;

    @Override
    public int getItemCount() {
        // For example, type 2 with 12 grades gives 12 rows; an unknown type falls through to 0.
        int count = 0;
        switch (type) {
            //科目
            case 1:
                count = subjectList.size();
                break;
            //年级
            case 2:
                count = gradeList.size();
                break;
            //类型
            case 3:
                count = productTypeList.size();
                break;
            //版本
            case 4:
                count = editionList.size();
                break;
            default:
        }
        return count;
    }

    /**
     * Starting at 0 highlights the first row before any tap.
     */
    int selectedPosition = 0;// 选中的位置
    /**
     * Used only to know which row to redraw as unselected.
     */
    int previousPosition = 0;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An unknown type leaves the label empty.
        String text = "";
        switch (type) {
            //科目
            case 1:
                MallBooksScreenEntity.SubjectlistBean subjectlistBean = subjectList.get(position);
                text = subjectlistBean.getTitle();
                subjectlistBean.getSubjectid();
                break;
            //年级
            case 2:
                MallBooksScreenEntity.GradelistBean gradelistBean = gradeList.get(position);
                text = gradelistBean.getTitle();
                gradelistBean.getGradeid();
                break;
            //类型
            case 3:
                MallBooksScreenEntity.ProducttypelistBean productTypelistBean = productTypeList.get(position);
                text = productTypelistBean.getTitle();
                productTypelistBean.getTypeid();
                break;
            //版本
            case 4:
                MallBooksScreenEntity.EditionlistBean editionlistBean = editionList.get(position);
                text = editionlistBean.getTitle();
                editionlistBean.getEditionid();
                break;
            default:
        }

        // The style is recomputed from selectedPosition on every bind, so recycled views never
        // keep a stale highlight.
        if (selectedPosition == position) {
            holder.mallBooksScreenListTextView.setTextColor(context.getResources().getColor(R.color.c_red_button));
            holder.mallBooksScreenListTextView.setBackground(context.getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_3));
        } else {
            holder.mallBooksScreenListTextView.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.mallBooksScreenListTextView.setBackground(context.getResources().getDrawable(R.drawable.stroke_gry_solid_white_corners_3));
        }

        holder.mallBooksScreenListTextView.setText(text);
        // The tag holds the position at bind time; the click handler reads it back.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shadows the bind parameter with the tagged position.
                int position = (int) v.getTag();
                // The selection changes even when no listener is set.
                setSelectedPosition(position);//设置选中的位置
                if (listener != null) {//如果外面设置了监听
                    // The listener gets the item's id, or an empty string for an unknown type.
                    String text = "";
                    switch (type) {
                        //科目
                        case 1:
                            MallBooksScreenEntity.SubjectlistBean subjectlistBean = subjectList.get(position);
                            text = subjectlistBean.getSubjectid();
                            break;
                        //年级
                        case 2:
                            MallBooksScreenEntity.GradelistBean gradelistBean = gradeList.get(position);
                            text = gradelistBean.getGradeid();
                            break;
                        //类型
                        case 3:
                            MallBooksScreenEntity.ProducttypelistBean productTypelistBean = productTypeList.get(position);
                            text = productTypelistBean.getTypeid();

                            break;
                        //版本
                        case 4:
                            MallBooksScreenEntity.EditionlistBean editionlistBean = editionList.get(position);
                            text = editionlistBean.getEditionid();
                            break;
                        default:
                    }
                    listener.onFilterSelect(text);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mall_boos_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_books_screen_list_text_view)
        TextView mallBooksScreenListTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnFilterSelectListener listener;

    /**
     * Passing null turns off the callback; the highlight still moves.
     */
    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectListener {
        /**
         * 筛选项被点击后调用
         *
         * @param data 被点击的筛选项中的数据
         */
        void onFilterSelect(String data);
    }

    //设置选中的位置
    public void setSelectedPosition(int selectedPosition) {
        // Example: with selected 0, a tap on row 3 sets previous to 0 and selected to 3, so rows 0
        // and 3 are rebound and swap styles.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previousPosition);
        notifyItemChanged(this.selectedPosition);
    }

}
