/*
 * Runs the settings screen: an activity that hosts one preference fragment and forwards the
 * ringtone picker's result into it. The fragment routes clicks to the ringtone picker, purchase
 * restore and licenses screen. It checks edits to dark mode and refresh rates against the free
 * limits, showing the premium dialog when they are exceeded. While resumed, it listens for stored
 * preference changes and applies language, theme and notification settings by relaunching,
 * recreating or refreshing notification channels. Purchase restore runs as an Rx chain on the io
 * scheduler with results on the main thread; a progress dialog covers it, and the subscription is
 * disposed in onDestroy. The activity is reached through the fragment's activity field, which is
 * set in onAttach and cleared in onDetach.
 */
package com.cyretra.ytb.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.licenses.LicensesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import unnamed.SnackbarUtils;
import unnamed.AlertDialogBuilder;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.CommonUtils;
import unnamed.LocaleUtils;
import unnamed.NotificationUtils;
import unnamed.ThemeUtils;
import unnamed.AppPreferences;
import unnamed.AdToolbarBinding;
import unnamed.ProgressDialogFragment;
import unnamed.PremiumDialog;
import unnamed.ChannelsView;
import unnamed.ChannelsPresenter;

public class SettingsActivity extends MvpActivity implements ChannelsView {
  public ChannelsPresenter presenter;
  private SettingsFragment settingsFragment;

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("Settings", "onActivityResult: ");
    if (requestCode == 0 && data != null) {
      final Uri parcelableExtra = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
      if (this.settingsFragment == null) {
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        if (supportFragmentManager != null) {
          final Fragment fragment = supportFragmentManager.findFragmentByTag("SettingsFragment");
          if (fragment instanceof SettingsActivity.SettingsFragment) {
            this.settingsFragment = (SettingsActivity.SettingsFragment)fragment;
          }
        }
      }
      final SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
      if (settingsFragment != null) {
        final Preference preference = settingsFragment.findPreference("notificationRingtone");
        if (preference != null) {
          this.settingsFragment.onPreferenceChange(preference, parcelableExtra);
        }
      }
    }
  }
  
  @Override
  public void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // it by itself, and adding it again would stack a second copy.
    if (bundle == null) {
      this.settingsFragment = new SettingsActivity.SettingsFragment();
      this.getSupportFragmentManager().beginTransaction().add(R.id.settingsFragmentHolder, this.settingsFragment, "SettingsFragment").commit();
    }
  }

  @Override
  public final Toolbar findToolbar() {
    final Toolbar toolbar = ((AdToolbarBinding) binding).toolbar;
    toolbar.setTitle(2131886113);
    return toolbar;
  }

  @Override
  public final int getLayoutResId() {
    return 2131623973;
  }

  @Override
  public final void initView() {
    presenterHolder.inject(this);
  }

  @Override
  public final LifecycleView getPresenter() {
    return presenter;
  }

  @Override
  public final String getScreenName() {
    return "Settings";
  }
  
  public static final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener
  {
    /**
     * Non-null only between onAttach and onDetach, and the host must be a SettingsActivity.
     */
    private SettingsActivity activity;
    /**
     * Kept so onDestroy can dispose an unfinished restore.
     */
    private Disposable restoreSubscription;
    
    public SettingsFragment() {
      this.restoreSubscription = null;
    }
    
    /**
     * A missing network (UnknownHostException) shows a snackbar whose action retries the restore.
     * Any other error is treated like a failed restore and opens the error dialog.
     */
    private void onRestoreError(final Throwable t) throws Exception {
      if (t instanceof UnknownHostException) {
        SnackbarUtils.makeSnackbarWithAction(this.getView(), view -> {
          onRetryClicked(view);
        }).show();
        return;
      }
      onRestoreResult(Boolean.FALSE);
    }
    
    private void onRestoreFinished() throws Exception {
      ProgressDialogFragment.dismiss(this.activity);
    }
    
    /**
     * On success, the restore entry is removed and a snackbar shows for 6000 ms. On failure, the
     * error dialog opens only if the fragment is still attached.
     */
    private void onRestoreResult(final Boolean b) {
      if (b) {
        hideRestorePreference();
        SnackbarUtils.makeSnackbar(this.getView(), R.string.restore_done, 6000).show();
      }
      else {
        final SettingsActivity activity = this.activity;
        if (activity != null) {
          final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
          final RestorePurchasesErrorDialog restorePurchasesErrorDialog = new RestorePurchasesErrorDialog();
          restorePurchasesErrorDialog.show(supportFragmentManager, "RestorePurchasesErrorDialog");
        }
      }
    }
    
    private void onRestoreStarted(final Disposable closeable) throws Exception {
      ProgressDialogFragment.show(this.activity);
    }
    
    private void onRetryClicked(final View view) {
      this.restorePurchases();
    }
    
    /**
     * Does nothing when detached or already premium. doOnSubscribe shows the progress dialog.
     * doFinally dismisses it on success, error or disposal. Observing on the main thread lets the
     * result handlers touch views.
     */
    private void restorePurchases() {
      if (this.activity != null) {
        if (!BaseApplication.isPremium()) {
          this.restoreSubscription = BaseApplication.fromContext((Context)this.activity).getAppComponent().getBillingManager().queryPurchasesOnline().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {onRestoreStarted(disposable);}).doFinally(() -> {onRestoreFinished();}).subscribe((Consumer<Boolean>) b -> {onRestoreResult(b);}, e -> {onRestoreError(e);});
        }
      }
    }
    
    private void hideRestorePreference() {
      ((PreferenceCategory)this.findPreference("general_category")).removePreference(this.findPreference("restorePurchases"));
    }
    
    @Override
    public final boolean onPreferenceClick(final Preference preference) {
      final String key = preference.getKey();
      switch (key) {
        case "notificationRingtone": {
          // Opens the system ringtone picker for notification sounds (type 2), with default and
          // silent choices and the stored ringtone preselected. It starts from the activity with
          // code 0, so the result arrives in SettingsActivity.onActivityResult.
          final Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
          final Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
          intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
          intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
          intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
          intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", uri);
          intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", AppPreferences.getNotificationRingtone(this.activity));
          this.activity.startActivityForResult(intent, 0);
          return true;
        }
        case "restorePurchases": {
          this.restorePurchases();
          return true;
        }
        case "osLicenses": {
          final SettingsActivity activity = this.activity;
          activity.startActivity(new Intent(activity, LicensesActivity.class));
          return true;
        }
        default:
          return false;
      }
    }
    
    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object o) {
      final String field = preference.getKey();
      if ("notificationRingtone".equals(field)) {
        final String s = (o != null) ? o.toString() : null;
        final Context context = preference.getContext();
        // A null or empty value (for example a silent pick) clears the summary and stores null. A
        // URI whose ringtone cannot be loaded also clears the summary.
        if (CommonUtils.isNullOrEmpty(s)) {
          preference.setSummary(null);
        } else {
          final Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(s));
          if (ringtone == null) {
            preference.setSummary((CharSequence)null);
          } else {
            preference.setSummary(ringtone.getTitle(context));
          }
        }
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Nothing is written when the value is unchanged. This is always the case for the setup
        // call in onCreatePreferences, so setup never refreshes channels.
        if (CommonUtils.equalsSafe(defaultSharedPreferences.getString("notificationRingtone", null), s)) {
          return true;
        }
        AppPreferences.setStringPref(context, "notificationRingtone", s);
        // On API 26 and later, sound is a notification-channel setting, so the channels are
        // refreshed to take up the new ringtone.
        if (Build.VERSION.SDK_INT >= 26) {
          NotificationUtils.refreshNotificationChannels(context);
        }
      }
      else {
        if ("darkMode".equals(field) || "appRefreshRate".equals(field) || "widgetRefreshRate".equals(field)) {
          // The value is parsed as a number, so these keys expect numeric strings. Free users may
          // pick only dark mode 1, an app refresh rate of at least 3000, or a widget refresh rate
          // of at least 900000. For example, an app rate of "2000" fails 2000 >= 3000 and opens
          // the premium dialog.
          final String s2 = (String)o;
          switch (field) {
            case "darkMode": {
              if (Integer.parseInt(s2) == 1 || BaseApplication.isPremium()) {
                return true;
              }
              break;
            }
            case "appRefreshRate": {
              if (Long.parseLong(s2) >= 3000L || BaseApplication.isPremium()) {
                return true;
              }
              break;
            }
            case "widgetRefreshRate": {
              if (Long.parseLong(s2) >= 900000L || BaseApplication.isPremium()) {
                return true;
              }
              break;
            }
            default: {
              return false;
            }
          }
          // Values outside the free range need premium.
          PremiumDialog.show(this.activity, null);
          return false;
        }
        // Keys not handled here are rejected.
        return false;
      }
      return true;
    }
    
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
      final BaseApplication application = BaseApplication.fromContext((Context)this.activity);
      int n2;
      switch (s) {
        case "changeColor": {
          n2 = 2;
          break;
        }
        case "language": {
          n2 = 0;
          break;
        }
        case "notificationVibrateLength": {
          n2 = 5;
          break;
        }
        case "notificationLightColor": {
          n2 = 4;
          break;
        }
        case "darkMode": {
          n2 = 1;
          break;
        }
        case "changeNavColor": {
          n2 = 3;
          break;
        }
        default: {
          n2 = -1;
          break;
        }
      }
      switch (n2) {
        case 0: {
          // Language: the cached locale is cleared and the locale reapplied, then every activity
          // of the task is finished and the launcher intent started again, so all screens rebuild
          // in the new language.
          application.locale = null;
          LocaleUtils.applyLocale(application, this.activity.getBaseContext().getResources().getConfiguration());
          final Activity activity = this.activity;
          ActivityCompat.finishAffinity(activity);
          final Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
          if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(335544320);
            activity.startActivity(launchIntentForPackage);
          }
          return;
        }
        case 1:
        case 2: {
          // Dark mode first applies the night mode. Then, for both dark mode and color changes,
          // the theme's colorPrimary is saved as primaryColor unless isChangeColor is set. The
          // application's initialized flag is set before recreate.
          if (n2 == 1) {
            ThemeUtils.applyNightMode(this.activity);
          }
          if (!AppPreferences.isChangeColor(this.activity)) {
            final int primaryColor = ThemeUtils.getThemeColor(this.activity, R.attr.colorPrimary);
            AppPreferences.setIntPref(this.activity, "primaryColor", primaryColor);
          }
          application.initialized = true;
          this.activity.recreate();
          return;
        }
        case 3: {
          application.initialized = true;
          this.activity.recreate();
          return;
        }
        case 4:
        case 5: {
          // Light color and vibration length also live on notification channels, so on API 26 and
          // later the channels are refreshed.
          if (Build.VERSION.SDK_INT >= 26) {
            NotificationUtils.refreshNotificationChannels(this.activity);
          }
          return;
        }
        default: {
          return;
        }
      }
    }
    
    @Override
    public final void onAttach(final Context context) {
      this.activity = (SettingsActivity)context;
      super.onAttach(context);
    }
    
    @Override
    public final void onDestroy() {
      // Disposing a running restore stops its result handlers from touching a destroyed fragment.
      // doFinally still runs on disposal, which dismisses the progress dialog.
      final Disposable restoreSubscription = this.restoreSubscription;
      if (restoreSubscription != null && !restoreSubscription.isDisposed()) {
        this.restoreSubscription.dispose();
      }
      super.onDestroy();
    }
    
    @Override
    public final void onDetach() {
      this.activity = null;
      super.onDetach();
    }
    
    @Override
    public final void onPause() {
      // Unregistering while paused keeps stored changes made elsewhere from triggering recreation
      // or relaunch off-screen.
      this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
      super.onPause();
    }
    
    @Override
    public final void onResume() {
      super.onResume();
      this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
    
    @Override
    public final void onCreatePreferences(final Bundle bundle, final String rootKey) {
      this.setPreferencesFromResource(R.xml.preferences, rootKey);
      this.findPreference("darkMode").setOnPreferenceChangeListener(this);
      this.findPreference("appRefreshRate").setOnPreferenceChangeListener(this);
      this.findPreference("widgetRefreshRate").setOnPreferenceChangeListener(this);
      // Navigation bar color is not offered below API 21.
      if (Build.VERSION.SDK_INT < 21) {
        final PreferenceCategory preferenceCategory = (PreferenceCategory)this.findPreference("personalization_category");
        preferenceCategory.removePreference(this.findPreference("changeNavColor"));
      }
      // Premium users never see the restore entry. Others get click handling for it.
      if (!BaseApplication.isPremium()) {
        this.findPreference("restorePurchases").setOnPreferenceClickListener(this);
      }
      else {
        this.hideRestorePreference();
      }
      this.findPreference("osLicenses").setOnPreferenceClickListener(this);
      final Preference preference = this.findPreference("notificationRingtone");
      preference.setOnPreferenceClickListener(this);
      preference.setOnPreferenceChangeListener(this);
      // Fills the ringtone summary from the stored value, using the same path as a real change.
      this.onPreferenceChange(preference, AppPreferences.getNotificationRingtone(this.activity));
      this.findPreference("appVersion").setSummary(this.getString(R.string.app_version_name, new Object[] { "2.0.10", 21000 }));
    }
    
    @Override
    public final void onStop() {
      super.onStop();
    }
    
    /**
     * Shown when a restore fails. Its context is held from onAttach to onDetach.
     */
    public static final class RestorePurchasesErrorDialog extends DialogFragment
    {
      private Context context;
      
      private void contactSupport(final DialogInterface dialogInterface, final int i) {
        // Opens the feedback screen with a preset email title for restore problems.
        final Intent intent = new Intent(this.context, FeedbackActivity.class);
        intent.putExtra("email_title", "Restore premium issue");
        this.context.startActivity(intent);
      }
      
      @Override
      public final void onAttach(final Context context) {
        this.context = context;
        super.onAttach(context);
      }
      
      @Override
      public final Dialog onCreateDialog(final Bundle bundle) {
        // The negative button has no listener, so it only closes the dialog.
        return new AlertDialogBuilder(this.context).setIcon(R.drawable.ic_warning_black_24dp).setTitle(R.string.error).setMessage(R.string.restore_purchases_error).setPositiveButton(R.string.contact_support, (dialogInterface, i) -> {contactSupport((DialogInterface) dialogInterface, i);}).setNegativeButton(R.string.cancel, null).create();
      }
      
      @Override
      public final void onDetach() {
        this.context = null;
        super.onDetach();
      }
    }
  }
}
