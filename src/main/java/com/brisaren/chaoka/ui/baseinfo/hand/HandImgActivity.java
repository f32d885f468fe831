/*
 * Lets the user supply one hand-held ID photo by camera or gallery, compresses it off the main
 * thread, and uploads it after the real name is confirmed. A chosen picture goes through
 * onActivityResult to a pool thread that fills tmpBitmap and posts message 1 to mHander. That
 * message previews the picture, encodes it as a Base64 data URI and stores it in map under key
 * "0". The commit button is enabled only while that entry exists. Commit drives a chain through
 * the presenter: queryIDCard opens a verify dialog, its OK sends the real name, resetRealName then
 * uploads the stored photo, and goNext finishes the screen. Retry instead resets the card and
 * opens IDCardVerifyActivity.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.base.PermissionActivity;
import com.brisaren.chaoka.entity.BaseResponse;
import com.brisaren.chaoka.entity.IDCardRequest;
import com.brisaren.chaoka.entity.IDCardResponse;
import com.brisaren.chaoka.entity.RealNameRequest;
import com.brisaren.chaoka.ui.baseinfo.idcard.IDCardVerifyActivity;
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
 * Implements HandImgView so that the presenter's callbacks land here and move the screen to its
 * next step.
 */
public class HandImgActivity extends BaseActivity implements HandImgView {
    @BindView(R.id.front_close)
    TextView frontClose;
    @BindView(R.id.notice_icon)
    TextView noticeIcon;
    @BindView(R.id.front_img)
    ImageView frontImg;
    @BindView(R.id.front_txt)
    TextView frontTxt;
    @BindView(R.id.commit)
    Button commit;

    private static final int PHOTO_REQUEST = 100; // 拍照
    private static final int PHOTO_PICK = 101;  //从相册选取

    private HandImgPresenter presenter;
    private Dialog dialog;
    /**
     * Passed to showBottomDialog to choose its sample picture; nothing in this class changes it
     * from 0.
     */
    private int front = 0;//0是正面1是反面
    /**
     * The Uri the camera is told to write to; for a camera result, onActivityResult reads the
     * photo back from this same Uri and does not read the result Intent.
     */
    Uri imageUri;
    /**
     * The target file for camera shots, named from SystemClock.currentThreadTimeMillis once when
     * the activity is built, so every shot in one activity instance reuses the same file.
     */
    File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");

    /**
     * The picture to compress, either the camera file or the gallery item; the pool thread reads
     * it.
     */
    private Uri resultUri;

    private String front_uri_str; //身份证正面
    private String front_name;

    /**
     * Handed from the pool thread to mHander: it is written before message 1 is sent, then read in
     * handleMessage and recycled in goNext.
     */
    private Bitmap tmpBitmap;
    /**
     * Holds at most one entry, under key "0", with the encoded photo; message 2 and resetRealName
     * both depend on that key.
     */
    private Map<String, IDCardRequest.IDCard> map; //图片
    private List<IDCardRequest.IDCard> list;
    private boolean isFront = true;

    /**
     * Built on the main thread with the default constructor, so it is bound to the main looper and
     * handleMessage runs there even when the pool thread sends the message. Message 1 shows a new
     * bitmap and message 2 refreshes the commit button.
     */
    private Handler mHander=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //压缩后的图片在这里去转换成Base64,存放在临时空间，上传的时候要用
                frontImg.setImageBitmap(tmpBitmap);
                hideProgress();
                frontClose.setVisibility(View.VISIBLE);
                frontTxt.setVisibility(View.GONE);
                // Disables the preview so that no second photo can be picked until front_close
                // clears the current one.
                frontImg.setEnabled(false);

