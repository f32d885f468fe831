/*
 * Checks whether WeChat is installed and opens a UMeng share board offering only WeChat and WeChat
 * Moments. Picking a platform on the board runs a callback that switches on the type string to
 * share plain text, an image or a web link to that platform. The image and link cases first load a
 * 100x100 centre-cropped bitmap with Glide's blocking get, so they run on a ThreadPoolManager
 * thread rather than in the callback itself.
 */
package com.brisaren.chaoka.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 分享
 */

public class ShareUtils {


    /**
     * 判断微信是否安装
     *
     * @return 已安装微信时为 true
     */
    public boolean isWeixinAvilible(Context mContext) {
        // Scans every installed package for the WeChat package name and returns false when the
        // list is null or has no match.
        PackageManager packageManager = mContext.getPackageManager();// 获取包管理对象
        // Flag 0 asks for basic package info only; the package name is all the loop reads.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                //应用包名
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
/************************************************分享*******************************************************/

    /**
     ***           分享
     ***
     *** @param type 类型 0分享文字 1分享图片 2分享链接
     *** @param title 分享的标题
     *** @param description 分享的正文
     *** @param webUrl 分享的链接
     *** @param imageUrl 分享的图片链接
     *** @param activity
     **/


    public void share(final String type, final String title, final String description, final String webUrl, final String imageUrl, final Activity activity){
        // The board itself shares nothing; the click callback builds a second ShareAction aimed at
        // the platform the user picked.
        ShareAction shareAction =  new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform,share_media)->{


                    // A type other than "0", "1" or "2" matches no case, so picking a platform
                    // then shares nothing.
                    switch (type) {
                        //分享纯文本消息
                        case "0":
                            // Text sharing sends only the title; description, webUrl and imageUrl
                            // are ignored for this type.
                            new ShareAction(activity)
                                    .withText(title)//分享的消息
                                    .setPlatform(share_media)//分享平台
                                    .share();
                            break;
                        //分享图片消息
                        case "1":
                            ThreadPoolManager.getInstance().execute(()->{
                                Bitmap imageBitmap ;
                                try {
                                    // get() blocks until the bitmap is decoded or throws, which
                                    // sends control to the catch below.
                                    imageBitmap = Glide.with(activity)
                                            .load(imageUrl)
                                            .asBitmap()
                                            .centerCrop()
                                            .into(100, 100)//可设置成任意大小
                                            .get();
                                    // The shared image is referenced by its URL, while the
                                    // thumbnail comes from the bitmap just loaded.
                                    UMImage image = new UMImage(activity, imageUrl);//网络图片
                                    UMImage thumb = new UMImage(activity,imageBitmap);  //缩略图
                                    //图片
                                    image.setThumb(thumb);

                                    new ShareAction(activity)
                                            .withMedia(image)// 分享的图片
                                            .setPlatform(share_media)
                                            .share();
                                } catch (Exception e) {
                                    // A load or share failure is logged and the user is told.
                                    e.printStackTrace();
                                    ToastUtils.show("分享失败，请稍后重试");
                                }

                            });
                            break;
                        //分享链接消息
                        case "2":
                            ThreadPoolManager.getInstance().execute(()->{
                                Bitmap imageBitmap ;
                                try {
                                    // If the thumbnail fails to load, the whole link share is
                                    // skipped, not just the thumbnail, and the user is told.
                                    imageBitmap = Glide.with(activity)
                                            .load(imageUrl)
                                            .asBitmap()
                                            .centerCrop()
                                            .into(100, 100)//可设置成任意大小
                                            .get();

                                    // The link card's title and description come from the method
                                    // arguments, with the loaded bitmap as its thumbnail.
                                    UMWeb web = new UMWeb(webUrl);//要分享的url，必填
                                    web.setTitle(title); //标题
                                    web.setDescription(description);//描述

                                    web.setThumb(new UMImage(activity, imageBitmap));  //缩略图

                                    new ShareAction(activity)
                                            .withMedia(web)// 分享的url
                                            .setPlatform(share_media)
                                            .share();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show("分享失败，请稍后重试");
                                }

                            });
                            break;
                    }
                });
        // Shows the share board; everything above runs later, only after the user taps a platform.
        shareAction.open();
    }



}
