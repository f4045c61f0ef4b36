/*
 * Reads the options from the Intent, loads every image path once into imagePaths and backs the
 * grid with ImageGridAdapter over that list. Taps go through onImageClick, which changes
 * selectedPaths and then refreshes the done label and the grid. returnResult hands selectedPaths
 * back and finishes the activity. The selection lives only in this activity's fields.
 */
package com.sk.ygtx.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the device's pictures (MediaStore): a grid; in single mode a tap returns the
 * image, in multi mode taps check up to the allowed count and "完成" returns them. The result is the
 * list of file paths under EXTRA_RESULT.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    /** Most images to pick (int). */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** MODE_SINGLE or MODE_MULTI (int). */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** The picked paths (ArrayList of String). */
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Kept in the order of the taps; the grid reads it to set each check box.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxCount;
    private int mode;
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        // When the caller passes nothing, the defaults are 9 images and multi mode.
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ((TextView) findViewById(R.id.title)).setText("选择图片");
        doneButton = findViewById(R.id.multi_image_selector_done_bt);
        // Only MODE_MULTI shows this button and, in the grid, the check boxes, while onImageClick
        // tests only for MODE_SINGLE.
        doneButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        // Must run after doneButton is assigned; with the defaults it shows "完成(0/9)".
        updateDoneButton();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    finish();
                } else if (v.getId() == R.id.multi_image_selector_done_bt && !selectedPaths.isEmpty()) {
                    returnResult();
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        doneButton.setOnClickListener(listener);
        // Loads before the adapter is set, so its first getCount already sees every path; if
        // nothing loads, the empty view shows in place of the grid.
        loadImages();
        GridView gridView = findViewById(R.id.multi_image_selector_grid_view);
        gridView.setEmptyView(findViewById(R.id.multi_image_selector_empty_text_view));
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(imagePaths.get(position));
            }
        });
    }

    /** The device's images, newest first; entries whose file is gone are left out. */
    private void loadImages() {
        // Only the DATA column is requested, so column 0 below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves imagePaths empty, and the empty view shows.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                imagePaths.add(path);
            }
        }
        cursor.close();
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            // Single mode returns at once, so the result holds exactly the tapped path.
            selectedPaths.add(path);
            returnResult();
            return;
        }
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxCount) {
            Toast.makeText(this, String.format("最多选择%s张图片", maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedPaths.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText(String.format("完成(%s/%s)", selectedPaths.size(), maxCount));
    }

    private void returnResult() {
        Intent data = new Intent();
        // The paths come back in the order they were tapped.
        data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public String getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.multi_image_selector_item, parent, false);
            }
            String path = getItem(position);
            ImageView imageView = convertView.findViewById(R.id.multi_image_selector_item_image_view);
            // Glide loads the file into this view; for a reused view the new request takes the
            // place of the earlier one.
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(imageView);
            CheckBox checkBox = convertView.findViewById(R.id.multi_image_selector_item_check_box);
            checkBox.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
            // Views are reused, so the check state is set on every call from selectedPaths rather
            // than kept on the view.
            checkBox.setChecked(selectedPaths.contains(path));
            return convertView;
        }
    }
}
