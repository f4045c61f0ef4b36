/*
 * Shows course entries in a RecyclerView, one card per BannerEntity.MskcListBean, and reports taps
 * as a book id. onCreateViewHolder inflates the item layout, records the parent's Context and
 * attaches one click handler per card. onBindViewHolder fills the card's texts and cover image
 * from the bean at that position, and stores its bookid as the card's tag. The click handler reads
 * that tag at click time and passes it to whatever listener setOnItemClickListener last stored, so
 * the flow is create, bind, then click.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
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
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.home.bean.BannerEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeMskcAdapter extends RecyclerView.Adapter<HomeMskcAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent and read by Picasso in onBindViewHolder, which
     * works because RecyclerView creates a holder before binding it.
     */
    private Context context;
    /**
     * The list is kept as given, not copied, and must be non-null, since getItemCount calls size
     * on it.
     */
    List<BannerEntity.MskcListBean> beans;
    OnItemClickListener listener;


    public HomeMskcAdapter(List<BannerEntity.MskcListBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BannerEntity.MskcListBean entity = beans.get(position);
        holder.homeMsAreaTextView.setText(entity.getAreaname());
        holder.homeMsCoverTitleTextView.setText(entity.getTypename());
        holder.homeMsCoverEditionTextView.setText(entity.getPart());
        // The sketch path from the bean goes through UrlUtil.withBaseUrl before Picasso loads it
        // into the cover ImageView.
        Picasso.with(context).load(UrlUtil.withBaseUrl(entity.getSketch())).into(holder.homeMsCoverImageView);
        holder.homeMsTitleTextView.setText(entity.getTitle());
        // Counts and price are inserted as text with %s, not parsed. For example, filmnum "12"
        // shows as 12个视频, studynum "300" as 300人学习 and price "9.9" as ¥9.9. A null field shows the
        // text null.
        holder.homeMsNodeNumTextView.setText(String.format("%s个视频", entity.getFilmnum()));
        holder.homeMsStudentNumTextView.setText(String.format("%s人学习", entity.getStudynum()));
        holder.homeMsPriceTextView.setText(String.format("¥%s", entity.getPrice()));
        // The click handler later casts this tag to Integer. Rebinding a recycled card overwrites
        // the tag, so a click reports the book currently bound to that card.
        holder.itemView.setTag(entity.getBookid());

        //已购买的教材，paystatus = 1, 显示《学习》；否则显示《试听》
        String auditionOrStudy = "1".equals(entity.getPaystatus()) ? "学习" : "试听";
        // "1".equals keeps a null paystatus from throwing. "1" gives 学习, while "0", null or any
        // other value gives 试听.
        holder.homeMsAuditionTextView.setText(auditionOrStudy);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_home_mskc_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // There is one listener per created card, not per bind. It does nothing while no listener
        // is set, and otherwise unboxes the Integer tag into the int book id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeMskcAdapter.this.listener != null) {
                    HomeMskcAdapter.this.listener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bookid that onBindViewHolder put in the tapped card's tag.
     */
    public static interface OnItemClickListener {
        void onItemClick(int bookId);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the item view, which needs them
     * non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_ms_cover_image_view)
        ImageView homeMsCoverImageView;
        @BindView(R.id.home_ms_area_text_view)
        TextView homeMsAreaTextView;
        @BindView(R.id.home_ms_cover_title_text_view)
        TextView homeMsCoverTitleTextView;
        @BindView(R.id.home_ms_cover_edition_text_view)
        TextView homeMsCoverEditionTextView;
        @BindView(R.id.home_ms_cover_subject_text_view)
        TextView homeMsCoverSubjectTextView;
        @BindView(R.id.home_ms_title_text_view)
        TextView homeMsTitleTextView;
        @BindView(R.id.home_ms_node_num_text_view)
        TextView homeMsNodeNumTextView;
        @BindView(R.id.home_ms_student_num_text_view)
        TextView homeMsStudentNumTextView;
        @BindView(R.id.home_ms_price_text_view)
        TextView homeMsPriceTextView;
        @BindView(R.id.home_ms_price_explain_text_view)
        TextView homeMsPriceExplainTextView;
        @BindView(R.id.home_ms_audition_text_view)
        TextView homeMsAuditionTextView;
        @BindView(R.id.home_ms_cover_layout_view)
        RelativeLayout homeMsCoverLayoutView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
