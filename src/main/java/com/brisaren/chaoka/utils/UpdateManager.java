/*
 * Shows an update prompt and, after the user confirms and grants storage permission, downloads an
 * APK on a worker thread to a fixed path, then hands it to the system installer. The download
 * thread and an 8-second timer report to mHandler by message code: it updates the progress bar,
 * installs, warns about a slow download, or re-shows the prompt after a failure. The worker
 * thread, the timer and the handler share the fields progress, lastCount, interceptFlag,
 * errorTimer and myProgressBar. Construct the object on a thread with a Looper, then call
 * checkUpdateInfo. Before installing, the APK's package name and signatures must match the running
 * app's.
 */
package com.brisaren.chaoka.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.MyApplication;
import com.brisaren.chaoka.widget.MyProgressBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义的升级类
 */
public class UpdateManager {
    /**
     * Message codes for mHandler. UPDATE_ERROR is 3 and must stay distinct from these three.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAILED = 4;
    private Context mContext;
    /**
     * The activity is held weakly and read only in showDialog, where it builds the RxPermissions
     * used to ask for storage access.
     */
    private WeakReference<Activity> weakReference;
    //提示信息
    private Dialog noticeDialog;

    //下载对话框
    private Dialog downloadDialog;
    private String apkUrl;
    private String explain;
    /**
     * When true the update is forced: the cancel button reads 退出 and ends the whole process
     * instead of just closing the dialog.
     */
    private boolean upgradeType;

    //进度条
    private MyProgressBar myProgressBar;

    //下载包保存路径
    private static final String savePath = "/sdcard/superCard/";

    //apk保存完整路径
    private static final String saveFileName = savePath + "superCard.apk";
    /**
     * A new daemon timer is made for each download run and cancelled when the loop ends or an
     * IOException is caught.
     */
    private Timer errorTimer;
    //更新失败
    private final int UPDATE_ERROR = 3;
    //进度条的进度，已经下载大小
    private int progress;

    //进度检查时间
    private final int CHECK_PROGRESS_TIME = 1000 * 8;
    //是否取消下载
    private boolean interceptFlag = false;
    //如果上下两次进度相同 则提示下载过慢
    private int lastCount = 0;

    /**
     * One dialog is built in the constructor and reused: each showDialog call replaces its content
     * view, so re-showing after a failure reuses the same window.
     */
    private Dialog dialog;

    /**
     * mContext inflates the layouts, checks permissions and starts the install activities, so it
     * must be able to host a themed Dialog.
     */
    public UpdateManager(Activity activity, Context mContext, String apkUrl, String explain, boolean upgradeType) {
        weakReference = new WeakReference<>(activity);
        this.mContext = mContext;
        this.apkUrl = apkUrl;
        this.explain = explain;
        this.upgradeType = upgradeType;
        dialog = new Dialog(this.mContext, R.style.Translucent_NoTitle);
    }

