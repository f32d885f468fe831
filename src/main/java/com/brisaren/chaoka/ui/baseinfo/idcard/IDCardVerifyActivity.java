/*
 * Lets the user supply photos of both sides of an ID card and upload them through the presenter.
 * Tapping a side opens a bottom dialog that, after a permission check, starts the camera or the
 * gallery. onActivityResult compresses the returned image on a pool thread, stores it as a base64
 * entry in map under "0" or "1" as isFront says, and posts to hander to update the preview. The
 * next button is enabled only while map holds both sides, and its click sends both entries as one
 * request; closing a side removes its entry and restores the placeholder.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.PermissionActivity;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.ui.baseinfo.hand.HandImgActivity;
import com.brisaren.chaoka.utils.ImageUtil;
import com.brisaren.chaoka.utils.PhotoUtils;
import com.brisaren.chaoka.utils.RandomUntil;
import com.brisaren.chaoka.utils.ThreadPoolManager;
import com.brisaren.chaoka.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份证正反面照片上传页面
 */

public class IDCardVerifyActivity extends BaseActivity implements IDCardView {
    @BindView(R.id.notice_icon)
    TextView noticeIcon;
    @BindView(R.id.front_close)
    TextView frontClose;
    @BindView(R.id.back_close)
    TextView backClose;
    @BindView(R.id.front_txt)
    TextView frontTxt;
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.front_img)
    ImageView frontImg;
    @BindView(R.id.bac_img)
    ImageView backImg;
    @BindView(R.id.next)
    Button next;
    private Dialog dialog;
    /**
     * Request codes that let onActivityResult tell a camera shot from a gallery pick.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int PHOTO_PICK = 101;
    /**
     * front and back only choose which guide image showBottomDialog draws; the side a result is
     * stored for is decided by isFront.
     */
    private int front = 0;
    private int back = 1;
    /**
     * Where the camera writes its picture; it is set in the camera permission callback and read
     * back in onActivityResult.
     */
    Uri imageUri;
    /**
     * Fixed when the activity is created, so every camera shot taken in this activity instance
     * writes to the same path.
     */
    File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    private Uri resultUri;
    /**
     * Written on the pool thread and shown by the handler, so the preview is the same bitmap that
     * gets encoded.
     */
    private Bitmap tmpBitmap;
    /**
     * Keep the last base64 string and file name for each side; the map entries carry the same
     * values.
     */
    private String front_uri_str;
    private String back_uri_str;
    private String front_name;
    private String back_name;
    private IDCardPresenter presenter;
    private Map<String, IDCardRequest.IDCard> map;//<正反面标识("0"正面,"1"反面),文件内容>
    private List<IDCardRequest.IDCard> list;//文件列表
    private boolean isFront = true;//点击出来的是正面还是反面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_idcard_verify;
    }

    @Override
    protected void initView() {
        // These three views draw their icons with the iconfont typeface.
        noticeIcon.setTypeface(iconfont);
        frontClose.setTypeface(iconfont);
        backClose.setTypeface(iconfont);

    }

    @Override
    protected void initData() {
        // presenter and map are created here; click, onActivityResult and onDestroy use them
        // without null checks.
        presenter = new IDCardPresenterImpl(new IDCardInteractorImpl(), this);
        map = new HashMap<>();
        // One dialog is reused; showBottomDialog replaces its content on every call.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
    }

    /**
     * click 事件点击
     *
     * @param v
     */
    @OnClick({R.id.next, R.id.front_img, R.id.bac_img, R.id.front_close, R.id.back_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.bac_img:
                // isFront is set before the dialog opens because onActivityResult later reads it
                // to decide which side the new image belongs to.
                isFront = false;
                showBottomDialog(back);
                break;
            case R.id.next:
                // Front ("0") goes first and back ("1") second; next is only enabled once map
                // holds both keys.
                list = new ArrayList<>();
                list.add(map.get("0"));
                list.add(map.get("1"));
                IDCardRequest idCardRequest = new IDCardRequest();
                idCardRequest.setFileBase64Arr(list);
                presenter.upload(idCardRequest);
                break;
            case R.id.front_img:
                isFront = true;
                showBottomDialog(front);
                break;
            case R.id.front_close:
                // Removing the entry leaves map with fewer than two entries, so the
                // checkButtonState call below disables next.
                if (null != map && map.size() > 0) {
                    map.remove("0");
                }
                frontImg.setImageResource(R.mipmap.idcard1);
                frontClose.setVisibility(View.GONE);
                frontTxt.setVisibility(View.VISIBLE);
                // Re-enabling the image lets a tap open the dialog again; the handler disabled it
                // once a picture was shown.
                frontImg.setEnabled(true);
                checkButtonState();
                break;
            case R.id.back_close:
                // Same as the front case, for key "1" and the back views.
                if (null != map && map.size() > 0) {
                    map.remove("1");
                }
                backImg.setImageResource(R.mipmap.idcard2);
                backClose.setVisibility(View.GONE);
                backTxt.setVisibility(View.VISIBLE);
                backImg.setEnabled(true);
                checkButtonState();
                break;
            default:
                break;
        }
    }

    /**
     * showBottomDialog 显示底部dialog
     */
    public void showBottomDialog(int type) {
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.upload_bottom_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setWindowAnimations(R.style.showdialog);//添加动画
        //初始化控件
        TextView close = inflate.findViewById(R.id.close);
        TextView take_photo = inflate.findViewById(R.id.take_photo);
        TextView selected_photo = inflate.findViewById(R.id.selected_photo);
        ImageView img_bg = inflate.findViewById(R.id.img_bg);
        // type only picks the guide picture shown in the dialog.
        if (type == front) {
            img_bg.setImageResource(R.mipmap.idzheng);
        } else {
            img_bg.setImageResource(R.mipmap.idfan);
        }
        close.setTypeface(iconfont);
        close.setOnClickListener(v -> dialog.dismiss());

        take_photo.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermission(new PermissionActivity.CheckPermListener() {
                @Override
                public void Granted() {
                    //调用系统的拍照功能
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
                        imageUri = FileProvider.getUriForFile(IDCardVerifyActivity.this, getPackageName() + ".path", fileUri);
                    }
                    PhotoUtils.takePicture(IDCardVerifyActivity.this, imageUri, PHOTO_REQUEST);
                }

                @Override
                public void Denied() {

                }
            }, "请求获取拍照权限", Manifest.permission.CAMERA);
        });
        selected_photo.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermission(new PermissionActivity.CheckPermListener() {
                @Override
                public void Granted() {
                    PhotoUtils.openPic(IDCardVerifyActivity.this, PHOTO_PICK);
                }

                @Override
                public void Denied() {
                }
            }, "请求获取存储卡权限", Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        // Width stretches to the screen and height wraps the content, so the sheet spans the
        // bottom edge; touches outside it don't dismiss it.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(p);
        dialog.setCanceledOnTouchOutside(false);
        //将布局显示出来
        dialog.show();
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void goNext() {
        // Opens HandImgActivity and finishes this screen, so going back does not return here.
        gotoActivity(mContext, HandImgActivity.class, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_REQUEST:
                // The camera hands back no image; the picture is read from the Uri passed to it,
                // unless the camera was cancelled.
                resultUri = resultCode == RESULT_OK ? imageUri : null;
                break;
            case PHOTO_PICK:
                // A gallery pick returns its Uri in the Intent; a cancel or a missing Intent gives
                // null.
                resultUri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                break;
        }
        // A failed or cancelled pick ends here with a toast, before any progress is shown.
        if (resultUri == null) {
            ToastUtils.show("读取图片出错");
            return;
        }
        showProgress();
        // Compression and encoding run on a pool thread; UI changes go through hander, which was
        // created with the activity on the main thread.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                tmpBitmap = ImageUtil.compressBitmapFormUri(mContext, resultUri, 80);
                // Sent before the encoding below, so the preview can appear while the base64
                // string is still being built.
                hander.sendEmptyMessage(1);
            } catch (Exception e) {
                // The bitmap of an earlier pick must not be stored for this side.
                tmpBitmap = null;
                // Progress is hidden here because message 1, which normally hides it, is not sent
                // when compression throws.
                hideProgress();
                e.printStackTrace();
            }
            if (tmpBitmap != null) {
                // The encoded image gets a PNG data URI prefix and becomes the file content of the
                // request entry.
                String base64 = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(tmpBitmap);
                // isFront is read when this work runs, not when the result arrived.
                if (isFront) {
                    front_name = RandomUntil.getNum(100000, 1000000) + ".png";
                    front_uri_str = base64;
                    IDCardRequest idCardRequest = new IDCardRequest();
                    IDCardRequest.IDCard idCard = idCardRequest.new IDCard();
                    idCard.setFile(front_uri_str);
                    idCard.setFileName(front_name);
                    // The front entry carries file type 10005 and the back entry 10006, together
                    // with its generated name.
                    idCard.setFileType(10005);
                    // Key "0" is the front and "1" the back; a new pick for the same side replaces
                    // the old entry.
                    map.put("0", idCard);
                } else {
                    back_name = RandomUntil.getNum(100000, 1000000) + ".png";
                    back_uri_str = base64;
                    IDCardRequest idCardRequest = new IDCardRequest();
                    IDCardRequest.IDCard idCard = idCardRequest.new IDCard();
                    idCard.setFile(back_uri_str);
                    idCard.setFileName(back_name);
                    idCard.setFileType(10006);
                    map.put("1", idCard);
                }
                // Posts to the handler, so next's state is recomputed on the main thread after the
                // entry is stored.
                checkButtonState();
            }
        });
    }

    /**
     * Handles two messages on the main thread. Message 1 shows tmpBitmap on the side isFront
     * names, hides progress, and locks that image against another pick until its close is tapped.
     * Message 2 enables next only when map holds both sides.
     */
    private Handler hander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (isFront) {
                    frontImg.setImageBitmap(tmpBitmap);
                    hideProgress();
                    frontClose.setVisibility(View.VISIBLE);
                    frontTxt.setVisibility(View.GONE);
                    frontImg.setEnabled(false);
                } else {
                    backImg.setImageBitmap(tmpBitmap);
                    hideProgress();
                    backClose.setVisibility(View.VISIBLE);
                    backTxt.setVisibility(View.GONE);
                    backImg.setEnabled(false);
                }
            } else if (msg.what == 2) {
                // Two entries means both "0" and "1" are present, because those are the only keys
                // ever put.
                if ((null == map || map.size() != 2)) {
                    next.setEnabled(false);
                } else {
                    next.setEnabled(true);
                }
            }
        }
    };


    /**
     * Can be called from the pool thread, because the button change itself happens in the handler.
     */
    public void checkButtonState() {
        hander.sendEmptyMessage(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the upload's subscription and drops the view, so a late response cannot call
        // goNext on this finished activity.
        presenter.onDestroy();
    }
}
