/*
 * Shows an update prompt and, when the confirm button is tapped, downloads the APK from the
 * configUrl address on a plain worker thread, then opens the system installer. The worker never
 * touches views. It posts start, progress, finish and error messages to a main-looper handler,
 * which updates the button label, the progress bar, the optional notification and the
 * UpdateCallback. content() and isForceUpdate() take effect only if called before the first
 * show(), because onCreate reads them once. The flags downloading, downloaded and cancelled are
 * shared by the button listeners, the handler and the worker: downloading blocks a second start,
 * downloaded turns the button into install, and cancelled stops the copy loop.
 */
package lanralix.app.com.upgrade;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import lanralix.app.com.R;

/**
 * 升级弹窗：显示更新内容；“立即更新”把 APK 下载到 UpdateTools 给出的目录（进度经 UpdateCallback 回报），
 * 下载完成后请求安装。
 */
public class UpdateDialog extends Dialog {
    /**
     * One fixed id, so each progress update replaces the same notification and cancelNotify
     * removes it.
     */
    private static final int NOTIFY_ID = 1001;
    /**
     * The same id is used to create the channel on Android O and later and to build each
     * notification, so both must stay equal.
     */
    private static final String NOTIFY_CHANNEL = "upgrade";

    private final Context context;
    private String apkUrl;
    private String content = "";
    private String versionNew = "";
    private String appVersion = "";
    /** Whether the download goes on after the dialog is closed. */
    private boolean isContinue;
    /**
     * When false, notifyProgress returns at once, while cancelNotify still runs and cancels an id
     * that was never posted.
     */
    private boolean notifyEnable;
    /**
     * Hides the cancel button, stops the back key from closing the dialog, and keeps the dialog
     * open after install.
     */
    private boolean forceUpdate;
    private boolean debug;
    private String tag = "UpdateDialog";
    /**
     * Never null, because setCallback swaps null for DEFAULT, so the handler calls it without
     * checks.
     */
    private UpdateCallback callback = UpdateCallback.DEFAULT;

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private ProgressBar pbUpdate;
    private File apkFile;
    /**
     * Set on the main thread in download() and cleared by DOWN_OVER or DOWN_ERROR; while it is
     * true, the confirm button ignores taps.
     */
    private boolean downloading;
    private boolean downloaded;
    /**
     * Volatile because the cancel button writes it on the main thread while the worker reads it on
     * each chunk.
     */
    private volatile boolean cancelled;
    /**
     * Taken from DOWN_START; it is -1 when the server sends no length, and then every percent
     * shows as 0.
     */
    private int totalLength;

