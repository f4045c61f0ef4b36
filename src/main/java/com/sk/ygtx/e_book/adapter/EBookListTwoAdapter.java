/*
 * Shows a list in which each row is either a shelf row with up to three shelf covers or a book row
 * with up to three book covers and names, plus two optional labels for the row's type and tag.
 * RecyclerView calls onCreateViewHolder, which captures the Context that Glide later uses. It then
 * calls onBindViewHolder, which picks the shelf or book layout from entity.getType(), fills the
 * slots and sets click handlers that report a layout type and an id to the registered
 * OnItemClickListener. An empty entity list produces a single placeholder row instead. Label
 * visibility depends on state shared across binds: the type and tag ids of the row bound just
 * before.
 */
package com.sk.ygtx.e_book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;
import com.sk.ygtx.e_book.bean.EBookTwoAdapterEntity;
import com.sk.ygtx.e_book.bean.EBooksTwoEntity;
import com.sk.ygtx.e_book.widget.RadiusImageView;

import java.util.List;
import java.util.Map;

public class EBookListTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list is stored as passed to the constructor; when it is empty, the adapter
     * switches to its one-row placeholder mode.
     */
    List<EBookTwoAdapterEntity> entities;
    private Context context;
    /**
     * Each bound row's key is compared with this value, and when they match both labels are
     * hidden.
     */
    private String lastKey = "";
    /**
     * The type and tag ids of the previously bound row. A label is shown only when the current
     * row's id differs, so consecutive rows of the same type show the label once. Because both
     * start at 0, a first row whose id is 0 gets no label.
     */
    private int lastTypeId = 0;
    private int lastTagId = 0;
    /**
     * Lookup tables from type id and tag id to label text; a missing or empty entry hides the
     * matching label.
     */
    private Map<Integer, String> typeNames;
    private Map<Integer, String> tagNames;

    public EBookListTwoAdapter(List<EBookTwoAdapterEntity> entities,
                               Map<Integer, String> typeNames,
                               Map<Integer, String> tagNames) {
        this.entities = entities;
        this.typeNames = typeNames;
        this.tagNames = tagNames;
    }

    @Override
    public int getItemCount() {
        // With no entities one row is still reported so the placeholder can appear;
        // getItemViewType marks that row with -999.
        if (entities.size() == 0){
            return 1;
        }
        return entities.size();
    }

    /**
     * The listener is optional, and every click handler reads this field at click time, so it can
     * be set or replaced after rows are bound.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * layoutType is 0 for a shelf cover click, which carries the shelf id, and 1 for a book
         * cover click, which carries the pdf book id.
         */
        void onItemClick(int layoutType, int id);
    }

    @Override
    public int getItemViewType(int position) {
        // -999 makes onCreateViewHolder inflate the placeholder layout and makes onBindViewHolder
        // skip binding; every real row shares type 1.
        if (entities.size() == 0){
            return -999;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        // The placeholder row has no entity to bind, and entities.get(position) would throw on the
        // empty list.
        if (getItemViewType(position) == -999){
            return;
        }

        // The cast holds because onCreateViewHolder builds a ViewHolder for every type other than
        // -999.
        ViewHolder holder = (ViewHolder) holder1;

        EBookTwoAdapterEntity entity = entities.get(position);
        String key = entity.getKey();
        int typeId ;
        int tagId ;

        // Type 1 means a shelf row and any other value is treated as a book row. In both branches
        // the label ids come from element 0, so the element list must hold at least one entry.
        if (entity.getType() == 1) {
            holder.eBookView.setVisibility(View.GONE);
            holder.eDeskView.setVisibility(View.VISIBLE);

            //  取出第0本书的信息
            EBooksTwoEntity.ShelfarrayEntity entity1 = entity.getShelfArrayEntities().get(0);
            //  获取对应key
            typeId = entity1.getTypeid();
            tagId = entity1.getTagid();

            //  准备布局
            int childCount = entity.getShelfArrayEntities().size();
            // All three slots start invisible so a recycled holder does not keep covers from an
            // earlier row with more shelves; the switch then reveals only the filled slots.
            holder.deskOneImageView.setVisibility(View.INVISIBLE);
            holder.deskThrImageView.setVisibility(View.INVISIBLE);
            holder.deskTwoImageView.setVisibility(View.INVISIBLE);

            // Cases fall through with no break until case 1. A count of 3 fills slots three, two
            // and one, a count of 2 fills slots two and one, and 1 fills only the first. Any other
            // count leaves every slot invisible.
            switch (childCount) {
                case 3:
                    //  第三个
                    holder.deskThrImageView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.ShelfarrayEntity entity3 = entity.getShelfArrayEntities().get(2);
                    Glide.with(context)
                            .load(entity3.getCoverpath())
                            .into(holder.deskThrImageView);
                    // The shelf id travels in the view's tag and is read back and unboxed by the
                    // click handler, so the tag must hold an Integer.
                    holder.deskThrView.setTag(entity3.getShelfid());
                    holder.deskThrView.setOnClickListener(v ->{
                        int shelfid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(0, shelfid);
                        }
                    });
                case 2:
                    //  第二个
                    holder.deskTwoImageView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.ShelfarrayEntity entity2 = entity.getShelfArrayEntities().get(1);
                    Glide.with(context)
                            .load(entity2.getCoverpath())
                            .into(holder.deskTwoImageView);
                    holder.deskTwoView.setTag(entity2.getShelfid());
                    holder.deskTwoView.setOnClickListener(v ->{
                        int shelfid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(0, shelfid);
                        }
                    });
                case 1:
                    //  第一个
                    holder.deskOneImageView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.ShelfarrayEntity first = entity.getShelfArrayEntities().get(0);
                    Glide.with(context)
                            .load(first.getCoverpath())
                            .into(holder.deskOneImageView);
                    holder.deskOneView.setTag(first.getShelfid());
                    holder.deskOneView.setOnClickListener(v ->{
                        int shelfid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(0, shelfid);
                        }
                    });
                    break;
            }
        } else {
            holder.eBookView.setVisibility(View.VISIBLE);
            holder.eDeskView.setVisibility(View.GONE);

            //  取出第0本书的信息
            EBooksTwoEntity.DetailarrayEntity entity1 = entity.getDetailArrayEntities().get(0);
            //  获取对应key
            typeId = entity1.getTypeid();
            tagId = entity1.getTagid();

            //  准备布局
            int childCount = entity.getDetailArrayEntities().size();
            // Cover and name are hidden together for each slot, and the fall-through switch below
            // reveals them for the books present. For example, two books show slots one and two
            // while slot three stays invisible.
            holder.bookOneImageView.setVisibility(View.INVISIBLE);
            holder.bookOneTextView.setVisibility(View.INVISIBLE);
            holder.bookTwoImageView.setVisibility(View.INVISIBLE);
            holder.bookTwoTextView.setVisibility(View.INVISIBLE);
            holder.bookThrImageView.setVisibility(View.INVISIBLE);
            holder.bookThrTextView.setVisibility(View.INVISIBLE);

            switch (childCount) {
                case 3:
                    //  第三个
                    holder.bookThrImageView.setVisibility(View.VISIBLE);
                    holder.bookThrTextView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.DetailarrayEntity entity3 = entity.getDetailArrayEntities().get(2);
                    Glide.with(context)
                            .load(entity3.getCoverpath())
                            .into(holder.bookThrImageView);
                    holder.bookThrTextView.setText(entity3.getBookname());
                    // The pdf book id is stored in the tag and reported with layout type 1 when
                    // the slot is clicked.
                    holder.bookThrView.setTag(entity3.getPdfbookid());
                    holder.bookThrView.setOnClickListener(v ->{
                        int pdfbookid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(1, pdfbookid);
                        }
                    });
                case 2:
                    //  第二个
                    holder.bookTwoImageView.setVisibility(View.VISIBLE);
                    holder.bookTwoTextView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.DetailarrayEntity entity2 = entity.getDetailArrayEntities().get(1);
                    Glide.with(context)
                            .load(entity2.getCoverpath())
                            .into(holder.bookTwoImageView);
                    holder.bookTwoTextView.setText(entity2.getBookname());
                    holder.bookTwoView.setTag(entity2.getPdfbookid());
                    holder.bookTwoView.setOnClickListener(v ->{
                        int pdfbookid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(1, pdfbookid);
                        }
                    });
                case 1:
                    //  第一个
                    holder.bookOneImageView.setVisibility(View.VISIBLE);
                    holder.bookOneTextView.setVisibility(View.VISIBLE);
                    EBooksTwoEntity.DetailarrayEntity first = entity.getDetailArrayEntities().get(0);
                    Glide.with(context)
                            .load(first.getCoverpath())
                            .into(holder.bookOneImageView);
                    holder.bookOneTextView.setText(first.getBookname());
                    holder.bookOneView.setTag(first.getPdfbookid());
                    holder.bookOneView.setOnClickListener(v ->{
                        int pdfbookid = (int) v.getTag();
                        if (listener != null){
                            listener.onItemClick(1, pdfbookid);
                        }
                    });
                    break;
            }
        }

        // When key equals lastKey both labels are hidden. Otherwise each label appears only when
        // its name exists and its id differs from the previous row's. Example: rows with typeIds
        // 5, 5, 7 bound in that order show the type label on the first and third rows only.
        if (key.equals(lastKey)) {
            holder.eBookLabelOne.setVisibility(View.GONE);
            holder.eBookLabelTwo.setVisibility(View.GONE);
        } else {
            //  取消相同的标签
            if (!TextUtils.isEmpty(typeNames.get(typeId)) && typeId != lastTypeId) {
                holder.eBookLabelOne.setVisibility(View.VISIBLE);
                holder.eBookLabelOne.setText(typeNames.get(typeId));
            } else {
                holder.eBookLabelOne.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tagNames.get(tagId)) && tagId != lastTagId) {
                holder.eBookLabelTwo.setVisibility(View.VISIBLE);
                holder.eBookLabelTwo.setText(tagNames.get(tagId));
            } else {
                holder.eBookLabelTwo.setVisibility(View.GONE);
            }
        }

        // These are recorded after every bound row so the next bind compares against this one; the
        // order of binding, not the position, decides which rows show labels.
        lastTagId = tagId;
        lastTypeId = typeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context captured here is reused by Glide in onBindViewHolder, which relies on at
        // least one holder having been created first.
        context = parent.getContext();
        if (viewType == -999){
            return new EmptyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycler_empty_view, parent, false));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_e_book_list_two, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one real row, covering both the shelf and the book layouts because both
     * live in the same inflated item. ButterKnife.bind fills the annotated fields through the
     * matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.desk_one_image_view)
        RadiusImageView deskOneImageView;
        @BindView(R.id.desk_thr_image_view)
        RadiusImageView deskThrImageView;
        @BindView(R.id.desk_two_image_view)
        RadiusImageView deskTwoImageView;
        @BindView(R.id.desk_one_view)
        View deskOneView;
        @BindView(R.id.desk_two_view)
        View deskTwoView;
        @BindView(R.id.desk_thr_view)
        View deskThrView;
        @BindView(R.id.book_thr_image_view)
        ImageView bookThrImageView;
        @BindView(R.id.book_two_image_view)
        ImageView bookTwoImageView;
        @BindView(R.id.book_one_image_view)
        ImageView bookOneImageView;
        @BindView(R.id.book_one_text_view)
        TextView bookOneTextView;
        @BindView(R.id.book_thr_text_view)
        TextView bookThrTextView;
        @BindView(R.id.book_two_text_view)
        TextView bookTwoTextView;
        @BindView(R.id.e_book_label_one)
        TextView eBookLabelOne;
        @BindView(R.id.e_book_label_two)
        TextView eBookLabelTwo;
        @BindView(R.id.e_book_two_desk_view)
        View eDeskView;
        @BindView(R.id.e_book_two_book_view)
        View eBookView;
        @BindView(R.id.book_thr_view)
        View bookThrView;
        @BindView(R.id.book_two_view)
        View bookTwoView;
        @BindView(R.id.book_one_view)
        View bookOneView;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the placeholder row shown when entities is empty; its text is left as the layout
     * defines it.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.empty_view)
        TextView emptyView;

        EmptyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
