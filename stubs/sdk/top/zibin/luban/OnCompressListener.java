// Replacement for Luban's OnCompressListener (top.zibin.luban is not on Maven Central), written from the app's callers.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
