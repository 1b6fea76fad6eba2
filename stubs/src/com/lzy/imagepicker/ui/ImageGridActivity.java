// Stand-in for ImagePicker (com.lzy.imagepicker) in this project: the picker screen, built in code; the camera "takes" the file named by the lift.camera setting.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {

    /** With true the screen goes straight to the camera and returns its picture. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            ImageItem photo = takePicture();
            if (photo != null) {
                returnItems(new ArrayList<>(Collections.singletonList(photo)));
            } else {
                finish();
            }
            return;
        }
        // Pictures are read on the main thread before the screen is built, while the library loads
        // them in the background through a loader and groups them by folder.
        loadImages();

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(30, 0, 30, 0);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        done = new Button(this);
        done.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                returnItems(selected);
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (picker.isShowCamera() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                if (picker.isShowCamera() && position-- == 0) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍摄照片");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.GRAY);
                    cell.addView(camera);
                    return cell;
                }
                ImageItem item = images.get(position);
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, cellSize, cellSize);
                if (selected.contains(item)) {
                    TextView check = new TextView(ImageGridActivity.this);
                    check.setText("✔");
                    check.setTextColor(Color.GREEN);
                    cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                }
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid);
        setContentView(root);
        updateDone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picker.getImageLoader().clearMemoryCache();
    }

    private void onCellClick(int position) {
        // In multi mode a tap on a picture toggles its selection here, whereas the library opens
        // its preview screen on such a tap and selects through a check box.
        boolean camera = picker.isShowCamera() && position-- == 0;
        ImageItem item = camera ? null : images.get(position);
        if (item != null && !picker.isMultiMode()) {
            returnItems(new ArrayList<>(Collections.singletonList(item)));
            return;
        }
        if (item != null && selected.remove(item)) {
            adapter.notifyDataSetChanged();
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else if (item != null) {
            selected.add(item);
            adapter.notifyDataSetChanged();
        } else {
            ImageItem photo = takePicture();
            if (photo != null) {
                selected.add(photo);
                returnItems(selected);
            }
        }
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void returnItems(ArrayList<ImageItem> items) {
        if (picker.isCrop() && !picker.isMultiMode()) {
            // The library opens its crop screen so the frame can be placed by hand; here the
            // centre is cut at once with no screen, and a failed save leaves the path of the
            // uncropped picture.
            crop(items.get(0));
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** The device's pictures, newest first; when the media store has none, the files of the Pictures folder. */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(item(cursor.getString(0), cursor.getString(1), cursor.getLong(2) * 1000));
            }
            cursor.close();
        }
        if (!images.isEmpty()) {
            return;
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                images.add(item(file.getPath(), file.getName(), file.lastModified()));
            }
        }
    }

    /** A copy of the lift.camera file in the app's Pictures folder, or null when there is no camera picture. */
    private ImageItem takePicture() {
        String camera = System.getProperty("lift.camera");
        if (camera == null) {
            return null;
        }
        File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(camera); OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return item(photo.getPath(), photo.getName(), photo.lastModified());
    }

    /** Cuts the centre of the picture in the focus frame's proportions and saves it at the output size. */
    private void crop(ImageItem item) {
        Bitmap source = BitmapFactory.decodeFile(item.path);
        float ratio = (float) picker.getFocusWidth() / picker.getFocusHeight();
        int width = Math.min(source.getWidth(), (int) (source.getHeight() * ratio));
        int height = (int) (width / ratio);
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        item.path = file.getPath();
        item.name = file.getName();
    }

    private static ImageItem item(String path, String name, long addTime) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.name = name;
        item.addTime = addTime;
        return item;
    }
}
