/*
 * Feeds a RecyclerView with question rows. Each bind fills in the text, avatar and time, builds a
 * nested FriendCircleCommentAdapter for the row's answers, and splits the row's media into image
 * URLs for a nine-cell grid and voice URLs for a playable voice bar. Tapping an image reports the
 * row to the PositionListener before the shared ImageWatcher opens. Answer deletions raised inside
 * a nested list come back through this class's ActionListener methods and go on to the
 * ForwardListener set by setCommentListener. Voice playback goes through the static AudioPlayer,
 * and playingDrawables collects the started animations so that a new play rewinds the others
 * first.
 */
package com.sk.ygtx.taskbook_answer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sk.ygtx.R;
import com.sk.ygtx.util.UiUtil;
import com.sk.ygtx.taskbook_answer.listener.ActionListener;
import com.sk.ygtx.taskbook_answer.listener.ForwardListener;
import com.sk.ygtx.taskbook_answer.listener.ItemActionListener;
import com.sk.ygtx.taskbook_answer.listener.PositionListener;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
import com.sk.ygtx.taskbook_answer.bean.FriendCircleBean;
import com.sk.ygtx.taskbook_answer.view.CommentPopup;
import com.sk.ygtx.taskbook_answer.view.NineGridView;
import com.sk.ygtx.view.FillRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定朋友圈数据到RecyclerView的适配器
 */

