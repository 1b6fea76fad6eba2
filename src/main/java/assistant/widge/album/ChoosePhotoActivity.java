/*
 * Photo picker that lists every image in the device media store in a grid, with a camera tile
 * fixed at position 0, and returns either one chosen path or a list of paths to the caller.
 * Loading waits on a permission chain: read storage is requested first, the doSDRead hook then
 * requests write storage, and only the doSDWrite hook fills the grid. Tapping the camera tile
 * requests camera permission, after which doCamera starts capture into a timestamped file under
 * the DCIM folder, and onActivityResult hands that file back. The adapter reads the tile width and
 * the current selection back from this activity.
 */
package assistant.widge.album;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterPermissionActivity;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import com.zzy.lift.R;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.PxUtils;
import utils.ToastUtils;

/**
 * 自定义相册，可单选或者多选
 * <p>
 * 单选通过onActivityForResult的回调：
 * 参数path是照片的路径，参数name是照片的名字
 * <p>
 * 多选通过onActivityForResult的回调,具体写法：
 * ArrayList<String> pathList = data.getStringArrayListExtra("pathList");
 */
public class ChoosePhotoActivity extends WaterPermissionActivity implements View.OnClickListener {
    //照相保存的路径
    private String path = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator + "assistant" + File.separator;
    //是否是多选，值为true时是多选，为false时是单选
    public static final String MULTIPLE = "multiple";
    //多选最大的选择数量
    public static final String MAX_NUM = "maxnum";
    //多选时，已经选中的照片集合，多选时，进入此页面无需再加之前选的照片，本页面传回的选中数集合包括之前移入的
    public static final String CHOICE_PHOTO = "choicePhoto";
    //相机的回调标识
    private static final int REQUEST_CODE = 1;
    private RelativeLayout rl_back;
    //照片集合
    private List<String> pathList;

    //图片名字
    private List<String> nameList;
    private TextView tv_title;
    private GridView photo_album;
    //所有的图片
    private List<String> allPhotosList;
    // 照片数据适配器
    private ChoosePhotoAdapter choosePhotoAdapter;
    //屏幕的宽度
    private int screenWidth;
    //显示的图片宽度的相等的
    private int pic_width;

