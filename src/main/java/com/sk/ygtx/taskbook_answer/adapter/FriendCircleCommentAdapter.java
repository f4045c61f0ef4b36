/*
 * Lists the answers of one question row inside FriendCircleAdapter. Each answer becomes a styled
 * text line built by SpanUtils: it carries an image link when the first attachment is a picture,
 * or comes with a playable voice bar when that attachment is audio. The adapter keeps the question
 * id and parent row index it was built with. On a long press of a deletable answer, it sends both,
 * with the answer id, to the comment menu. Voice taps use the static AudioPlayer and a per-adapter
 * animation list, so starting one voice rewinds the others in the same row.
 */
package com.sk.ygtx.taskbook_answer.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.util.UiUtil;
import com.sk.ygtx.taskbook_answer.listener.ActionListener;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
import com.sk.ygtx.taskbook_answer.util.LinkMovement;
import com.sk.ygtx.taskbook_answer.util.SpanUtils;
import com.sk.ygtx.taskbook_answer.bean.FriendCircleBean;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleCommentAdapter extends RecyclerView.Adapter<FriendCircleCommentAdapter.ViewHolder> {
    /**
     * The row's answers; this must not be null, as getItemCount reads its size directly.
     */
    List<FriendCircleBean.AnslistEntity> entities;
    ActionListener listener;
    String questionId;
    private Context context;
    /**
     * Position of the parent row, not of a comment; it is passed to the comment menu.
     */
    private int index;
    /**
     * Animations started in this adapter only; since the parent builds a new adapter on each bind,
     * playExclusively reaches only the current row's comments.
     */
    List<AnimationDrawable> playingDrawables;

    public FriendCircleCommentAdapter(List<FriendCircleBean.AnslistEntity> anslist, ActionListener listener, String questionId, int index) {
        this.entities = anslist;
        this.listener = listener;
        this.questionId = questionId;
        this.index = index;
        playingDrawables = new ArrayList<>();
    }

    /**
     * Tracks the drawable if it is new, then rewinds every tracked animation to frame 0 and stops
     * it.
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

    @Override
    public FriendCircleCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent and is kept for later binds and for span
        // building.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_firend_circle_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(FriendCircleCommentAdapter.ViewHolder holder, int position) {
        FriendCircleBean.AnslistEntity entity = entities.get(position);
        // Styling is applied again on every bind, because holders are reused.
        holder.txtComment.setBackgroundResource(R.drawable.selector_view_name_state);
        holder.txtComment.setTextSize(14f);
        holder.txtComment.setLineSpacing(UiUtil.dipToPx(3f), 1f);
        // Only the first attachment decides how the answer is shown; with no attachment it gets
        // plain linked text and no voice bar.
        if (entity.getAnspixlist().size() > 0) {
            FriendCircleBean.AnslistEntity.AnspixlistEntity pixlistEntity = entity.getAnspixlist().get(0);
            if ("1".equals(pixlistEntity.getPixtype())) {//图片
                holder.txtComment.setText(SpanUtils.formatWithImageLink(context, entity.getUsername(), pixlistEntity.getPixpath(), entity.getAnstitle()));
                holder.voiceLayout.setVisibility(View.GONE);
            } else if ("2".equals(pixlistEntity.getPixtype())) {//语音
                // Voice answers show the linked text plus the voice bar, whose label and width use
                // the fixed value 10.
                holder.txtComment.setText(SpanUtils.formatWithLink(context, entity.getUsername(), entity.getAnstitle()));
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceTime.setText(10 + "''");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.voiceLine.getLayoutParams();
                layoutParams.width = UiUtil.getCommentMenuWidth(context, 10);
                holder.voiceLine.setLayoutParams(layoutParams);
                holder.voiceLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the other tracked animations and starts this one, then stops any
                        // current audio before playing this attachment; completion rewinds the
                        // animation.
                        AnimationDrawable voiceLineAnim = (AnimationDrawable) holder.singerLayout.getBackground();
                        playExclusively(voiceLineAnim);
                        voiceLineAnim.start();
                        playingDrawables.add(voiceLineAnim);

                        AudioPlayer.stop();
                        AudioPlayer.play(pixlistEntity.getPixpath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                voiceLineAnim.selectDrawable(0);
                                voiceLineAnim.stop();
                            }
                        });
                        AudioPlayer.animation = voiceLineAnim;
                    }
                });
            }

        } else {
            holder.txtComment.setText(SpanUtils.formatWithLink(context, entity.getUsername(), entity.getAnstitle()));
            holder.voiceLayout.setVisibility(View.GONE);
        }

        // LinkMovement is installed as the text's movement method on every bind, alongside the
        // span text.
        holder.txtComment.setMovementMethod(new LinkMovement());
        // Only answers whose del flag is "1" open the menu; returning false leaves the long press
        // unconsumed.
        holder.txtComment.setOnLongClickListener(v -> {
            if ("1".equals(entity.getDel()))
                UiUtil.showCommentMenu(context, listener, index, v, String.valueOf(entity.getAnsid()), questionId);
            return false;
        });
    }

    /**
     * ButterKnife binds txtComment from its annotation; the voice views are then looked up by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_comment)
        TextView txtComment;
        LinearLayout singerLayout;
        TextView voiceTime;
        ImageView voiceLine;
        LinearLayout voiceLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            voiceLine = (ImageView) itemView.findViewById(R.id.qsv_iv_voiceLine);
            singerLayout = (LinearLayout) itemView.findViewById(R.id.qsv_ll_singer);
            voiceTime = (TextView) itemView.findViewById(R.id.qsv_tv_voice_time);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.qsv_layout);
        }
    }
}
