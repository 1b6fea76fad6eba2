/*
 * Lets the user collect up to nine photos in a three-column grid, add more through the image
 * picker's camera or gallery screens, preview or delete them, and hand the final list back to the
 * caller. selImageList holds the real photos and is seeded from the "selImageList" bundle entry.
 * The adapter always gets a copy built by getSelImageAdapterList, which puts an "add" tile first
 * while fewer than nine photos exist. Tile taps return through the PhotoGridListener callbacks,
 * and picker or preview results arrive in onActivityResult; both paths rebuild the grid with
 * setPhotoGridView. back() returns the list with result code 201 for both the toolbar arrow and
 * the back key.
 */
package mvp.View.Activity;

import adapter.ZhongTi_PhotographGrid_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_PhotographActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_PhotographActivity_Presenter;

import evvoria.GlideImageLoader;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.L;

import widget.SelectDialog;

/**
 * @Note - 多图片添加界面
 */
@Route(path = "/ARouterHttp/zhongti/PhotographActivity", extras = 1)
public class ZhongTi_PhotographActivity_View extends BaseActivity<ZhongTi_PhotographActivity_Contract.View, ZhongTi_PhotographActivity_Presenter> implements ZhongTi_PhotographActivity_Contract.View , ZhongTi_PhotographGrid_Adapter.PhotoGridListener {

    /**
     * Holds the list from getSelImageAdapterList, not selImageList itself, so positions it reports
     * may be shifted by one by the add tile.
     */
    private ZhongTi_PhotographGrid_Adapter photographGridAdapter;
    private RecyclerView recycler_view;

    /**
     * Lets onActivityResult tell picker results (100) from preview results (101).
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Real photos only, never the add tile; this is what back() returns and what the preview
     * screen receives.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * Total allowed; each picker launch subtracts the current count, e.g. 4 chosen leaves a limit
     * of 5. The add-tile logic below compares against a literal 9, which matches this value.
     */
    private int maxImgCount = 9;
    /**
     * Last list read in onActivityResult, either picker picks or the preview's full list.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Looks up recycler_view, which init() dereferences, so this must have run first.
     */
    @Override
    protected void initView() {

        //控件绑定
        recycler_view = findViewById(R.id.recycler_view);


    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        // Clearing first means a redelivered bundle replaces the list instead of appending to it.
        super.getBundleValue(bundle);

        //getParcelableArrayList对应putParcelableArrayListExtra
        selImageList.clear();
        // Null when the key is absent, which leaves the list empty; addAll copies the entries, so
        // adding or removing here does not touch the bundle's list.
        ArrayList<ImageItem> imageItems = bundle.getParcelableArrayList("selImageList");
        if(imageItems != null) {
            selImageList.addAll(imageItems);
        }
    }

    @Override
    protected void init() {


        // Spacing for three columns, matching the span count of 3 on the next line.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler_view.setLayoutManager(new GridLayoutManager(mContext,3));
        // Passing this activity as the listener routes tile taps to OnAddPhoto, OnDeletePhoto and
        // OnPreviewPhoto.
        photographGridAdapter = new ZhongTi_PhotographGrid_Adapter(mContext, getSelImageAdapterList(selImageList), R.layout.zhongti_item_photo_layout, this);
        recycler_view.setAdapter(photographGridAdapter);

        initImagePicker();

    }

    /**
     * @param imageItemList
     * @return ArrayList<ImageItem>
     * @Note 获取数据
     */
    private ArrayList<ImageItem> getSelImageAdapterList( ArrayList<ImageItem> imageItemList ){

        ArrayList<ImageItem> adapterList = new ArrayList<>();

        // Below nine photos an item named "添加" goes at index 0, so photo i sits at adapter
        // position i+1; e.g. 3 photos give 4 items with the photos at 1 to 3. At nine the tile is
        // dropped and positions match selImageList.
        if( imageItemList.size()<9 ){
            ImageItem imageItem = new ImageItem();
            imageItem.name = "添加";
            adapterList.add( 0,imageItem );
        }

        // Photos keep their selImageList order after the optional tile.
        for (int i=0;i<imageItemList.size();i++){
            adapterList.add( imageItemList.get(i) );
        }

        return adapterList;
    }

    /**
     * @Note 图片选择器
     */
    private void initImagePicker(){

        // ImagePicker is a shared singleton, so these settings persist for every later launch in
        // this process.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // Starting limit only; addPhotoDialog resets it to the free slots before each launch.
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
    }

