/*
 * Lets the user fill two image slots, the certificate (edu_img) and the hand-held one (hand_img),
 * from the camera or the gallery, and then upload both in one request. Tapping a slot sets isFront
 * and opens a bottom dialog. The chosen source returns through onActivityResult, which compresses
 * the image on a pool thread, stores a Base64 IDCard entry in map under "0" or "1", and posts to
 * the handler to show the bitmap and refresh the commit button. Commit builds an IDCardRequest
 * from both entries in key order and passes it to the presenter, whose callbacks show progress
 * and, on success, open QuoteResultActivity. isFront must still name the tapped slot when the
 * result arrives, because it alone decides where the image goes.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

public class EducationImgUploadActivity extends BaseActivity implements EducationImgUploadView {

    @BindView(R.id.edu_img)
    ImageView frontImg;

    @BindView(R.id.front_txt)
    TextView frontTxt;

    @BindView(R.id.front_close)
    TextView frontClose;

    @BindView(R.id.hand_img)
    ImageView backImg;

    @BindView(R.id.back_txt)
    TextView backTxt;

    @BindView(R.id.back_close)
    TextView backClose;

    @BindView(R.id.commit)
    Button commit;

    /**
     * front and back are the slot indexes passed to showBottomDialog, and they match the map keys
     * "0" and "1".
     */
    private int front = 0;
    private int back = 1;
    private static final int PHOTO_REQUEST = 100;// 相机请求
    private static final int PHOTO_PICK = 101; // 选择图片
    /**
     * Holds the last decoded image: the pool thread in onActivityResult writes it, and the handler
     * reads it for message 1.
     */
    private Bitmap tmpBitmap;
    Uri imageUri;
    private Uri resultUri;//最终路径
    /**
     * The path is fixed when the activity is created, so every camera capture in this instance
     * writes to the same file on external storage.
     */
    File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    private Dialog dialog;
    /**
     * Set on each slot tap and read after the picker returns, to choose both the slot that shows
     * the image and the map key it is stored under.
     */
    private boolean isFront = true;

    private EducationImgUploadPresenter presenter;
    /**
     * Holds at most one entry per slot, "0" for the certificate and "1" for the hand-held image,
     * and its size decides whether commit is enabled.
     */
    private Map<String, IDCardRequest.IDCard> map;
    private List<IDCardRequest.IDCard> list;
    private String front_uri_str;
    private String back_uri_str;

    private String front_name;
    private String back_name;

    /**
     * The handler is built on the thread that creates the activity, so its messages run on the
     * main thread. Message 1 shows tmpBitmap in the slot named by isFront, and message 2 refreshes
     * the commit button.
     */
    @SuppressLint("HandlerLeak")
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
                    // Disabling the image blocks another tap until the close icon clears the slot.
                    frontImg.setEnabled(false);
                } else {
                    backImg.setImageBitmap(tmpBitmap);
                    hideProgress();
                    backClose.setVisibility(View.VISIBLE);
                    backTxt.setVisibility(View.GONE);
                    backImg.setEnabled(false);
                }
            } else if (msg.what == 2) {
                // Commit is enabled only when both slots hold an entry.
                if (map != null && map.size() == 2)
                    commit.setEnabled(true);
                else
                    commit.setEnabled(false);
            }
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_identify_upload;
    }

    @Override
    protected void initView() {
        frontClose.setTypeface(iconfont);
        backClose.setTypeface(iconfont);
    }


    @Override
    protected void initData() {
        // The dialog is created once and reused by every showBottomDialog call, which replaces its
        // content view each time.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        map = new HashMap<>();
        presenter = new EducationImgUploadPresenterImpl(new EducationImgUploadInteractorImpl(), this);
    }

    @OnClick({R.id.front_close, R.id.back_close, R.id.commit, R.id.edu_img, R.id.hand_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.edu_img:
                isFront = true;
                showBottomDialog(front);
                break;
            case R.id.hand_img:
                isFront = false;
                showBottomDialog(back);
                break;
            // Clears the hand-held slot: it drops key "1", restores the placeholder and re-enables
            // the image so it can be tapped again.
            case R.id.back_close:
                if (map != null && map.size() > 0) {
                    map.remove("1");
                }
                backImg.setImageResource(R.mipmap.idcard2);
                backClose.setVisibility(View.GONE);
                backTxt.setVisibility(View.VISIBLE);
                backImg.setEnabled(true);
                checkButtonState();
                break;
            // Same as above for the certificate slot and key "0".
            case R.id.front_close:
                if (map != null && map.size() > 0) {
                    map.remove("0");
                }
                frontImg.setImageResource(R.mipmap.idcard1);
                frontClose.setVisibility(View.GONE);
                frontTxt.setVisibility(View.VISIBLE);
                frontImg.setEnabled(true);
                checkButtonState();
                break;
            // Commit is enabled only with both slots filled: the certificate, then the hand-held one.
            case R.id.commit:
                list = new ArrayList<>();
                list.add(map.get("0"));
                list.add(map.get("1"));
                IDCardRequest request = new IDCardRequest();
                request.setFileBase64Arr(list);
                presenter.upload(request);

                break;

        }

    }

    /**
     * Fills the shared dialog with the picker layout and shows it at the bottom at full width. The
     * argument only selects the header image. Each choice first dismisses the dialog and then asks
     * for a permission before it launches the camera or the gallery, and nothing happens if the
     * permission is denied.
     */
    public void showBottomDialog(int which) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_bottom_dialog, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);

        TextView close = view.findViewById(R.id.close);
        TextView takePhoto = view.findViewById(R.id.take_photo);
        TextView selectedPhoto = view.findViewById(R.id.selected_photo);
        ImageView imgBg = view.findViewById(R.id.img_bg);
        if (which == 0) {
            imgBg.setImageResource(R.mipmap.idchi);
        } else {
            imgBg.setImageResource(R.mipmap.idchi);
        }
        close.setTypeface(iconfont);

        close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        takePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            EducationImgUploadActivity activity = EducationImgUploadActivity.this;
            checkPermission(new PermissionActivity.CheckPermListener() {
                                @Override
                                public void Granted() {
                                    imageUri = Uri.fromFile(fileUri);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //通过FileProvider创建一个content类型的Uri
                                        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".path", fileUri);
                                    }
                                    PhotoUtils.takePicture(activity, imageUri, PHOTO_REQUEST);
                                }

                                @Override
                                public void Denied() {

                                }
                            },
                    "请求获取拍照权限", Manifest.permission.CAMERA);

        });

        selectedPhoto.setOnClickListener(v -> {
            dialog.dismiss();
            EducationImgUploadActivity activity = EducationImgUploadActivity.this;

            checkPermission(new PermissionActivity.CheckPermListener() {
                                @Override
                                public void Granted() {
                                    PhotoUtils.openPic(activity, PHOTO_PICK);
                                }

                                @Override
                                public void Denied() {

                                }
                            },
                    "请求获取存储卡权限", Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        // The attributes are applied after the content is set, so the dialog spans the full width
        // and wraps its height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Touches outside do not close it; only the close icon or a choice does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * The presenter calls this after a successful upload. Finishing here means Back from the
     * result screen does not return to this screen.
     */
    @Override
    public void uploadSuccessed() {
        gotoActivity(mContext, QuoteResultActivity.class, null);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel the pending upload and drop its reference to this view, so
        // late callbacks do nothing.
        presenter.onDestroy();
    }


    /**
     * For the camera, the photo is written to the URI handed to the camera app, so the result
     * intent is not read, only RESULT_OK. For the gallery, a URI is taken only with RESULT_OK and a non-null
     * intent.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PHOTO_REQUEST == requestCode) {
            resultUri = resultCode == Activity.RESULT_OK ? imageUri : null;
        } else if (PHOTO_PICK == requestCode) {
            resultUri = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
        }
        // A cancelled capture or pick leaves resultUri null, so a toast is shown and no slot
        // changes.
        if (resultUri == null) {
            ToastUtils.show("读取图片出错");
            return;
        }
        showProgress();
        // Decoding and Base64 encoding run on a pool thread, and UI updates go back through the
        // handler.
        ThreadPoolManager.getInstance().execute(() -> {

            try {

                // If compression succeeds, message 1 displays the image in the slot named by
                // isFront.
                tmpBitmap = ImageUtil.compressBitmapFormUri(mContext, resultUri, 80);
                hander.sendEmptyMessage(1);
            } catch (Exception e) {
                // The bitmap of an earlier pick must not be stored for this slot.
                tmpBitmap = null;
                hideProgress();
                e.printStackTrace();
            }
            if (tmpBitmap != null) {
                // The file field holds a data URL with a PNG media type prefix.
                String base64 = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(tmpBitmap);
                if (isFront) {
                    // Each pick gets a new random numeric name with a .png suffix. The type code
                    // is 10100 for this slot and 10101 for the hand-held one.
                    front_name = RandomUntil.getNum(100000, 1000000) + ".png";
                    front_uri_str = base64;
                    IDCardRequest idCardRequest = new IDCardRequest();
                    IDCardRequest.IDCard idCard = idCardRequest.new IDCard();
                    idCard.setFile(front_uri_str);
                    idCard.setFileName(front_name);
                    idCard.setFileType(10100);
                    // A later pick for the same slot replaces this entry.
                    map.put("0", idCard);
                } else {
                    back_name = RandomUntil.getNum(100000, 1000000) + ".png";
                    back_uri_str = base64;
                    IDCardRequest idCardRequest = new IDCardRequest();
                    IDCardRequest.IDCard idCard = idCardRequest.new IDCard();
                    idCard.setFile(back_uri_str);
                    idCard.setFileName(back_name);
                    idCard.setFileType(10101);
                    map.put("1", idCard);
                }
                // Called after map.put, so the size check in the handler sees the new entry.
                checkButtonState();

            }

        });
    }

    /**
     * Sends the button update through the handler so it runs on the main thread, whether it is
     * called from a click or from the pool thread.
     */
    public void checkButtonState() {
        hander.sendEmptyMessage(2);
    }


}