    /**
     * Runs on the main looper, so all view and flag changes happen on the UI thread in the order
     * the worker posted them; with isContinue it keeps updating after dismiss.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UpdateConstants.DOWN_START:
                    totalLength = msg.arg1;
                    log("download start, length " + totalLength);
                    callback.start(totalLength);
                    break;
                case UpdateConstants.DOWN_REFRESH:
                    // Multiplies as long so that files over about 21 MB don't overflow int before
                    // dividing; for example, 5,000,000 of 20,000,000 bytes gives 500,000,000 /
                    // 20,000,000 = 25.
                    int percent = totalLength > 0 ? (int) (msg.arg1 * 100L / totalLength) : 0;
                    pbUpdate.setProgress(percent);
                    tvOk.setText("下载中 " + percent + "%");
                    notifyProgress(percent);
                    callback.refresh(msg.arg1);
                    break;
                case UpdateConstants.DOWN_OVER:
                    // Flags change before install, so a later tap on "立即安装" installs again rather
                    // than downloading again.
                    downloading = false;
                    downloaded = true;
                    log("download over: " + apkFile);
                    tvOk.setText("立即安装");
                    cancelNotify();
                    callback.over();
                    install();
                    break;
                case UpdateConstants.DOWN_ERROR:
                    // downloaded stays false, so the next tap calls download() again and rewrites
                    // the file from byte zero.
                    downloading = false;
                    log("download error " + msg.arg1);
                    tvOk.setText("重新下载");
                    cancelNotify();
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    callback.error(msg.arg1);
                    break;
                // Only a toast; download() returned before setting downloading, so the button
                // still works.
                case UpdateConstants.FILE_SPACE_DISENABLE:
                    Toast.makeText(context, "存储空间不足，无法下载", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public UpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        tvContent = findViewById(R.id.tv_update_content);
        tvCancel = findViewById(R.id.tv_update_cancel);
        tvOk = findViewById(R.id.tv_update_ok);
        pbUpdate = findViewById(R.id.pb_update);
        // A null content becomes empty text; the version lines are added only when non-empty.
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(versionNew)) {
            text.append("\n最新版本：").append(versionNew);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            text.append("\n当前版本：").append(appVersion);
        }
        tvContent.setText(text);
        // Only the back key is affected; a touch outside never closes the dialog.
        setCancelable(!forceUpdate);
        setCanceledOnTouchOutside(false);
        tvCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker is stopped only when isContinue is false; otherwise the dialog
                // closes, the download goes on, and install still starts at the end.
                if (downloading && !isContinue) {
                    cancelled = true;
                }
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts in three ways: install when finished, start when idle, and
                // nothing while downloading.
                if (downloaded) {
                    install();
                } else if (!downloading) {
                    download();
                }
            }
        });
    }

    public void configUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void content(String content, String versionNew, String appVersion) {
        this.content = content;
        this.versionNew = versionNew;
        this.appVersion = appVersion;
    }

    public void isContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public void isNotifyEnable(boolean notifyEnable) {
        this.notifyEnable = notifyEnable;
    }

    public void openDebug() {
        debug = true;
    }

    public void openDebug(String tag) {
        debug = true;
        this.tag = tag;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback == null ? UpdateCallback.DEFAULT : callback;
    }

    public void isForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    private void log(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Downloads apkUrl on a worker thread into the cache folder chosen by the free space, reporting
     * through the handler.
     */
    private void download() {
        // -1 means there is not enough space; any other value is passed on to pick the folder.
        int space = UpdateTools.isSpaceEnable();
        if (space == -1) {
            handler.sendEmptyMessage(UpdateConstants.FILE_SPACE_DISENABLE);
            return;
        }
        // getLastPathSegment drops the query, so ".../app.apk?x=1" gives "app.apk"; a null or
        // empty segment falls back to update.apk.
        String name = Uri.parse(apkUrl).getLastPathSegment();
        apkFile = new File(UpdateTools.getCacheFile(context, space), TextUtils.isEmpty(name) ? "update.apk" : name);
        // Set before the thread starts, so a quick second tap can't start a second download.
        downloading = true;
        // Clears a cancel left over from an earlier run.
        cancelled = false;
        pbUpdate.setVisibility(View.VISIBLE);
        pbUpdate.setProgress(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                    // A connect or read stall over 10 s throws SocketTimeoutException and is
                    // reported as ERROR_OUTTIME.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Any status other than 200, for example 404, becomes an IOException and so
                    // ERROR_IO.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // arg1 carries the length, which is -1 when unknown.
                    handler.obtainMessage(UpdateConstants.DOWN_START, conn.getContentLength(), 0).sendToTarget();
                    // try-with-resources closes the file before DOWN_OVER is sent, so the
                    // installer reads a complete file.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buf = new byte[8192];
                        int n;
                        int done = 0;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((n = in.read(buf)) > 0) {
                            if (cancelled) {
                                break;
                            }
                            out.write(buf, 0, n);
                            done += n;
                            // One message for each chunk of up to 8 KB, with the running byte
                            // count in arg1.
                            handler.obtainMessage(UpdateConstants.DOWN_REFRESH, done, 0).sendToTarget();
                        }
                    }
                    // A cancelled run deletes the partial file and sends neither DOWN_OVER nor
                    // DOWN_ERROR, so the callback hears neither.
                    if (cancelled) {
                        apkFile.delete();
                        // Posted instead of called directly, so it runs after any DOWN_REFRESH
                        // messages still queued, which would otherwise post the notification
                        // again.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cancelNotify();
                            }
                        });
                        return;
                    }
                    handler.sendEmptyMessage(UpdateConstants.DOWN_OVER);
                } catch (SocketTimeoutException e) {
                    handler.obtainMessage(UpdateConstants.DOWN_ERROR, UpdateCallback.ERROR_OUTTIME, 0).sendToTarget();
                } catch (ConnectException e) {
                    handler.obtainMessage(UpdateConstants.DOWN_ERROR, UpdateCallback.ERROR_CONNECT, 0).sendToTarget();
                } catch (IOException e) {
                    handler.obtainMessage(UpdateConstants.DOWN_ERROR, UpdateCallback.ERROR_IO, 0).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(UpdateConstants.DOWN_ERROR, UpdateCallback.ERROR_OTHER, 0).sendToTarget();
                } finally {
                    // Runs on every path, including cancel and errors.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /** Hands the downloaded APK to the system installer. */
    private void install() {
        // The authority must match a FileProvider whose paths cover the cache folder, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "lanralix.app.com.fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        // A forced update keeps the dialog up, so the user can only install.
        if (!forceUpdate) {
            dismiss();
        }
    }

    private void cancelNotify() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFY_ID);
    }

    private void notifyProgress(int percent) {
        if (!notifyEnable) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id makes no duplicate, so calling this for each
            // percent is harmless.
            nm.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(NOTIFY_ID, new NotificationCompat.Builder(context, NOTIFY_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .build());
    }
}