    /**
     * @Note 弹框
     */
    private void addPhotoDialog(){

        // Order matters: position 0 is the camera branch and position 1 the album branch of the
        // switch below.
        List<String> strings=new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        // Remaining slots, e.g. 6 photos chosen allows 3 more.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount-selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        // Both branches use REQUEST_CODE_SELECT, so camera and album results are
                        // handled the same way.
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount-selImageList.size());
                        Intent intentPhoto = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);

                        break;
                }

            }
        },strings);
    }

    /**
     * @param listener
     * @Note 显示添加图片框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> strings) {

        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, strings );
        // A dialog shown on a finishing activity's window can throw, so it is only shown while the
        // activity is alive; the dialog is returned either way.
        if (!this.isFinishing()){
            dialog.show();
        }

        return dialog;

    }


    @Override
    protected void onClickListener() {
        // Only the left toolbar icon is wired; its click goes to onClick below.
        toolbar_img_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_img_left:

                back();

                break;

        }
    }

    /**
     * @param keyCode
     * @param event
     * @return boolean
     * @Note 按物理建 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through back() so the photo list is returned instead of being
        // discarded; false is returned for every key code.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:

                back();

                break;
        }

        return false;
    }

    /**
     * @Note 主页点击选择器 回传返回数据
     */
    private void back(){

        Intent i = new Intent();
        Bundle b = new Bundle();
        // Same key that getBundleValue reads, so a caller can pass this list back in on its next
        // visit.
        b.putParcelableArrayList("selImageList", selImageList);
        i.putExtras(b);
        // The result must be set before finish() to reach the caller.
        setResult(201, i);  //返回数据

        //结束当前Activity
        finish();

    }
    @Override
    protected void initActionBar() {

        setActionBar("现场照片",R.color.text_typeface_1,R.color.white,true,true);

        // The font file must exist in assets, or createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);

        //vector SVG 与 Drawable 使用VectorDrawableCompat进行创建
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(),R.drawable.svg_ic_down_arrow, getTheme());
        // Replaces the left icon, which is the back control wired in onClickListener.
        toolbar_img_left.setImageDrawable( vectorDrawable );

    }

    @Override
    public ZhongTi_PhotographActivity_Presenter initPresenter() {
        return new ZhongTi_PhotographActivity_Presenter();
    }



    /**
     * @Note PhotoGridListener.点击添加图片
     */
    @Override
    public void OnAddPhoto() {

        addPhotoDialog();

    }

    /**
     * @param position
     * @Note PhotoGridListener. 点击删除图片
     */
    @Override
    public void OnDeletePhoto(int position) {

        //判断时候adapter 需要 position-- 加回
        int position_temp = position;
        // Removes the add tile's shift: below nine photos adapter position 2 is list index 1,
        // while at nine no shift applies. The size is read before removal, while it still matches
        // what the grid shows.
        if(selImageList.size()<9){
            position_temp = position-1;
        }

        //删除保存的图片
        selImageList.remove(position_temp);

        // Rebuilding brings the add tile back when the count drops from 9 to 8.
        setPhotoGridView();

    }

    /**
     * @param position
     * @Note PhotoGridListener.点击预览图片
     */
    @Override
    public void OnPreviewPhoto(int position) {

        //判断时候adapter 需要 position-- 加回
        int position_temp = position;
        // Same position mapping as OnDeletePhoto.
        if(selImageList.size()<9){
            position_temp = position-1;
        }

        //预览
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // The preview gets the real list and the unshifted index; with deletion enabled, its
        // edited list comes back under result code 1005.
        intent.putExtra("extra_image_items", selImageList);
        intent.putExtra("selected_image_position", position_temp);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_preview_delete", true);  //ImagePreviewDelActivity 多选 增加删除图片
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1004 is paired with REQUEST_CODE_SELECT and 1005 with REQUEST_CODE_PREVIEW; any
        // other result code leaves the list unchanged.
        if (resultCode == 1004) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                //添加 图片
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null){

                    /**
                     * @Note 将日期水印增加到图片上
                     */
                    for (ImageItem imageItem : images){


                        /**
                         * @Note 将获取到的时间戳 转换为 固定格式时间
                         */
                        long watermarkDate_timestamp;
                        // An addTime of 0 counts as missing, so the current time is stamped
                        // instead.
                        if( imageItem.addTime != 0 ){
                            watermarkDate_timestamp = imageItem.addTime;
                        }else {
                            watermarkDate_timestamp = DateUtils.getCurrentTimeStamp();
                        }
                        String watermarkDate = DateUtils.getFormatDate(watermarkDate_timestamp, null);

                        L.e("aaaaaaaaaaaa", "aaaaaaaaa:"+imageItem.path+"-----"+watermarkDate );

                        // Each new image's path gets the date watermark once, before it joins the
                        // list.
                        BitmapUtils.addWatermark(mContext, imageItem.path, watermarkDate);

                    }


                    // New picks go after the existing photos, keeping the grid order.
                    selImageList.addAll(images);

                    setPhotoGridView();

                }
            }
        } else if (resultCode == 1005) {

            if(data != null&&requestCode == REQUEST_CODE_PREVIEW){

                //预览界面 【删除或返回时候全部的数据】
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null){

                    // The preview returns the whole remaining list, so it replaces the old list
                    // instead of being merged.
                    selImageList.clear(); //先清空，再添加预览返回的全部数据
                    selImageList.addAll(images);

                    setPhotoGridView();

                }
            }
        }

    }


    /**
     * @Note 显示界面选择的图片数据
     */
    private void setPhotoGridView(){



        //adapter设置数据
        photographGridAdapter.setData( getSelImageAdapterList(selImageList) );
        // A full refresh is needed because the rebuilt list may gain or lose the add tile.
        photographGridAdapter.notifyDataSetChanged();


    }



    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_photograph_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

}
