/*
 * Shows a book's feature names as a clickable list and, on each click, asks the server whether the
 * user may use that feature before opening a screen. setData supplies the names and the book id.
 * onBindViewHolder writes each name into the row text and the row's tag. The click listener copies
 * the clicked view's context and tag into adapter fields and calls requestValidation.
 * handleValidation reads those fields once the reply arrives on the main thread, so a newer click
 * overwrites what an earlier pending reply will use.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.BookContentActivity;
import com.sk.ygtx.hearing.HearingContentListActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.report.ReportMainActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wrongbook_new.ExerciseCatalogActivity;
import com.sk.ygtx.wrongbook_new.KnowledgeSumActivity;
import com.sk.ygtx.wrongbook_new.WrongBookDetailsActivity;
import com.sk.ygtx.wrongbook_new.WrongClearanceCatalogActivity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookValidationEntity;

import app.codec.DesCipher;

public class WrongBookNewRecyclerTagAdapter extends RecyclerView.Adapter<WrongBookNewRecyclerTagAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_new_home_tag_text_view)
        TextView wrongBookNewHomeTagTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_wrong_book_new_item_recycler_item, parent, false);
        // The listener is attached once per created view, not per bind, and reads the tag at click
        // time, so a recycled row acts on whichever name was bound to it last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These go into adapter fields because the validation reply arrives later, and
                // handleValidation reads them from there.
                context = v.getContext();
                tag = (String) v.getTag();
                requestValidation();
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String tag = tags[position];
        holder.wrongBookNewHomeTagTextView.setText(tag);
        // The name is also kept as the row's tag, which the click listener reads back to know
        // which feature was chosen.
        holder.itemView.setTag(tag);
    }

    @Override
    public int getItemCount() {
        // tags starts null, so setData has to run before the list asks for a count.
        return tags.length;
    }

    String[] tags;
    int bookId;

    /**
     * Replaces the name array (kept by reference) and the book id, then notifies so every row is
     * rebound.
     */
    public void setData(String[] title, int bookId) {
        tags = title;
        this.bookId = bookId;
        notifyDataSetChanged();
    }

    Context context;
    String tag;

    /**
     * Sends the request with the current session id, then turns the encrypted reply into a
     * WrongBookValidationEntity by DES decryption and Gson parsing on the io scheduler, and
     * delivers it on the main thread. Only a result of "0" goes on to handleValidation; any other
     * result stops after LoadingObserver's own onNext.
     */
    private void requestValidation() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16002000),
                        RequestBuilder.getHomeInfo(SessionManager.loadSessionId(context)))
                .map(s -> {
                    String json = DesCipher.decrypt(s, "YOUR_DES_KEY");
                    return new Gson().fromJson(json, WrongBookValidationEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<WrongBookValidationEntity>(context, true) {

            @Override
            public void onNext(WrongBookValidationEntity wrongBookValidationEntity) {
                super.onNext(wrongBookValidationEntity);
                if ("0".equals(wrongBookValidationEntity.getResult())) {
                    handleValidation(wrongBookValidationEntity);
                }
            }
        });
    }

    /**
     * Maps the status to an access flag and a use count, then routes by the clicked tag. Example:
     * status "3" with a trial count of 2 on the "练习核对" tag shows the toast with 2 and opens
     * ExerciseCatalogActivity with bookId and useNum 2; status "4" on the same tag opens
     * OpenMemberActivity.
     */
    private void handleValidation(WrongBookValidationEntity wrongBookValidationEntity) {
        String status = wrongBookValidationEntity.getStatus();
        // Statuses 1 and 2 allow use without a count, 3 allows use with the remaining trial count
        int use = 0;
        int useNum = 0;
        // Status "4", or any status not listed, leaves use at 0, which sends the click down the
        // refused branch below.
        switch (status) {
            case "1":
            case "2":
                use = 1;
                useNum = -1;
                break;
            case "3":
                use = 1;
                useNum = wrongBookValidationEntity.getTrynum();
                Toast.makeText(context,
                        String.format("您还有%s次试用机会", useNum),
                        Toast.LENGTH_SHORT).show();
                break;
            case "4":
                break;
        }
        if (use != 0) {
            // With access, each listed tag opens its own screen, and only the "练习核对" screen also
            // receives useNum. A tag not listed matches no case, so nothing opens.
            switch (tag) {
            case "订正本":
                Intent intentEdit = new Intent(context, WrongBookDetailsActivity.class);
                intentEdit.putExtra("bookId", bookId);
                context.startActivity(intentEdit);
                break;
            case "练习核对":
                Intent intentPractice = new Intent(context, ExerciseCatalogActivity.class);
                intentPractice.putExtra("bookId", bookId);
                intentPractice.putExtra("useNum", useNum);
                context.startActivity(intentPractice);
                break;
            case "错题通关":
                Intent intentLx = new Intent(context, WrongClearanceCatalogActivity.class);
                intentLx.putExtra("bookId", bookId);
                context.startActivity(intentLx);
                break;
            case "知识梳理":
                Intent intentKnowledgeLx = new Intent(context, KnowledgeSumActivity.class);
                intentKnowledgeLx.putExtra("bookId", bookId);
                context.startActivity(intentKnowledgeLx);
                break;
            case "语文听力":
                Intent intentYwtl = new Intent(context, HearingContentListActivity.class);
                // The HearingContentListActivity and BookContentActivity intents carry the book id
                // as a String under "bookid", while the others carry an int under "bookId".
                intentYwtl.putExtra("bookid", String.valueOf(bookId));
                // type 2 here and 1 in the next case tell the shared HearingContentListActivity
                // which of the two listening tags was clicked.
                intentYwtl.putExtra("type", String.valueOf(2));
                context.startActivity(intentYwtl);
                break;
                case "英语听力":
                Intent intentYytl = new Intent(context, HearingContentListActivity.class);
                intentYytl.putExtra("bookid", String.valueOf(bookId));
                intentYytl.putExtra("type", String.valueOf(1));
                context.startActivity(intentYytl);
                break;
            case "解题微课":
                Intent intentMicro = new Intent(context, BookContentActivity.class);
                intentMicro.putExtra("bookid", String.valueOf(bookId));
                context.startActivity(intentMicro);
                break;
            case "学习报告":
                Intent intent = new Intent(context, ReportMainActivity.class);
                intent.putExtra("bookId", bookId);
                context.startActivity(intent);
                break;
            }
        } else {
            // Without access, five tags lead to OpenMemberActivity, while the two listening tags
            // and "解题微课" open the same screens as in the access branch.
            switch (tag) {
                case "练习核对":
                case "错题通关":
                case "知识梳理":
                case "订正本":
                case "学习报告":
                    context.startActivity(new Intent(context, OpenMemberActivity.class));
                    break;
                case "语文听力":
                    Intent intentYwtl = new Intent(context, HearingContentListActivity.class);
                    intentYwtl.putExtra("bookid", String.valueOf(bookId));
                    intentYwtl.putExtra("type", String.valueOf(2));
                    context.startActivity(intentYwtl);
                    break;
                case "英语听力":
                    Intent intentYytl = new Intent(context, HearingContentListActivity.class);
                    intentYytl.putExtra("bookid", String.valueOf(bookId));
                    intentYytl.putExtra("type", String.valueOf(1));
                    context.startActivity(intentYytl);
                    break;
                case "解题微课":
                    Intent intentMicro = new Intent(context, BookContentActivity.class);
                    intentMicro.putExtra("bookid", String.valueOf(bookId));
                    context.startActivity(intentMicro);
                    break;
            }
        }
    }
}
