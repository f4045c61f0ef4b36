/*
 * Feeds a list of comment records to an Android list view, turning each into a row with avatar,
 * name, date, text and a five-star score. getView inflates the row layout only when no recycled
 * row is passed in, and keeps a ViewHolder in the row's tag so later calls reuse its bound views.
 * appendItems adds to the current list and replaceItems swaps it for a freshly filled one; both
 * call notifyDataSetChanged so the list redraws. getCount, getItem and getItemId all read the same
 * items list, which the constructor and replaceItems keep non-null.
 */
package com.sk.ygtx.play.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoEvaluateAdapter extends BaseAdapter {

    /**
     * Backing list. The constructor stores the caller's list itself, not a copy, so until
     * replaceItems runs, outside changes to that list show through here and appendItems writes
     * into the caller's list.
     */
    private List<VideoEvaluateEntity.CommentlistBean> items;
    private Context context;
    private LayoutInflater inflater;

    public VideoEvaluateAdapter(List<VideoEvaluateEntity.CommentlistBean> items, Context context) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Adds objs to the end of the list and refreshes; a null collection is ignored and triggers no
     * refresh.
     */
    public void appendItems(Collection<? extends VideoEvaluateEntity.CommentlistBean> objs) {
        if(objs == null) {
            return;
        }
        if(items == null) {
            return;
        }
        items.addAll(objs);
        notifyDataSetChanged();
    }

    /**
     * Clears the current list before replacing it, so if it is still the caller's list from the
     * constructor, that list is emptied too. items then points at a new ArrayList filled from
     * objs; null objs leaves the adapter empty.
     */
    public void replaceItems(Collection<? extends VideoEvaluateEntity.CommentlistBean> objs) {
        items.clear();
        items = new ArrayList<>();
        if(objs != null) {
            items.addAll(objs);
        }
        notifyDataSetChanged();
    }

    @Override
    public VideoEvaluateEntity.CommentlistBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index itself, not anything taken from the comment record, so it
        // changes when replaceItems reorders the data.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Throws IndexOutOfBoundsException if position is outside 0 to getCount() - 1.
        final VideoEvaluateEntity.CommentlistBean item = items.get(position);
        ViewHolder vh;

        // A null view means no recycled row: inflate with attachToRoot false so the list adds the
        // row itself, bind a new holder, store it as the tag and apply AutoUtils.autoSize once. A
        // recycled row already carries its holder and was sized when first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video_evaluate_item, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
            AutoUtils.autoSize(view);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // default avatar when the comment has no photo
        if(TextUtils.isEmpty(item.getPhoto())){
            // Cancels any pending Picasso load into this reused avatar view first; otherwise a
            // photo requested for an earlier row could finish later and overwrite the default
            // image.
            Picasso.with(context).cancelRequest(vh.tx);
            vh.tx.setImageDrawable(context.getResources().getDrawable(R.mipmap.tx2));
        }else{
            // Picasso's into replaces any earlier request for the same view; tx2 is shown while
            // loading and stays if the load fails.
            Picasso mPicasso=Picasso.with(context);
            RequestCreator picasso= mPicasso.load(item.getPhoto());
            picasso.placeholder(R.mipmap.tx2);
            picasso.error(R.mipmap.tx2);
            picasso.into(vh.tx);
        }
        vh.name.setText(item.getUsername());
        vh.time.setText(item.getCreatedate());
        vh.content.setText(item.getContent());

        // a score of 1 to 5 lights that many stars
        switch (item.getScore()){

            case 1:
                vh.st1.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st2.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st3.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st4.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st5.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                break;
            case 2:
                vh.st1.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st2.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st3.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st4.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st5.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                break;
            case 3:
                vh.st1.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st2.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st3.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st4.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                vh.st5.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                break;
            case 4:
                vh.st1.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st2.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st3.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st4.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st5.setImageDrawable(context.getResources().getDrawable(R.mipmap.unstars));
                break;
            case 5:
                vh.st1.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st2.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st3.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st4.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                vh.st5.setImageDrawable(context.getResources().getDrawable(R.mipmap.stars));
                break;
        }

        return view;
    }

    /**
     * Holds one row's child views, filled by ButterKnife.bind through
     * VideoEvaluateAdapter$ViewHolder_ViewBinding; one holder is created per inflated row and
     * travels with it through the view's tag.
     */
    class ViewHolder {

        @BindView(R.id.tx)
        CircleImageView tx;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.st1)
        ImageView st1;
        @BindView(R.id.st2)
        ImageView st2;
        @BindView(R.id.st3)
        ImageView st3;
        @BindView(R.id.st4)
        ImageView st4;
        @BindView(R.id.st5)
        ImageView st5;
        @BindView(R.id.content)
        TextView content;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