    //判断是否是多选的状态
    private boolean isMultiple;
    //已选中的照片路径
    private ArrayList<String> choosePathList;
    //多选最多的数，默认为0
    private int max_num;
    //拍照图片的uri
    private Uri photoUri;
    /**
     * Full path of the file handed to the camera on API 23 and later; onActivityResult returns
     * this path rather than anything from the result intent.
     */
    private String cameraFielPath;
    //拍照时已经存入内存卡的图片名字
    private String takePhotoName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choose_photo;
    }

    @Override
    protected void initWidget() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        photo_album = (GridView) findViewById(R.id.photo_album);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        Intent intent = getIntent();
        isMultiple = intent.getBooleanExtra(MULTIPLE, false);
        if (isMultiple) {
            // Without a MAX_NUM extra the limit is 0, so in multiple mode no gallery photo can be
            // added by tapping.
            max_num = intent.getIntExtra(MAX_NUM, 0);
            // Photos chosen earlier stay in the list, so they show numbered in the grid and are
            // returned again together with the new picks.
            choosePathList = intent.getStringArrayListExtra(CHOICE_PHOTO);
            if (NullUtil.isListEmpty(choosePathList)) {
                choosePathList = new ArrayList<>();
            }
        } else {
            // Single mode still needs a list because the adapter reads the selection for every
            // tile it binds.
            choosePathList = new ArrayList<>();
        }
        // 状态栏设为白色、浅色模式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);


        tv_title.setText("");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(typeface);
        screenWidth = PxUtils.getScreenWidth(this);
        // Three square tiles share the screen width after two 3dp gaps; for a 1080px screen where
        // 3dp is 9px, (1080 - 18) / 3 gives 354px per tile.
        pic_width = (screenWidth - PxUtils.dp2px(this, 3) * 2) / 3;

        allPhotosList = new ArrayList<>();
        pathList = new ArrayList<>();
        nameList = new ArrayList<>();

        // The adapter holds allPhotosList itself, so getAllPhotos must fill this same list in
        // place and then notify.
        choosePhotoAdapter = new ChoosePhotoAdapter(this, allPhotosList);
        photo_album.setAdapter(choosePhotoAdapter);
        // Starts the permission chain that ends in doSDWrite, which is what loads the photos.
        requestPermission("android.permission.READ_EXTERNAL_STORAGE");//验证读取权限
        photo_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isMultiple) {
                    // Position 0 is the empty camera entry, so it opens the camera in both modes.
                    if (position == 0) {
                        startCamera();
                    } else {
                        // Tapping a selected photo removes it; tapping an unselected one adds it
                        // if the limit allows.
                        if (hasPic(allPhotosList.get(position))) {
                            choosePathList.remove(allPhotosList.get(position));
                            choosePhotoAdapter.notifyDataSetChanged();
                        } else {
                            // With max_num 3 and three photos already chosen, a fourth tap only
                            // shows a toast.
                            if (choosePathList.size() < max_num) {
                                choosePathList.add(allPhotosList.get(position));
                                choosePhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(ChoosePhotoActivity.this, "" + max_num + "");
                            }
                        }
                    }
                } else {
                    if (position == 0) {
                        startCamera();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("path", allPhotosList.get(position));
                        // nameList lines up with allPhotosList by index because both lists got a
                        // leading empty entry for the camera tile.
                        intent.putExtra("name", nameList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // mkdir creates only the last folder, so this succeeds only when the DCIM parent already
        // exists.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private boolean hasPic(String photoPath) {
        return choosePathList.contains(photoPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent();
                // Returns the whole selection, including photos passed in through CHOICE_PHOTO.
                intent.putStringArrayListExtra("pathList", choosePathList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public int getPic_width() {
        return pic_width;
    }

    /**
     * 获取所有图片
     */
    private void getAllPhotos() {
        String photoPath = null;
        String photoName = null;
        Cursor mPhotoCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
        // Each media store row gives a file path from the _data column and a display name from
        // _display_name, added at matching indexes.
        while (mPhotoCursor.moveToNext()) {
            String typeid = "";
            byte[] namebyte = mPhotoCursor.getBlob(mPhotoCursor.getColumnIndex("_data"));
            typeid = mPhotoCursor.getString(mPhotoCursor
                    .getColumnIndex("_display_name"));
            // Drops the final byte of the blob when building the path string.
            String name = new String(namebyte, 0, namebyte.length - 1);
            photoPath = name;
            photoName = typeid;
            pathList.add(photoPath);
            nameList.add(photoName);
        }
        // An empty entry goes first so grid position 0 is the camera tile and every photo sits one
        // position later than in pathList.
        allPhotosList.clear();
        allPhotosList.add(""); //添加第一个
        allPhotosList.addAll(pathList);

        // The names are shifted the same way through a temporary copy so they keep matching the
        // paths.
        List<String> tmpList = new ArrayList<>();
        tmpList.addAll(nameList);
        nameList.clear();
        nameList.add("");
        nameList.addAll(tmpList);

        choosePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 启动照相机
     */
    private void startCamera() {
        requestPermission("android.permission.CAMERA");//验证相机权限
    }

    @Override
    protected void doCamera() {
        File file = new File(path);
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is kept so the result on older APIs can report it as "name".
        takePhotoName = getPhotoFileName() + ".jpg";
        String tempFileName = takePhotoName;
        // From API 23 the camera gets a content URI from FileProvider with read access granted;
        // below that it gets a plain file URI.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!file.exists()) {
                file.mkdir();
            }
            cameraFielPath = path + tempFileName;
            File out = new File(cameraFielPath);
            // This authority must match a FileProvider registered for the app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, "com.zzy.lift.fileProvider", out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            // Below API 23 capture starts only when external storage is mounted; otherwise the
            // camera tap has no effect.
            if (sdCardExist) {
                if (!file.exists()) {
                    file.mkdir();
                }
                photoUri = Uri.fromFile(new File(path + tempFileName));
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoUri);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void doSDRead() {
        // Read permission leads here, and the grant of write permission then leads to doSDWrite.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");//验证sd写入权限
    }

    @Override
    protected void doSDWrite() {
        getAllPhotos();
    }

    @Override
    protected void dontGot() {
        ToastUtils.showToast(this, "您未获取相应权限，不能使用该功能");
    }


    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmssSSS");
        // Gives "IMG_" followed by the date and the time down to milliseconds, which keeps names
        // from shots taken close together distinct.
        return "IMG_" + dateFormat.format(date);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel the picker stays open and returns nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (data != null && data.getData() != null) {
                        // 根据拍照时指定的路径得到对应的文件
                        Uri imgUri = Uri.fromFile(new File(cameraFielPath));
                        BitmapFactory.decodeFile(cameraFielPath);
                    }
                    // On API 23 and later the result is always the path chosen before capture,
                    // whatever the intent contains.
                    Intent intent = new Intent();
                    if (isMultiple) {
                        // The captured photo is appended without checking max_num.
                        choosePathList.add(cameraFielPath);
                        intent.putStringArrayListExtra("pathList", choosePathList);
                    } else {
                        intent.putExtra("path", cameraFielPath);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Uri uri = null;
                    // Below API 23 a file-scheme URI from the result is preferred; otherwise the
                    // URI set before capture is used.
                    if (data != null && data.getData() != null && "file".equals(data.getData().getScheme())) {
                        uri = data.getData();
                    }
                    if (uri == null) {
                        if (photoUri != null) {
                            uri = photoUri;
                        }
                    }
                    try {
                        // Turns the file URI into a filesystem path through java.net.URI; a
                        // malformed URI is only logged and the picker stays open.
                        String absolutePath = new File(new URI(uri.toString())).getPath();
                        Intent intent = new Intent();
                        if (isMultiple) {
                            choosePathList.add(absolutePath);
                            intent.putStringArrayListExtra("pathList", choosePathList);
                        } else {
                            intent.putExtra("path", absolutePath);
                        }
                        // Only this branch returns the photo name along with the path.
                        intent.putExtra("name", takePhotoName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * The adapter reads this live list on every bind, so changes show after notifyDataSetChanged.
     */
    public List<String> getChoosePathList() {
        return choosePathList;
    }
}
