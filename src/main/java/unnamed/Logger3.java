/*
 * Mirrors each log call to Android's logcat and, for most levels, queues a DatabaseTask on a
 * LogDatabase that writes the message as a row in the logItems table. init must run first, since
 * getInstance throws until appContext is set and the single instance's logStore is only created
 * there. An in-memory logCount, guarded by the Logger3 class lock, tracks how many rows exist and
 * triggers a trim of the oldest rows once it passes maxLogItems + trimSlack. exportLogs packs the
 * database file and a generated support-info text file into one zip.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Logger3 {

    /**
     * Gates every public logging method; set only by init, so calls made before init are silent
     * no-ops.
     */
    private static boolean enabled;

    /**
     * Number of rows a trim keeps; a trim starts only after the count exceeds this plus trimSlack,
     * e.g. 5000 + 1000 means the 6001st entry triggers it.
     */
    private static int maxLogItems;
    public static int trimSlack;
    static Context appContext;

    /**
     * Row count seeded from the table by init and resynced after each trim, in between bumped once
     * per stored entry; writes go through the class lock.
     */
    static volatile int logCount;

    private LogDatabase logStore;

    /**
     * True while a trim task is queued, so a burst of entries past the threshold queues only one.
     */
    private boolean trimScheduled;

    private Logger3() {
    }

    public static Logger3 getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Logger library not initialized");
        }

        return Logger3.InstanceHolder.INSTANCE;
    }

    public static final class LogFlags {

        /**
         * Computed once, when LogFlags is first loaded, so it reflects enabled at that moment and
         * does not follow later changes.
         */
        public static final long flags = Logger3.enabled ? 2L : 0L;

        public static boolean isVerbose() {
            return (flags & 2L) > 0;
        }
    }

    /**
     * Writes device and app details to log.txt inside f and returns that file even when writing
     * failed, so callers get a path either way.
     */
    private static File writeSupportInfo(Context context,File f) {
        // create support info file and write strings
        File target = new File(f, "log.txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(target);
            final Resources res = context.getResources();
            String lineBreak = "\n";
            String versionName = "1.0.0";
            int versionCode = 1;
            String supportInfo = "--Support Info--";


            supportInfo += lineBreak + " App Version: " + versionName + " (" + versionCode + ")";
            supportInfo += lineBreak + " Manufacturer: " + Build.MANUFACTURER;
            supportInfo += lineBreak + " Model: " + Build.MODEL + " (" + Build.DEVICE + ")";
            supportInfo += lineBreak + " Locale: " + Locale.getDefault().toString();
            supportInfo += lineBreak + " OS: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
            supportInfo += lineBreak + " Build: " + Build.DISPLAY;
            supportInfo += lineBreak + " Architecture: " + System.getProperty("os.arch");
            // Index 0 is reported as built-in storage and index 1, when present, as removable.
            File[] storageVolumes = StorageDirectories.getStorageDirs(context);
            if (storageVolumes[0] != null) {
                StatFs statFs = new StatFs(storageVolumes[0].getPath());
                long available;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    available = statFs.getAvailableBytes();
                } else {
                    // The long cast makes the multiply run in 64-bit, so large volumes do not wrap
                    // around int.
                    available = statFs.getBlockSize() * (long)statFs.getAvailableBlocks();
                }
                supportInfo += lineBreak + " Free Space Built-In: " + available + " (" + Formatter.formatFileSize(context, available) + ")";
            } else {
                supportInfo += lineBreak + " Free Space Built-In: Unavailable";
            }
            if (storageVolumes.length > 1) {
                StatFs statFs = new StatFs(storageVolumes[1].getPath());
                long available;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    available = statFs.getAvailableBytes();
                } else {
                    available = statFs.getBlockSize() * (long)statFs.getAvailableBlocks();
                }
                supportInfo += lineBreak + " Free Space Removable: " + available + " (" + Formatter.formatFileSize(context, available) + ")";
            } else {
                supportInfo += lineBreak + " Free Space Removable: Unavailable";
            }
            String densityName;
            // Density is a scale over the 160 dpi baseline; e.g. 2.0 is 320/160, which is above
            // 1.5 and at most 2.0, so it maps to xhdpi, and anything above 3.0 falls through to
            // xxxhdpi.
            float density = res.getDisplayMetrics().density;
            if (density == DisplayMetrics.DENSITY_LOW * 1f / DisplayMetrics.DENSITY_DEFAULT) {
                densityName = "ldpi";
            } else if (density >= DisplayMetrics.DENSITY_MEDIUM * 1f / DisplayMetrics.DENSITY_DEFAULT && density < DisplayMetrics.DENSITY_HIGH * 1f / DisplayMetrics.DENSITY_DEFAULT) {
                densityName = "mdpi";
            } else if (density == DisplayMetrics.DENSITY_HIGH * 1f / DisplayMetrics.DENSITY_DEFAULT) {
                densityName = "hdpi";
            } else if (density > DisplayMetrics.DENSITY_HIGH * 1f / DisplayMetrics.DENSITY_DEFAULT && density <= DisplayMetrics.DENSITY_XHIGH * 1f / DisplayMetrics.DENSITY_DEFAULT) {
                densityName = "xhdpi";
            } else if (density > DisplayMetrics.DENSITY_XHIGH * 1f / DisplayMetrics.DENSITY_DEFAULT && density <= DisplayMetrics.DENSITY_XXHIGH * 1f / DisplayMetrics.DENSITY_DEFAULT) {
                densityName = "xxhdpi";
            } else {
                densityName = "xxxhdpi";
            }


            supportInfo += lineBreak + " Screen Resolution: " + res.getDisplayMetrics().heightPixels + "x" + res.getDisplayMetrics().widthPixels + " (" + densityName + ")";

            supportInfo += lineBreak + " Target: release";
            List<String> packageNames = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
            // Reports "play" only when the recorded installer is one of the two listed packages;
            // any other installer, or none, gives "apk".
            supportInfo += lineBreak + " Distribution: " + (packageNames.contains(context.getPackageManager().getInstallerPackageName(context.getPackageName())) ? "play" : "apk");


            writer.write(supportInfo);
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return target;
    }


    /**
     * Shares the class lock with the increment in writeEntry, so a recount after a trim and a new
     * entry do not interleave mid-update.
     */
    public static void setLogCount(int c) {
        synchronized (Logger3.class) {
            logCount = c;
        }
    }

    public static void init(Context context) {
        enabled = true;
        maxLogItems = 5000;
        trimSlack = 1000;

        // The application context is kept so the static field does not hold on to an Activity
        // passed in by the caller.
        appContext = context.getApplicationContext();
        InstanceHolder.INSTANCE.logStore = new LogDatabase(appContext);
        // Seeds logCount from rows left by earlier runs, so the trim threshold accounts for them.
        InstanceHolder.INSTANCE.logStore.execute(new DatabaseTask() {

            @Override
            public void execute(SQLiteDatabase database) {
                SQLiteStatement stmt = database.compileStatement("SELECT COUNT(*) from logItems");
                setLogCount((int) stmt.simpleQueryForLong());
            }
        });
    }

    private void writeLog(String tag, final int level, final String message) {
        writeEntry(tag, level, message, null);
    }

    private void writeEntry(final String tag, final int level, final String message, final Throwable throwable) {
        final Thread t = Thread.currentThread();
        // Thread id and name are captured at call time, before the task is handed to logStore, so
        // the row names the thread that logged.
        final String threadName = String.format("%s-%s", t.getId(), t.getName());
        logStore.execute(new DatabaseTask() {
            @Override
            public void execute(SQLiteDatabase writableDb) {
                String stackTrace = throwable != null ? Log.getStackTraceString(throwable) : null;
                LogEntries.write(writableDb, tag, level, message, stackTrace, threadName);
            }
        });

        // The count rises as soon as the task is queued, whether or not the row is later written.
        synchronized (Logger3.class) {
            logCount++;

            if (logCount > maxLogItems + trimSlack) {
                trimLogs();
            }

        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
            // Levels stored in the table are 0 for info, 10 for debug and 20 for error.
            getInstance().writeLog(tag, 0, message);
        }
    }

    public static void error(String tag, String message, Throwable ex) {
        if (enabled) {
            Log.e(tag, message, ex);
            getInstance().writeEntry(tag, 20, message, ex);
        }
    }

    /**
     * Stores each file as one entry named by its bare file name, copying 1024 bytes at a time; on
     * any exception the partial zip is deleted, which is how exportLogs detects failure.
     */
    private static void zipFiles(List<File> files, File output){
     ZipOutputStream out = null;
     BufferedInputStream origin = null;
     try{
            int BUFFER = 1024;


       FileOutputStream dest = new FileOutputStream(output);

         out = new ZipOutputStream(new BufferedOutputStream(dest));
         byte data[] = new byte[BUFFER];
         for(File file: files){
               FileInputStream fi = new FileInputStream(file);
               origin = new BufferedInputStream(fi, BUFFER);
               ZipEntry entry = new ZipEntry(file.getName());
               out.putNextEntry(entry);
               int count;

               while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
               }
               // Closed per file so only the last input stream is left for the finally block.
               origin.close();
         }
         out.close();
     } catch(Exception e) {
           e.printStackTrace();
           closeQuietly(out);
           output.delete();
     } finally {
           closeQuietly(origin);
           closeQuietly(out);
     }
    }

    /**
     * Ignores null and swallows IOException, so it can run in finally blocks and after a close
     * that already happened.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Zips the log database and a support info file into logs.zip in the external cache
     * directory so it can be retrieved for support requests.
     * @return the zip file, or null if the cache directory is not writable, the database does not exist
     * or the zip could not be written
     */
    public static File exportLogs(Context context) {
        File exportedFile = null;
        try {
            // Uses the stored application context here but the argument's context for the package
            // name and support info.
            File outputFolder = appContext.getExternalCacheDir();


            if (outputFolder == null || !outputFolder.canWrite()) {
                return null;
            }

            // Throws if init was never called; the catch below turns that into a null result.
            getInstance();
            String databaseName = "dbLogItems.db";
            File data = Environment.getDataDirectory();
            // Builds the app's own databases path under the data directory, pointing at the
            // database file written by LogDatabase.
            String currentDBPath = "//data//" + context.getPackageName() + "//databases//" + databaseName;

            File currentDB = new File(data, currentDBPath);
            if (currentDB.exists()) {


                List<File> filesToExport = new ArrayList<>();
                exportedFile = new File(outputFolder, "logs.zip");
                filesToExport.add(currentDB);
                // log.txt is written into the same cache folder as the zip before being added.
                filesToExport.add(writeSupportInfo(context, outputFolder));
                zipFiles(filesToExport, exportedFile);
                // zipFiles deletes the output on failure, so a missing file here means the export
                // failed.
                if (!exportedFile.exists()) {
                    exportedFile = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exportedFile;
    }

    public static void errorMessage(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
            getInstance().writeLog(tag, 20, message);
        }
    }

    public static void debugWithThrowable(String tag, String message, Throwable t) {
        if (enabled) {
            Log.d(tag, message, t);
            getInstance().writeEntry(tag, 10, message, t);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            // Goes to logcat only; warnings are not stored in the database and do not affect
            // logCount.
            Log.w(tag, message, null);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
            getInstance().writeLog(tag,  10, message);
        }
    }


    /**
     * Deletes the oldest log items in the database beyond the maxLogItems level and
     * updates the total log item count.
     */
    private void trimLogs() {
        // we don't want to schedule multiple trims
        if (trimScheduled) {
            return;
        }

        // Set while writeEntry holds the class lock and cleared by the task under the same lock,
        // after the recount, so a new trim can be queued only once this one has finished.
        trimScheduled = true;
        logStore.execute(new DatabaseTask() {

            @Override
            public void execute(SQLiteDatabase database) {
                SQLiteStatement stmt = database.compileStatement("SELECT COUNT(*) from logItems");
                // The count is taken when the task runs, so it includes rows queued after the trim
                // was triggered.
                int total = (int) stmt.simpleQueryForLong();
                int toDelete = total - maxLogItems;
                toDelete = Math.abs(toDelete);
                // Ascending id removes the oldest rows; e.g. with 6001 rows and a limit of 5000,
                // the 1001 lowest ids are deleted.
                database.execSQL("DELETE FROM logItems WHERE id in (SELECT id FROM logItems order by id LIMIT " + toDelete + ")");

                // Recounting rather than subtracting keeps logCount matched to the table even if
                // rows changed meanwhile.
                stmt = database.compileStatement("SELECT COUNT(*) from logItems");
                setLogCount((int) stmt.simpleQueryForLong());
                synchronized (Logger3.class) {
                    trimScheduled = false;
                }
            }
        });
    }


    /**
     * The JVM creates INSTANCE on first access to this holder, which init triggers before it
     * assigns logStore.
     */
    static final class InstanceHolder {
        static final Logger3 INSTANCE = new Logger3();
    }
}
