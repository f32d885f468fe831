/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): not served by any
 * registry reachable here. Only the platforms utils/ShareUtils names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
