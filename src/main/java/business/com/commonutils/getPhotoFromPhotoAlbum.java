package business.com.commonutils;

import android.content.Context;
import android.net.Uri;

/**
 * The file path behind an image picked from the album.
 */
public class getPhotoFromPhotoAlbum {

    public static String getRealPathFromUri(Context context, Uri uri) {
        return PhotoUtils.getPath(context, uri);
    }
}
