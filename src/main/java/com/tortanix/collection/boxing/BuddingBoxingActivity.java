/*
 * Lists the images the media store returns, newest first, in a three-column grid built in code,
 * and hands the tapped one back to the caller. The paths list filled in onCreate backs both the
 * adapter and the click handler, so a grid position picks the same path in each. The result is a
 * one-item list holding one ImageMedia, stored under the Boxing result extra with RESULT_OK.
 */
package com.tortanix.collection.boxing;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册：设备上的图片，点选一张即返回
 */
public class BuddingBoxingActivity extends AppCompatActivity {
    private static final int COLUMNS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = new ArrayList<>();
        // A null cursor is allowed: the loop guard stops at once and leaves an empty grid, and
        // try-with-resources skips closing a null resource.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        // The square cell side is the screen width split over the columns and rounded down, so
        // 1080 px gives 360 px and 1081 px also gives 360.
        int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        // Resource id 0 is never inflated, because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are always ImageViews made here, so the cast holds.
                ImageView img = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                img.setLayoutParams(new AbsListView.LayoutParams(size, size));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BoxingMediaLoader.getInstance().displayThumbnail(img, getItem(position), size, size);
                return img;
            }
        });
        // Leaving with Back sets no result, so in that case the caller gets RESULT_CANCELED.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<BaseMedia> result = new ArrayList<>();
            result.add(new ImageMedia(paths.get(position)));
            setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
            finish();
        });
        setContentView(grid);
    }
}
