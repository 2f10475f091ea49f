/*
 * Static helpers for common Android tasks: theme lookups, view snapshots, HTML parsing, settings
 * and Custom Tabs launches, PNG saving, thread dispatch, network and WorkManager status,
 * vibration, timestamps, low-RAM detection and a signing-certificate check. Most methods are
 * stateless. isNetworkConnected is the only one that reads the singleton held in InstanceHolder.
 * That singleton's constructor fetches the ConnectivityManager from BaseApplication.getInstance(),
 * so the application instance must exist before the first network check. isMainThread and
 * runOnMainThread both compare against the thread of BaseApplication.getHandler()'s looper.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import com.cyretra.ytb.BaseApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

/**
 * The constructor is private, so the only instance is the one InstanceHolder creates.
 */
public final class AppUtils {

    private final Map<String, PowerManager.WakeLock> wakeLocks;

    /**
     * Fetched once in the constructor and then read by isNetworkConnected for every check.
     */
    private ConnectivityManager connectivityManager;

    private AppUtils() {
        wakeLocks = new HashMap<>();
        connectivityManager = (ConnectivityManager)
                BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static final AtomicInteger idGenerator = new AtomicInteger(1);

    /**
     * The true flag makes resolveAttribute follow references. If the attribute is not in the
     * theme, the fresh TypedValue is left untouched and 0 is returned.
     */
    public static int resolveThemeAttrResId(@NonNull Context context,
                                            @AttrRes int attrResId) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, value, true);
        return value.resourceId;
    }

    @NonNull
    public static Bitmap viewToBitmap(@NonNull View view) {
        // The bitmap takes the view's current width and height, so the view must already be laid
        // out; createBitmap throws on a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @NonNull
    public static Spanned htmlToSpanned(@NonNull String html) {
        // FROM_HTML_MODE_LEGACY on N and later keeps the same parsing the deprecated
        // single-argument overload gives on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static void openAppSettings(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets a non-Activity context such as the application start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package:<name> data points the details screen at this app rather than the settings
        // list.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void openUrlInCustomTab(@NonNull Context context, @NonNull String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar takes the primary color stored in AppPreferences.
        int accentColor = AppPreferences.getPrimaryColor(context);
        builder.setToolbarColor(accentColor);
        builder.setShowTitle(true);
        builder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = builder.build();
        // The URL is set on the built intent and started with the builder's start-animation
        // bundle.
        customTabsIntent.intent.setData(Uri.parse(url));
        ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Any IOException is printed and
     * swallowed, and callers get no signal that the write failed.
     */
    public static void saveBitmapAsPng(@NonNull Bitmap bitmap, @NonNull String path) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    public static void runOnMainThread(@NonNull Runnable r) {
        // On the handler's thread the runnable runs synchronously before this returns; on any
        // other thread it is queued and runs later.
        if (isMainThread()) {
            r.run();
        } else {
            BaseApplication.getHandler().post(r);
        }
    }

    public static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = InstanceHolder.INSTANCE.connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Calls get() on the future from getWorkInfosByTag, which blocks the calling thread until it
     * completes. Any exception is turned into null by SafeExecutor.runOrNull, and a null list is
     * reported as no unfinished work.
     */
    public static boolean hasUnfinishedWork(@NonNull WorkManager taskScheduler, @NonNull String tag) {
        List<WorkInfo> workInfos = SafeExecutor.runOrNull(
                taskScheduler.getWorkInfosByTag(tag)::get);
        if (workInfos == null || workInfos.isEmpty()) {
            return false;
        }
        for (WorkInfo info : workInfos) {
            // ENQUEUED, RUNNING and BLOCKED count as unfinished; SUCCEEDED, FAILED and CANCELLED
            // do not.
            if (info.getState() == WorkInfo.State.ENQUEUED
                    || info.getState() == WorkInfo.State.RUNNING
                    || info.getState() == WorkInfo.State.BLOCKED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any certificate's SHA-1 digest, Base64-encoded without line breaks,
     * equals the fixed string. An array that CommonUtils.hasElements rejects yields false.
     */
    private static boolean hasExpectedSignature(Signature[] signatures) throws NoSuchAlgorithmException {
        if (!CommonUtils.hasElements(signatures)) {
            return false;
        }
        for (Signature signature : signatures) {
            // A new digest is created for each certificate, so every comparison hashes only that
            // certificate's bytes.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(signature.toByteArray());
            final String currentSignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            if ("I2WSsy8ZyvN9vswYaAGGt2SeoxE=".equals(currentSignature)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Short vibration feedback.
     */
    public static void vibrateShort(@NonNull Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator service the call does nothing and raises no error.
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // For versions lower than API 26, use the deprecated method
                vibrator.vibrate(150);
            }
        }
    }

    public static boolean isMainThread() {
        return BaseApplication.getHandler().getLooper().getThread()
                == Thread.currentThread();
    }

    @NonNull
    public static Uri buildResourceUri(@NonNull Context context) {
        Resources resources = context.getResources();
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(2131230981))
                .appendPath(resources.getResourceTypeName(2131230981))
                .appendPath(resources.getResourceEntryName(2131230981))
                .build();
    }

    /**
     * Produces ddMMyyyy_HHmmss in local time. Calendar.MONTH is zero-based, hence the +1, so
     * January gives 01. Locale.US keeps the digits ASCII.
     */
    public static String currentTimestampString() {
        Calendar c = Calendar.getInstance();
        return String.format(Locale.US, "%02d%02d%04d_%02d%02d%02d",
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND));
    }

    /**
     * Judge whether the low ram of phone
     * @return true if low ram of phone
     */
    public static boolean isLowRamDevice(Context context) {
        // From KitKat on, the system's low-RAM flag decides. Below KitKat, or when the
        // ActivityManager is missing, the heap test below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                return am.isLowRamDevice();
            }
        }

        // max heap of at most 96 MB
        return Runtime.getRuntime().maxMemory() <= 1024 * 1024 * 96;
    }

    /**
     * On P and later, multiple signers are checked through the current APK signers. A single
     * signer is checked through its whole signing-certificate history, so a match anywhere in a
     * rotated key's history passes. Below P the deprecated GET_SIGNATURES list is used. Any
     * exception, such as NameNotFoundException, NoSuchAlgorithmException or a null signingInfo,
     * yields false.
     */
    public static boolean isAppSignatureValid(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = context.getPackageManager().
                        getPackageInfo(context.getPackageName(),
                                PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    return hasExpectedSignature(signingInfo.getApkContentsSigners());
                } else {
                    return hasExpectedSignature(signingInfo.getSigningCertificateHistory());
                }
            } else {
                //noinspection deprecation
                return hasExpectedSignature(
                        context.getPackageManager().
                                getPackageInfo(context.getPackageName(),
                                        PackageManager.GET_SIGNATURES).signatures);
            }
        } catch (Exception e) {
            return false;
        }
    }

    // 静态内部类单例
    static final class InstanceHolder {
        /**
         * The holder's static initializer runs on the first access of INSTANCE. The JVM runs it
         * once under its class-initialization lock, so AppUtils is built lazily and only once.
         */
        public static final AppUtils INSTANCE = new AppUtils();
    }
}
