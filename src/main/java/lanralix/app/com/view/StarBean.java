/*
 * Pairs a star's image view with a lit flag, reachable both as public fields and through
 * accessors.
 */
package lanralix.app.com.view;

import android.widget.ImageView;

/**
 * 星星等级类
 */
public class StarBean {

    public boolean isLight;
    public ImageView mImageView;

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }

}