                if (tmpBitmap != null) {
                    //转码格式支持
                    String imgBase64 = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(tmpBitmap);
                    // The file name is the result of RandomUntil.getNum(100000, 1000000) followed
                    // by ".png", built again for each picture.
                    front_name = RandomUntil.getNum(100000, 1000000) + ".png";
                    front_uri_str = imgBase64;
                    IDCardRequest request = new IDCardRequest();
                    // IDCard is an inner class, so it must be created through an IDCardRequest
                    // instance; that request itself is not kept.
                    IDCardRequest.IDCard idCard = request.new IDCard();
                    idCard.setFile(front_uri_str);
                    idCard.setFileName(front_name);
                    idCard.setFileType(10007);
                    // Putting under the same key replaces any earlier photo, so the map stays at
                    // one entry.
                    map.put("0", idCard);
                    checkButtonState();
                }
            }else if(msg.what == 2){
                //根据已选图片刷新提交按钮状态
                if (map == null || map.size()!=1) {
                    commit.setEnabled(false);
                }else
                    commit.setEnabled(true);
            }
        };
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_hand_img;
    }

    @Override
    protected void initView() {
        frontClose.setTypeface(iconfont);
        noticeIcon.setTypeface(iconfont);
    }

    @Override
    protected void initData() {
        // One Dialog instance is shared by the bottom photo sheet and the verify dialog; each show
        // method replaces its content view.
        dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
        presenter = new HandImgPresenterImpl(new HandImgInteractorImpl(), this);
        map = new HashMap<>();
    }

    @OnClick({R.id.front_close, R.id.front_img, R.id.commit, R.id.retry})
    public void click(View view){
        switch (view.getId()){
            case R.id.front_close:
                // Removing key "0" leaves the map empty, which message 2 turns into a disabled
                // commit button.
                if (map != null && map.size() > 0){
                    if (map.get("0") != null)
                        map.remove("0");
                }
                // Restores the placeholder and re-enables the preview so that it can open the
                // photo sheet again.
                frontImg.setImageResource(R.mipmap.idcard1);
                frontClose.setVisibility(View.GONE);
                frontTxt.setVisibility(View.VISIBLE);
                frontImg.setEnabled(true);
                checkButtonState();
                break;
            case R.id.front_img:
                isFront = true;
                showBottomDialog(front);
                break;
            case R.id.commit:
                // Starts the chain: query, verify dialog, set real name, upload.
                presenter.queryIDCard();
                break;
            case R.id.retry:
                // On success the presenter calls resetIdCard, which leaves for
                // IDCardVerifyActivity.
                presenter.resetIdCard();
                break;
        }
    }

    /**
     * 底部dialog
     */
    public void showBottomDialog(int front) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_bottom_dialog, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        TextView close = view.findViewById(R.id.close);
        TextView takePhoto = view.findViewById(R.id.take_photo);
        TextView selected_photo = view.findViewById(R.id.selected_photo);
        ImageView img_bg = view.findViewById(R.id.img_bg);
        if (front == 0) {
            img_bg.setImageResource(R.mipmap.idzheng);
        } else {
            img_bg.setImageResource(R.mipmap.idfan);
        }
        close.setTypeface(iconfont);
        close.setOnClickListener(v -> dialog.dismiss());
        takePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermission(new PermissionActivity.CheckPermListener() {
                @Override
                public void Granted() {
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(HandImgActivity.this, getPackageName()+".path" , fileUri);
                    }
                    PhotoUtils.takePicture(HandImgActivity.this, imageUri, PHOTO_REQUEST);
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
                    PhotoUtils.openPic(HandImgActivity.this, PHOTO_PICK);
                }

                @Override
                public void Denied() {

                }
            }, "请求获取存储卡权限", Manifest.permission.READ_EXTERNAL_STORAGE);
        });

        //设置参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        // A touch outside does not close this sheet; only close or one of the two choices does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Shows the name and ID number from the query answer in the shared dialog. The name becomes
     * editable after tapping change, and OK sends only the trimmed name, never the card number.
     */
    public void showVerifyDialog(IDCardResponse response) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.idcard_verify_dialog, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView change = view.findViewById(R.id.txt_change);
        TextView ok = view.findViewById(R.id.txt_ok);
        TextView close = view.findViewById(R.id.close);
        EditText name = view.findViewById(R.id.name);
        TextView card = view.findViewById(R.id.card);
        close.setTypeface(iconfont);
        name.setText(response.getData().getRealName());
        card.setText("身份证号: " + response.getData().getIdcard());
        change.setOnClickListener(v -> {
            name.setEnabled(true);

        });
        close.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            String nameStr = name.getText().toString().trim();
            // An empty name keeps the dialog open, shows a toast and sends nothing.
            if (TextUtils.isEmpty(nameStr)) {
                ToastUtils.show("请输入身份证姓名!");
                return;
            }
            RealNameRequest request = new RealNameRequest();
            request.setRealName(nameStr);
            presenter.setRealName(request);
            // Dismissed as soon as the request starts; the answer arrives in resetRealName.
            dialog.dismiss();
        });
        //设置参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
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
    public void goNext() {
        // The bitmap is no longer needed once the upload succeeded, so it is taken off the preview
        // and released before finishing.
        frontImg.setImageDrawable(null);
        if (tmpBitmap != null)
            tmpBitmap.recycle();
        finish();
    }

    @Override
    public void queryIDCard(IDCardResponse response) {
        showVerifyDialog(response);
    }

    /**
     * Called after the real name was accepted: wraps the photo stored under key "0" in a one-item
     * list and uploads it, and only a successful upload reaches goNext.
     */
    @Override
    public void resetRealName(BaseResponse response) {
        list = new ArrayList<>();
        list.add(map.get("0"));
        IDCardRequest request = new IDCardRequest();
        request.setFileBase64Arr(list);
        presenter.upload(request);
    }

    @Override
    public void resetIdCard(BaseResponse response) {
        // Finishes this screen after opening IDCardVerifyActivity, so going back does not return
        // here.
        gotoActivity(mContext, IDCardVerifyActivity.class, null);
        finish();
    }

    /**
     * Posts message 2 instead of setting the button directly, so the state is applied on the main
     * thread after any work already queued on mHander.
     */
    public void checkButtonState() {
        mHander.sendEmptyMessage(2);
    }

    /**
     * Resolves the Uri of the chosen picture, then compresses it on a ThreadPoolManager thread
     * while the progress is shown; message 1 to mHander finishes the work on the main thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            // A cancelled camera took no picture.
            resultUri = resultCode == RESULT_OK ? imageUri : null;
        } else if (requestCode == PHOTO_PICK) {
            // A gallery result carries its Uri in the Intent, so a missing Intent counts as a
            // cancel.
            resultUri = data != null && resultCode == RESULT_OK ? data.getData() : null;
        }
        // A cancel or a missing Uri ends here with a toast, before any progress is shown.
        if (resultUri == null) {
            ToastUtils.show("读取图片出错");
            return;
        }
        showProgress();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    tmpBitmap = ImageUtil.compressBitmapFormUri(mContext, resultUri, 80);
                    // Only a successful compression posts message 1; otherwise the preview and map
                    // stay as they were.
                    mHander.sendEmptyMessage(1);
                } catch (Exception e) {
                    // On failure the progress is hidden here and the user sees no toast.
                    hideProgress();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Also cancels the running requests and drops the presenter's interactor, so no new request
     * can be started after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
