/*
 * Launches the camera or the gallery for one image and turns the returned activity result into a
 * local file path. The settings, car-type and taxi-driver screens each own one instance. A caller
 * invokes takePhoto or checkPhoto, then forwards its own onActivityResult here. The camera result
 * depends on fileUri, which takePhoto sets just before starting the camera.
 */
package lanralix.app.com.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import business.com.commonutils.PermissionHelper;
import business.com.commonutils.PhotoUtils;

import java.io.File;

/**
 * 拍照 / 相册取一张图：设置头像、车型认证、司机认证共用；取到的路径由页面上传。
 */
class PhotoPick {
    /**
     * The two request codes must differ, because onActivityResult tells a gallery result from a
     * camera result only by this code.
     */
    static final int CODE_GALLERY_REQUEST = 0xb0;
    static final int CODE_CAMERA_REQUEST = 0xb1;
    private File fileUri;

    /** 打开相机；没有相机权限时先申请，授权后再点一次。 */
    void takePhoto(Activity activity) {
        if (!PermissionHelper.checkingPermission(activity, new String[]{Manifest.permission.CAMERA})) {
            PermissionHelper.requestPermissions(activity, CODE_CAMERA_REQUEST);
            return;
        }
        // The name is the current time in milliseconds, so each shot gets a new file; the same
        // File answers the later camera result.
        fileUri = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        PhotoUtils.takePicture(activity, FileProvider.getUriForFile(activity, "lanralix.app.com.fileprovider", fileUri), CODE_CAMERA_REQUEST);
    }

    void checkPhoto(Activity activity) {
        PhotoUtils.openPic(activity, CODE_GALLERY_REQUEST);
    }

    /** 取到的图片路径；不是取图的结果或取消时为 null。 */
    String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == CODE_GALLERY_REQUEST && data != null) {
            return PhotoUtils.getRealFilePath(activity, data.getData());
        }
        // A camera result is read from the file created in takePhoto, not from data, so if no
        // photo file was created yet this returns null.
        if (requestCode == CODE_CAMERA_REQUEST && fileUri != null) {
            return fileUri.getAbsolutePath();
        }
        return null;
    }
}
