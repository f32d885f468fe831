/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction): not served by any registry
 * reachable here. The sharing itself is done by another app (WeChat), so this stand-in shares
 * nothing: it only lets utils/ShareUtils run and records what was asked. open() and share() keep
 * the action in `last`; a test plays the user's tap on the share board with choose(platform).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** One entry of the share board. */
    public static class SnsPlatform {
        public final SHARE_MEDIA mPlatform;

        public SnsPlatform(SHARE_MEDIA platform) {
            this.mPlatform = platform;
        }
    }

    /** Told which entry of the share board was tapped. */
    public interface ShareBoardlistener {
        void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
    }

    /** The action last opened as a share board or last shared, from any thread. */
    public static volatile ShareAction last;

    public final Activity activity;
    public SHARE_MEDIA[] displayList;
    public ShareBoardlistener boardListener;
    public String text;
    /** A UMImage or a UMWeb. */
    public Object media;
    public SHARE_MEDIA platform;
    public boolean opened;
    public boolean shared;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Records the board as open; no board is drawn. */
    public void open() {
        opened = true;
        last = this;
    }

    /** Records the share; nothing leaves the app. */
    public void share() {
        shared = true;
        last = this;
    }

    /** Plays a tap on the given board entry, as the user would. */
    public void choose(SHARE_MEDIA platform) {
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(platform), platform);
        }
    }
}