    //消息处理
    private Handler mHandler = new Handler(new Handler.Callback() {

        // Runs on the Looper of the thread that built this object, because the field initializer
        // captures that thread's Looper when the constructor runs.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Reads the shared progress field when the message is handled, not when it was
                // sent, so the bar may already show a later value than the one at send time.
                case DOWN_UPDATE:
                    //设置进度条
                    myProgressBar.setProgress(progress);
                    break;

                // The install runs here rather than on the download thread because it shows toasts
                // and starts activities.
                case DOWN_OVER:
                    //安装文件
                    installApk();
                    break;
                // Only a notice: the download keeps running.
                case UPDATE_ERROR:
                    ToastUtils.show("下载速度过慢，请耐心等待");
                    break;
                case DOWN_FAILED:
                    // Back to the notice with its buttons, so the user can try again.
                    ToastUtils.show("下载失败，请重试");
                    showDialog(explain, upgradeType);
                    break;
                default:
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * 设置监听器,不处理返回
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Swallowing the first back-key event keeps the dialog open; repeats and other keys
            // get default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 检测软件更新
     */
    public void checkUpdateInfo() {
        // Entry point: shows the notice built from the constructor's explain and upgradeType.
        showDialog(explain, upgradeType);
    }

    /**
     * Inflates a fresh layout on every call and rebinds myProgressBar to it, so later DOWN_UPDATE
     * messages move the bar that is actually visible.
     */
    private void showDialog(String content, boolean upgrade) {
        View myNoticeView = LayoutInflater.from(mContext).inflate(R.layout.check_update_dialog, null);
        dialog.setContentView(myNoticeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView ok = myNoticeView.findViewById(R.id.ok);
        TextView cancel = myNoticeView.findViewById(R.id.cancel);
        View view1 = myNoticeView.findViewById(R.id.view1);
        LinearLayout lyBottom = myNoticeView.findViewById(R.id.lyBottom);
        TextView topeText = myNoticeView.findViewById(R.id.topeText);
        TextView updateContent = myNoticeView.findViewById(R.id.updateContent);
        myProgressBar = myNoticeView.findViewById(R.id.pb);
        // Built from the weakly held activity each time the dialog is shown.
        RxPermissions rxPermissions = new RxPermissions(weakReference.get());
        if (upgrade) {
            cancel.setText("退出");
        } else {
            cancel.setText("取消");
        }
        updateContent.setText(content);
        // The download starts only after the permission request reports a grant; the layout then
        // switches from buttons to the progress bar before the thread starts.
        ok.setOnClickListener(v -> {
            //立即升级
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            myProgressBar.setVisibility(View.VISIBLE);
                            lyBottom.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            topeText.setText("版本更新中...");
                            updateContent.setVisibility(View.GONE);
                            downloadApk();
                        } else {
                            //没有权限
                            boolean granted = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                            // A denial with the permission still missing only shows a toast, and
                            // the dialog stays in its button state.
                            if (!granted) {
                                ToastUtils.show("无法访问本地存储");
                            } else {
                                throw new IllegalStateException("here is never reach.");
                            }
                        }
                    });
        });
        // Forced updates exit the app; optional ones close the dialog and post the integer 1 on
        // the default EventBus for subscribers to react to.
        cancel.setOnClickListener(v -> {
            if (upgrade) {
                dialog.dismiss();
                //退出应用
                MyApplication.appExit();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                dialog.dismiss();
                //暂不升级
                EventBus.getDefault().post(1);
            }
            // The download loop checks this flag after each write and stops when it is set.
            interceptFlag = true;
        });
        // Full width with content height; combined with CENTER gravity the prompt spans the screen
        // horizontally.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Together with the key listener below, the dialog can only be closed through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
    }


    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // The download runs off the main thread. Every call starts a new thread that shares the
        // same runnable, whose run resets its count field.
        new Thread(mdownApkRunnable).start();
    }

    /**
     * Runs on the thread started by downloadApk; it writes progress, lastCount and errorTimer,
     * which the handler and timer read.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        // Bytes read in the current run.
        int count = 0;

        @Override
        public void run() {
            // Resets the counter so a retry after DOWN_FAILED measures only the new run.
            count = 0;
            try {
                // Every 8 seconds it compares the bytes read with the previous check: for example,
                // count 40960 at two checks in a row sends UPDATE_ERROR; any growth only records
                // the new count.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (lastCount == count) {
                            //进度未变化，提示下载过慢
                            mHandler.sendEmptyMessage(UPDATE_ERROR);
                        } else {
                            lastCount = count;
                        }

                    }
                };
                // Daemon, so the timer thread does not keep the process alive on its own.
                errorTimer = new Timer(true);
                errorTimer.schedule(timerTask, CHECK_PROGRESS_TIME, CHECK_PROGRESS_TIME);
                URL url = new URL(apkUrl);
                //创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // getContentLength returns -1 when the server sends no length, which the progress
                // formula turns into 0.
                conn.connect();
                //获取文件大小
                int length = conn.getContentLength();
                //创建输入流
                InputStream is = conn.getInputStream();
                // delete only removes an empty directory or a plain file, so an existing folder
                // with an old APK stays, and FileOutputStream then truncates that APK.
                File file = new File(savePath);
                //判断文件目录是否存在
                if (file.exists()) {
                    file.delete();
                }
                file.mkdir();
                File apkFile = new File(saveFileName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                // 1 KB reads: each chunk adds to count and posts one progress message.
                int readLen = 0;
                //缓存
                byte[] buf = new byte[1024];
                //写入到文件中
                do {
                    // Returns -1 at end of stream; with a non-empty buffer it blocks until at
                    // least one byte or the end.
                    readLen = is.read(buf);
                    // Progress is a percentage of the declared length. For example, 512000 of
                    // 2048000 bytes gives 25; it stays 0 when the server declares no length.
                    count += Math.max(readLen, 0);
                    //计算进度条位置
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    //更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // End of stream sends DOWN_OVER once and leaves the loop before anything more
                    // is written.
                    if (readLen <= 0) {
                        //下载完毕，通知安装
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, readLen);
                    //取消下载时退出
                } while (!interceptFlag);
                // Reached on normal completion or after interceptFlag stops the loop; both stop
                // the slow-download checks.
                errorTimer.cancel();
                fos.close();
                is.close();
            } catch (IOException e) {
                // An I/O error stops the slow-download checks and tells the handler.
                errorTimer.cancel();
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAILED);
            }
        }
    };

    /**
     * 安装apk
     */
    private void installApk() {
        //获取当前sdcard存在状态
        String sdcard = Environment.getExternalStorageState();
        // The APK lives on external storage, so nothing is attempted unless it is mounted.
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            File apkfile = new File(saveFileName);
            // A missing file ends the install silently.
            if (!apkfile.exists()) {
                return;
            }
            // A package that fails the name and signature check is deleted so a later retry
            // downloads it again.
            if (!isSignedAsInstalledApp(apkfile)) {
                apkfile.delete();
                ToastUtils.show("安装包校验失败，请重新下载");
                return;
            }

            Uri uri;
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7.0 a file URI cannot be shared with the installer; FileProvider issues
            // a content URI, and the authority must match a provider the app declares whose paths
            // cover this file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//兼容android 8.0
                    Context context = mContext;
                    // From Android 8.0 installing unknown packages needs this per-app permission.
                    boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (hasInstallPermission) {
                        //授权成功，安装应用apk
                        uri = FileProvider.getUriForFile(this.mContext, "com.brisaren.chaoka.path", apkfile);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    } else {
                        //未授权，跳转到未知来源安装设置页
                        Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Opens the unknown-sources settings page, then still builds the install
                        // intent, which is started below as in the granted case.
                        context.startActivity(intent1);
                        uri = FileProvider.getUriForFile(this.mContext, "com.brisaren.chaoka.path", apkfile);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    }
                } else { //7.0-8.0
                    uri = FileProvider.getUriForFile(this.mContext, "com.brisaren.chaoka.path", apkfile);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
            } else {//7.0以下
                // Below 7.0 a plain file URI is handed to the installer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(new File(saveFileName)), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
            // Ends this process once the installer has been started.
            System.exit(0);
        } else {
            ToastUtils.show("请确认插入SD卡");
        }
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedAsInstalledApp(File apkFile) {
        // Both the archive and the installed package are read with their signing certificates so
        // they can be compared.
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null when the file cannot be parsed; either that or a
        // different package name rejects the file.
        if (archiveInfo == null || !mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archiveInfo.signatures;
            Signature[] installedSigs = installedInfo.signatures;
            // Missing or empty signature arrays on either side count as a mismatch.
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter: archive {A} against
            // installed {A} passes, while {A, B} against {A} fails.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package not being found counts as a mismatch.
            return false;
        }
    }

}
