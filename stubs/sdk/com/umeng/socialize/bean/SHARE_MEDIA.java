// Plain stand-in for UMeng's platform names (a sign-in service, not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
