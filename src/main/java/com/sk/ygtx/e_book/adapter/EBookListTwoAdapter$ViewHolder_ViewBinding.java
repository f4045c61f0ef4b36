/*
 * Wires EBookListTwoAdapter.ViewHolder to the views of one list row. The constructor looks up each
 * id in the inflated row and assigns the matching holder field. unbind nulls the same fields so
 * the holder stops referencing the row's views. The two label TextViews, the shelf and book
 * containers, and three slots each for shelves and books are all covered, and the adapter relies
 * on these fields being filled before it binds a row.
 */
package com.sk.ygtx.e_book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.e_book.widget.RadiusImageView;

public class EBookListTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EBookListTwoAdapter.ViewHolder target;

    /**
     * Every lookup is required: if the row lacks one of these ids, findRequiredViewAsType or
     * findRequiredView throws and names the field from the quoted description, so the layout and
     * these ids must change together.
     */
    public EBookListTwoAdapter$ViewHolder_ViewBinding(EBookListTwoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.eBookLabelOne = Utils.findRequiredViewAsType(view, R.id.e_book_label_one, "field 'eBookLabelOne'", TextView.class);
        viewHolder.eBookLabelTwo = Utils.findRequiredViewAsType(view, R.id.e_book_label_two, "field 'eBookLabelTwo'", TextView.class);
        // The two containers are bound as plain View because the adapter only switches their
        // visibility between the shelf layout and the book layout.
        viewHolder.eDeskView = Utils.findRequiredView(view, R.id.e_book_two_desk_view, "field 'eDeskView'");
        viewHolder.eBookView = Utils.findRequiredView(view, R.id.e_book_two_book_view, "field 'eBookView'");
        // Shelf cover slots are typed as RadiusImageView, while the book cover slots below are
        // plain ImageView, so the requested class must match the widget declared in the layout.
        viewHolder.deskOneImageView = Utils.findRequiredViewAsType(view, R.id.desk_one_image_view, "field 'deskOneImageView'", RadiusImageView.class);
        viewHolder.deskThrImageView = Utils.findRequiredViewAsType(view, R.id.desk_thr_image_view, "field 'deskThrImageView'", RadiusImageView.class);
        viewHolder.deskTwoImageView = Utils.findRequiredViewAsType(view, R.id.desk_two_image_view, "field 'deskTwoImageView'", RadiusImageView.class);
        // These desk containers receive the click listeners and carry the shelf id in their tag.
        viewHolder.deskOneView = Utils.findRequiredView(view, R.id.desk_one_view, "field 'deskOneView'");
        viewHolder.deskTwoView = Utils.findRequiredView(view, R.id.desk_two_view, "field 'deskTwoView'");
        viewHolder.deskThrView = Utils.findRequiredView(view, R.id.desk_thr_view, "field 'deskThrView'");
        viewHolder.bookThrImageView = Utils.findRequiredViewAsType(view, R.id.book_thr_image_view, "field 'bookThrImageView'", ImageView.class);
        viewHolder.bookTwoImageView = Utils.findRequiredViewAsType(view, R.id.book_two_image_view, "field 'bookTwoImageView'", ImageView.class);
        viewHolder.bookOneImageView = Utils.findRequiredViewAsType(view, R.id.book_one_image_view, "field 'bookOneImageView'", ImageView.class);
        viewHolder.bookOneTextView = Utils.findRequiredViewAsType(view, R.id.book_one_text_view, "field 'bookOneTextView'", TextView.class);
        viewHolder.bookThrTextView = Utils.findRequiredViewAsType(view, R.id.book_thr_text_view, "field 'bookThrTextView'", TextView.class);
        viewHolder.bookTwoTextView = Utils.findRequiredViewAsType(view, R.id.book_two_text_view, "field 'bookTwoTextView'", TextView.class);
        viewHolder.bookThrView = Utils.findRequiredView(view, R.id.book_thr_view, "field 'bookThrView'");
        viewHolder.bookTwoView = Utils.findRequiredView(view, R.id.book_two_view, "field 'bookTwoView'");
        viewHolder.bookOneView = Utils.findRequiredView(view, R.id.book_one_view, "field 'bookOneView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EBookListTwoAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, and a second call throws rather than passing
        // silently.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.eBookLabelOne = null;
        viewHolder.eBookLabelTwo = null;
        viewHolder.eDeskView = null;
        viewHolder.eBookView = null;
        viewHolder.deskOneImageView = null;
        viewHolder.deskThrImageView = null;
        viewHolder.deskTwoImageView = null;
        viewHolder.deskOneView = null;
        viewHolder.deskTwoView = null;
        viewHolder.deskThrView = null;
        viewHolder.bookThrImageView = null;
        viewHolder.bookTwoImageView = null;
        viewHolder.bookOneImageView = null;
        viewHolder.bookOneTextView = null;
        viewHolder.bookThrTextView = null;
        viewHolder.bookTwoTextView = null;
        viewHolder.bookThrView = null;
        viewHolder.bookTwoView = null;
        viewHolder.bookOneView = null;
    }
}