public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.ViewHolder> implements ActionListener {
    private LayoutInflater inflater;
    /**
     * Avatar edge in pixels, from 44dp; bindContent applies it to a clone of requestOptions.
     */
    private int avatarSize;
    private DrawableTransitionOptions transitionOptions;
    private RequestOptions requestOptions;
    private Context context;
    private List<FriendCircleBean> beans;
    /**
     * One CommentPopup, created on the first praise-button tap and reused for every row; its
     * position is reset on each tap.
     */
    private CommentPopup popup;
    private ImageWatcher imageWatcher;
    /**
     * Set only when the context implements ItemActionListener; otherwise it stays null, and the
     * popup receives null.
     */
    private ItemActionListener actionListener;
    ForwardListener commentListener;
    /**
     * Animations started from this adapter's voice bars; playExclusively rewinds all of them
     * before a new one starts.
     */
    List<AnimationDrawable> playingDrawables;
    PositionListener positionListener;
    /**
     * Row whose voice is playing: set on a tap and reset to -1 when playback completes.
     */
    int playingPosition;

    /**
     * The recyclerView's layout manager must be a LinearLayoutManager, since it is cast.
     */
    public FriendCircleAdapter(Context context, RecyclerView recyclerView,ImageWatcher imageWatcher,PositionListener positionListener) {
        this.context = context;
        this.imageWatcher=imageWatcher;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        avatarSize = UiUtil.dipToPx(44f);
        inflater = LayoutInflater.from(context);
        // Images are center-cropped and fade in.
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        if (context instanceof ItemActionListener) {
            actionListener = (ItemActionListener) context;
        }
        playingDrawables = new ArrayList<>();
        this.positionListener=positionListener;
    }

    /**
     * Always 0, so there is one row type and every holder is an ImageViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Skips the bind when there is no data or the position is past the end, e.g. position 5
        // with 5 beans.
        if (holder == null || beans == null || position >= beans.size()) {
            return;
        }
        final FriendCircleBean bean = beans.get(position);
        bindContent(holder, bean, position);
        // Always true here, since onCreateViewHolder only creates ImageViewHolder.
        if (holder instanceof ImageViewHolder) {
            //处理图片、语音可视化
            final ImageViewHolder imageHolder = (ImageViewHolder) holder;
            List<FriendCircleBean.PixlistEntity> pixlist = bean.getPixlist();
            final List<String> imageUrls = new ArrayList<>();
            final List<String> voiceUrls=new ArrayList<>();
            /**
             * 初始化数据
             */
            for (int i = 0; i < pixlist.size(); i++) {
                // Pixtype "1" goes to the image list and "2" to the voice list; any other type is
                // dropped. For example, types 1, 2, 1 give two image URLs and one voice URL.
                FriendCircleBean.PixlistEntity pixlistEntity = pixlist.get(i);
                if ("1".equals(pixlistEntity.getPixtype())) {  //图片
                    imageUrls.add(pixlistEntity.getPixpath());
                }else if ("2".equals(pixlistEntity.getPixtype())){ //语音
                    voiceUrls.add(pixlistEntity.getPixpath());
                }
            }
            // The listener captures this bind's position and URL list, so a tap reports this row
            // and opens the watcher from the tapped view among the grid's image views.
            imageHolder.nineGridView.setOnImageClickListener((index, view) -> {
                //记录点击一行
                if (positionListener != null) {
                    positionListener.select(position);
                }
                imageWatcher.show((ImageView) view, imageHolder.nineGridView.getImageViews(), imageUrls);
            });
            // A new grid adapter is set on every bind, and it receives the shared requestOptions.
            imageHolder.nineGridView.setAdapter(new NineGridImageAdapter(context, requestOptions, transitionOptions, imageUrls));
            // Only the first voice URL is ever played; the bar is hidden when the row has no
            // voice.
            if (voiceUrls.size()>0){
                //处理语音的可视化
                imageHolder.voiceLayout.setVisibility(View.VISIBLE);
                // The label and the bar width both come from the fixed value 10.
                imageHolder.voiceTime.setText(10 + "''");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageHolder.voiceLine.getLayoutParams();
                layoutParams.width = UiUtil.getCommentMenuWidth(context, 10);
                imageHolder.voiceLine.setLayoutParams(layoutParams);
                imageHolder.voiceLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The singer view's background must be an AnimationDrawable, or the cast
                        // fails.
                        AnimationDrawable voiceLineAnim = (AnimationDrawable) imageHolder.voiceSinger.getBackground();
                        // Rewinds and stops every tracked animation, so only the tapped row's bar
                        // animates.
                        playExclusively(voiceLineAnim);
                        voiceLineAnim.start();
                        playingDrawables.add(voiceLineAnim);
                        playingPosition = position;
                        // Stops whatever AudioPlayer is playing before this URL starts.
                        AudioPlayer.stop();
                        AudioPlayer.play(voiceUrls.get(0), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // On completion the animation returns to its first frame and
                                // playingPosition goes back to -1.
                                voiceLineAnim.selectDrawable(0);
                                voiceLineAnim.stop();
                                playingPosition = -1;
                            }
                        });
                        AudioPlayer.animation = voiceLineAnim;
                    }
                });
            }else {
                // Hiding the bar matters because holders are reused: a row without voice could
                // otherwise keep the bar an earlier row showed.
                imageHolder.voiceLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            /*
             * 初始化图片
             */
            return new ImageViewHolder(inflater.inflate(R.layout.item_recycler_firend_circle_word_and_images, parent, false));

    }

    /**
     * Target for the deletions that onDeleteAnswer forwards; until it is set, deletions are
     * dropped.
     */
    public void setCommentListener(ForwardListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * 绑定条目的文字、头像和评论
     */
    private void bindContent(final ViewHolder holder, FriendCircleBean bean, final int position) {
        holder.contentText.setText(bean.getTitle());
        configureText(holder, bean);
        // Consuming the long press here stops any further long-click handling on the content text.
        holder.contentText.setOnLongClickListener(v -> true);
        holder.userName.setText(bean.getUsername());
        //加载头像
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(bean.getPhoto()).
                        apply(requestOptions.clone().override(avatarSize, avatarSize));
        // The avatar request works on a clone of requestOptions set to avatarSize, so the shared
        // options are not given the avatar size; the image fades in and loads into holder.avatar.
        builder.transition(transitionOptions);
        builder.into(holder.avatar);
        holder.sourceText.setText("");
        holder.publishTime.setText(bean.getTime());
        // The praise and comment block is shown only when the bean has at least one answer; a null
        // or empty list hides it.
        if (bean.getAnslist() != null && bean.getAnslist().size() > 0) {
            holder.praiseCommentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.praiseCommentLayout.setVisibility(View.GONE);
        }
        // The line and praise views are always hidden and the comment list is always shown; the
        // parent block alone decides whether comments appear.
        holder.lineView.setVisibility(View.GONE);
        holder.praiseContent.setVisibility(View.GONE);
        holder.commentList.setVisibility(View.VISIBLE);
        //评论模块
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The row position goes to the comment adapter, which hands it back with each delete.
        holder.commentList.setLayoutManager(linearLayoutManager);
        // A new comment adapter is built on each bind, with this adapter as its ActionListener so
        // answer deletions reach commentListener.
        holder.commentList.setAdapter(new FriendCircleCommentAdapter(bean.getAnslist(), FriendCircleAdapter.this,
                String.valueOf(bean.getQuestionid()), position));
        // The popup opens only when the context is an Activity. Each tap first points the shared
        // popup at this row's position and then toggles it.
        holder.praiseButton.setOnClickListener(v -> {
            if (context instanceof Activity) {
                if (popup == null) {
                    popup = new CommentPopup(context);
                }
                popup.setItemActionListener(actionListener);
                popup.setPosition(position);
                if (popup.isShowing()) {
                    popup.dismiss();
                } else {
                    popup.showPopup(v);
                }
            }
        });
        // Tapping the location text only shows a toast.
        holder.locationText.setOnClickListener(view -> Toast.makeText(context, "You Click Location", Toast.LENGTH_SHORT).show());
    }

    /**
     * Adds the drawable to the list if it is not already there, then rewinds and stops every
     * tracked animation, the new one included, so the caller starts it from frame 0.
     */
    private void playExclusively(AnimationDrawable currentDrawable) {
        if (!playingDrawables.contains(currentDrawable)) {
            playingDrawables.add(currentDrawable);
        }
        for (AnimationDrawable animationDrawable : playingDrawables) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * Hides the state label and lets the content text show all its lines.
     */
    private void configureText(ViewHolder holder, FriendCircleBean bean) {
        holder.stateText.setVisibility(View.GONE);
        holder.contentText.setMaxLines(Integer.MAX_VALUE);

    }


    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * 设置数据
     *
     * @param beans
     */
    public void setData(List<FriendCircleBean> beans) {
        this.beans = beans;
        // Calls notifyDataSetChanged() after replacing the list, so the view refreshes against the new data.
        notifyDataSetChanged();
    }

    /**
     * Appends the rows and notifies only the new range; a null argument does nothing. Example: 5
     * rows plus 3 new ones give a size of 8, so notifyItemRangeInserted(5, 3) is called.
     */
    public void addData(List<FriendCircleBean> mAddMessages) {
        if (null != mAddMessages) {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            beans.addAll(mAddMessages);
            // The added rows start where the list ended before the add.
            notifyItemRangeInserted(beans.size() - mAddMessages.size(), mAddMessages.size());
        }
    }


    /**
     * Replaces the answers of row pos and rebinds that row, which builds a fresh comment adapter.
     * Does nothing unless pos is below the size, and beans must already be set.
     */
    public void updateComments(List<FriendCircleBean.AnslistEntity> comments, int pos) {
        if (beans.size() > pos) {
            Log.e("--dev", "setNotifyToData: " + pos);
            beans.get(pos).setAnslist(comments);
            notifyItemChanged(pos);
        }
    }

    /**
     * Called by the nested comment adapters; passes the deletion on unchanged.
     */
    @Override
    public void onDeleteAnswer(String answerId, String questionId, int position) {
        if (commentListener != null) {
            commentListener.onDeleteAnswer(answerId, questionId, position);
        }
    }

    /**
     * Shows the same toast whatever the position.
     */
    @Override
    public void onCopied(int position) {
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }


    /**
     * Looks up each row view once by id when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public FillRecyclerView commentList;
        public TextView userName;
        public TextView contentText;

        public TextView locationText;
        public LinearLayout praiseCommentLayout;
        /**
         * 点赞或评论
         */
        public ImageView praiseButton;
        public TextView publishTime;
        /**
         * 赞文本内容
         */
        public TextView praiseContent;
        public TextView stateText;
        public ImageView avatar;
        /**
         * 来源
         */
        public TextView sourceText;

        public View lineView;

        /**
         * Voice bar views; their visibility and click listener are set in onBindViewHolder.
         */
        ImageView voiceLine;
        LinearLayout voiceSinger;
        TextView voiceTime;
        LinearLayout voiceLayout;
        public ViewHolder(View view) {
            super(view);
            commentList = view.findViewById(R.id.vertical_comment_widget);
            userName = view.findViewById(R.id.txt_user_name);
            praiseContent = view.findViewById(R.id.praise_content);
            lineView = view.findViewById(R.id.view_line);
            avatar = view.findViewById(R.id.img_avatar);
            sourceText = view.findViewById(R.id.txt_source);
            publishTime = view.findViewById(R.id.txt_publish_time);
            praiseButton = view.findViewById(R.id.img_click_praise_or_comment);
            locationText = view.findViewById(R.id.txt_location);
            contentText = view.findViewById(R.id.txt_content);
            stateText = view.findViewById(R.id.txt_state);
            praiseCommentLayout = view.findViewById(R.id.layout_praise_and_comment);
            //初始化语音
            voiceLine=view.findViewById(R.id.qsv_iv_voiceLine);
            voiceSinger = view.findViewById(R.id.qsv_ll_singer);
            voiceTime=view.findViewById(R.id.qsv_tv_voice_time);
            voiceLayout=view.findViewById(R.id.qsv_layout);
        }
    }

    /**
     * Adds the nine-cell image grid; it is the only holder type this adapter creates.
     */
    static class ImageViewHolder extends ViewHolder {
        NineGridView nineGridView;

        public ImageViewHolder(View view) {
            super(view);
            nineGridView = view.findViewById(R.id.nine_grid_view);
        }
    }

    /**
     * Returns null when the position is at or past the end; beans must not be null.
     */
    public FriendCircleBean getItem(int position) {
        if (beans.size() > position) {
            return beans.get(position);
        }
        return null;
    }

    /**
     * The row that now holds the question with this id (as a string), or -1.
     */
    public int findPosition(String questionId) {
        // Linear scan in which the first match wins; for example, "42" matches a row whose
        // getQuestionid() prints as 42.
        for (int i = 0; i < getItemCount(); i++) {
            if (questionId.equals(String.valueOf(getItem(i).getQuestionid())))
                return i;
        }
        return -1;
    }

}
