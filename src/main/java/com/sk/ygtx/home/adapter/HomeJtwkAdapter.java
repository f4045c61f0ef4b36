/*
 * Renders RecyclerView cards for a list of JtwkListBean. Each card has a cover title and image, a
 * title with area, subject, edition and grade, a sale price and a struck-through original price,
 * plus counts of content, films and students. onCreateViewHolder captures the context from the
 * parent and installs one click listener per holder. onBindViewHolder fills the card and stores
 * the book id in the item view's tag, which that listener reads back and passes to the registered
 * OnItemClickListener.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.home.bean.BannerEntity;

import java.util.List;

public class HomeJtwkAdapter extends RecyclerView.Adapter<HomeJtwkAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder to load resources; RecyclerView
     * creates a holder before binding it, so the value is present when binding runs.
     */
    private Context context;
    /**
     * This is the caller's list, kept by reference; getItemCount reads its size directly, so it
     * must not be null.
     */
    List<BannerEntity.JtwkListBean> items;

    public HomeJtwkAdapter(List<BannerEntity.JtwkListBean> jtwkList) {
        this.items = jtwkList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BannerEntity.JtwkListBean item = items.get(position);
        holder.homeJtCoverTitleTextView.setText(item.getTypename());
        String subjectname = item.getSubjectname();
        // The whole subject name is shown; a null subjectname shows as empty text.
        holder.homeJtSubjectTextView.setText(subjectname);
        // Joins title and area name with literal parentheses: title "Unit 1" and area "North" give
        // "Unit 1(North)", and a null part prints as "null".
        holder.homeJtTitleTextView.setText(String.format("%s%s%s%s",item.getTitle(),"(",item.getAreaname(),")"));
        holder.homeJtContentNumTextView.setText(String.format("%s",item.getContentnum()));
        holder.homeJtNodeNumTextView.setText(String.format("%s",item.getFilmnum()));
        holder.homeJtStudentNumTextView.setText(String.format("%s",item.getStudynum()));
        // Prices are prefixed with a yuan sign and printed as the getter returns them, e.g. a
        // value of 9.9 shows as ¥9.9.
        holder.homeJtPriceTextView.setText(String.format("¥%s",item.getSellprice()));
        // The tag tells the shared click listener which book the holder shows now; it is rewritten
        // on every bind, so a recycled holder reports its new item.
        holder.itemView.setTag(Integer.valueOf(item.getBookid()));

        //原价
        holder.homeJtOrgPriceTextView.setText(String.format("¥%s",item.getPrice()));
        // This sets the flags to strike-through alone, replacing any other paint flags on the
        // view.
        holder.homeJtOrgPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.homeJtEditionTextView.setText(item.getVersion());
        // Grade name and part are joined with no separator.
        holder.homeJtGradeTextView.setText(String.format("%s%s",item.getGradename(),item.getPart()));
        // The cover follows the subject: each of the three subject names has its own image, and
        // any other value, null included, uses the kx background.
        if ("数学".equals(subjectname)){
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_sx_bg));
        }else if ("语文".equals(subjectname)){
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yw_bg));
        }else if ("英语".equals(subjectname)){
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yy_bg));
        }else {
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_kx_bg));

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        context = parent.getContext();
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params without adding it yet; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_jtwk_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is registered once per holder, not per bind; it reads the book id from the
        // tag set in onBindViewHolder and does nothing while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast unboxes the Integer that onBindViewHolder stored as the tag.
                    listener.onItemClick((int)v.getTag());
                }
            }
        });
        return holder;
    }


    /**
     * 内部类，初始化视图
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_jt_content_num_text_view)
        TextView homeJtContentNumTextView;
        @BindView(R.id.home_jt_node_num_text_view)
        TextView homeJtNodeNumTextView;
        @BindView(R.id.home_jt_student_num_text_view)
        TextView homeJtStudentNumTextView;
        @BindView(R.id.home_jt_price_text_view)
        TextView homeJtPriceTextView;
        @BindView(R.id.home_jt_org_price_text_view)
        TextView homeJtOrgPriceTextView;
        @BindView(R.id.home_jt_edition_text_view)
        TextView homeJtEditionTextView;
        @BindView(R.id.home_jt_grade_text_view)
        TextView homeJtGradeTextView;
        @BindView(R.id.home_jt_subject_text_view)
        TextView homeJtSubjectTextView;
        @BindView(R.id.home_jt_title_text_view)
        TextView homeJtTitleTextView;
        @BindView(R.id.home_jt_cover_title_text_view)
        TextView homeJtCoverTitleTextView;
        @BindView(R.id.home_jt_cover_image_view)
        ImageView homeJtCoverImageView;
        @BindView(R.id.home_jt_cover_layout_view)
        RelativeLayout homeJtCoverLayoutView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional and replaceable at any time; each click reads whatever value is current.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        /**
         * Receives the book id taken from the clicked item's tag.
         */
        void onItemClick(int bookId);
    }
}
