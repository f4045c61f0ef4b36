/*
 * Shows goods priced in points as a RecyclerView list, one row per entry of the list passed in.
 * onBindViewHolder loads the photo with Picasso and fills in the title, the point cost and the
 * exchanged count. It also stores the item's appliance id as the row's tag. A row click reads that
 * tag back and passes it to the listener set through setOnItemClickListener. With no listener, the
 * click does nothing.
 */
package com.sk.ygtx.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MallHomeScoreEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MallHomeScoreAdapter extends RecyclerView.Adapter<MallHomeScoreAdapter.ViewHolder> {

    Context context;

    /**
     * The list is kept by reference, so changes made to it elsewhere appear only once the adapter
     * is notified of them.
     */
    List<MallHomeScoreEntity.LearlistBean> items;

    public MallHomeScoreAdapter(Context context, List<MallHomeScoreEntity.LearlistBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MallHomeScoreEntity.LearlistBean item = items.get(position);
        Picasso.with(context).load(item.getImgpath()).into(holder.mallHomeScorePhotoImageView);
        holder.mallHomeScoreTitleTextView.setText(item.getTitle());
        // Example: an integral of 200 and an exchangenum of 15 show as "200积分" and "已兑15件". %s
        // formats either value through its string form, whatever its type.
        holder.mallHomeScoreNumberTextView.setText(String.format("%s积分",item.getIntegral()));
        holder.mallHomeScoreSurplusNumberTextView.setText(String.format("已兑%s件",item.getExchangenum()));
        holder.itemView.setTag(item.getApplianceid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The tag is unboxed to int, so it has to hold the Integer id stored above.
                    // Anything else fails with a ClassCastException at click time.
                    listener.onItemClick((int)v.getTag());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_home_score, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mall_home_score_photo_image_view)
        ImageView mallHomeScorePhotoImageView;
        @BindView(R.id.mall_home_score_title_text_view)
        TextView mallHomeScoreTitleTextView;
        @BindView(R.id.mall_home_score_number_text_view)
        TextView mallHomeScoreNumberTextView;
        @BindView(R.id.mall_home_score_surplus_number_text_view)
        TextView mallHomeScoreSurplusNumberTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnScoreItemClickListener l) {
        listener = l;
    }
    OnScoreItemClickListener listener;

    public interface OnScoreItemClickListener{
        void onItemClick(int appId);
    }
}
