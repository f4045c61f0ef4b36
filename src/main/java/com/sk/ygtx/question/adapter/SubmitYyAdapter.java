/*
 * Backs a list of recorded voice clips that ends with a placeholder entry for recording while
 * fewer than two clips exist. The placeholder is one QuestionVoiceEntity with a marker path, kept
 * last. addVoice inserts clips before it and drops it when a second clip arrives, and removeVoice
 * restores it. getView shows the placeholder as the im area and each clip as a tappable body with
 * its time and a delete button. Taps go to OnVoiceActionListener, and a play tap also starts the
 * frame animation of that row's picture until stopAnimation ends it.
 */
package com.sk.ygtx.question.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.question.bean.QuestionVoiceEntity;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitYyAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<QuestionVoiceEntity> voices;
    private OnVoiceActionListener listener;
    /**
     * A single instance is reused, so removing it and adding it back always refer to the same
     * object.
     */
    private final QuestionVoiceEntity placeholderEntity;
    /**
     * Set together by a play tap and read by stopAnimation; together they track only the last row
     * whose play was tapped.
     */
    private AnimationDrawable animationDrawable;
    private ImageView playingImage;

    public SubmitYyAdapter(Context context, List<QuestionVoiceEntity> voices, OnVoiceActionListener listener) {
        this.context = context;
        this.voices = voices;
        if (this.voices == null) {
            this.voices = new ArrayList<>();
        }
        // Trailing marker entry that shows the record button
        this.placeholderEntity = new QuestionVoiceEntity();
        this.placeholderEntity.setPath("R.mipmap.question_yy");
        this.voices.add(placeholderEntity);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void addVoice(QuestionVoiceEntity voice) {
        if (voice != null) {
            // With one clip and the placeholder the size is 2, so a new clip removes the
            // placeholder and the list ends as two clips; with only the placeholder present, the
            // clip goes before it.
            if (this.voices.size() == 2 && this.voices.contains(placeholderEntity)) {
                this.voices.remove(placeholderEntity);
            }
            if (this.voices.contains(placeholderEntity)) {
                this.voices.add(this.voices.size() - 1, voice);
            } else {
                this.voices.add(voice);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * A voice not in the list still leads to the placeholder check and a refresh.
     */
    public void removeVoice(QuestionVoiceEntity voice) {
        if (voice != null) {
            if (this.voices.contains(voice)) {
                this.voices.remove(voice);
            }
            if (!this.voices.contains(placeholderEntity)) {
                this.voices.add(placeholderEntity);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public QuestionVoiceEntity getItem(int position) {
        return voices.get(position);
    }

    @Override
    public int getCount() {
        return voices.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QuestionVoiceEntity item = voices.get(position);
        String path = item.getPath();
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_submit_question_yy_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if ("R.mipmap.question_yy".equals(path)) {
            viewHolder.body.setVisibility(View.GONE);
            viewHolder.im.setVisibility(View.VISIBLE);
            viewHolder.del.setVisibility(View.GONE);
        } else {
            viewHolder.body.setVisibility(View.VISIBLE);
            viewHolder.im.setVisibility(View.GONE);
            viewHolder.del.setVisibility(View.VISIBLE);

            // Every entry other than the placeholder needs a non-null path, since new File throws
            // on null.
            File file = new File(path);
            if (file.exists()) {
                Picasso.with(context).load(file).into(viewHolder.image);
            }

            // The background is set to yy_bf on every bind; the play tap casts this background to
            // AnimationDrawable, so that drawable must be an animation list.
            viewHolder.image.setBackgroundResource(R.drawable.yy_bf);

            // The time is shown in its plain string form, with no unit or formatting.
            viewHolder.time.setText(String.valueOf(item.getTime()));
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action 0 asks the listener to delete the clip at this position; the adapter
                    // removes nothing itself.
                    listener.onVoiceAction(0, position);
                }
            });
            viewHolder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVoiceAction(1, position);
                    // The row's picture is remembered before the animation starts, so
                    // stopAnimation can later stop and reset that same view.
                    playingImage = viewHolder.image;
                    animationDrawable = (AnimationDrawable) viewHolder.image.getBackground();
                    animationDrawable.start();
                }
            });
        }

        return convertView;
    }

    /**
     * Stops the last started animation and sets yy_bf as the background again, clearing it first;
     * it does nothing if no play tap has happened yet.
     */
    public void stopAnimation(){
        if (animationDrawable != null) {
            animationDrawable.stop();
            playingImage.setBackgroundDrawable(null);
            playingImage.setBackgroundResource(R.drawable.yy_bf);
        }
    }

    /**
     * action is 0 for delete and 1 for play; index is the list position the row had when it was
     * last bound.
     */
    public interface OnVoiceActionListener {
        void onVoiceAction(int action, int index);
    }

    /**
     * Holds the widgets of one voice row; ButterKnife fills them by id in the constructor, so
     * getView and the click handlers reach them without lookups.
     */
    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.body)
        LinearLayout body;
        @BindView(R.id.im)
        RelativeLayout im;
        @BindView(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
