/*
 * Shows a Category's name in a list row: init inflates the row, setCategory stores the item, and
 * updateUI writes the item's name into the text view.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.Category;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class CategoryCell extends XYRecyclerViewCell {
    public static CategoryCell init(ViewGroup root) {
        // The inflated view is not attached to root; the list attaches it.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.cell_category, root, false);
        return new CategoryCell(view);
    }

    public CategoryCell(View view) {
        super(view);
    }

    @BindView(R.id.text_view)
    TextView nameTextView;

    private Category category;
    public void setCategory(Category c) {
        category = c;
        updateUI();
    }

    private void updateUI() {
        // A null category leaves the previous text in place.
        if (category != null) {
            nameTextView.setText(category.getName());
        }
    }

}
