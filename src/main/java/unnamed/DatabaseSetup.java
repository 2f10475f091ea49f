/*
 * Holds the database name and version, the migration steps, and a one-time index setup for the
 * DBFlow database. The migrations reset timestamps on channel rows, delete stored widget and alert
 * rows, and add columns to the Channel table; some also act after migrating, stopping alert
 * workers or deleting notification channels. initialize creates indexes once and records that in
 * shared preferences.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.ui.widget.WidgetActivity;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DatabaseSetup
{

	public static final String NAME = "AppDatabase";

	/** One version per migration step, see GeneratedDatabaseHolder. */
	public static final int VERSION = 8;


	public static final class EmptyMigration extends BaseMigration
	{

		@Override
		public void migrate(DatabaseWrapper database) {	}

	}

	/**
	 * Like EmptyMigration it changes nothing; onPostMigrate only calls the base.
	 */
	public static final class NoOpMigration extends BaseMigration {

		@Override
		public void migrate(DatabaseWrapper database) {	}

		@Override
		public void onPostMigrate() {
			super.onPostMigrate();
		}

	}



	public static final class TimestampSeedMigration extends BaseMigration{

		@Override
		public void migrate(DatabaseWrapper database)
		{

			// Sets createdTime and updatedTime of every Channel row to now; there is no where
			// clause, and the two clock reads are separate, so the two values can differ by a
			// millisecond.
			SQLite
					.update(Channel.class)
					.set(
							ChannelAdapter.createdTimeProperty.eq(System.currentTimeMillis()),
							ChannelAdapter.updatedTimeProperty.eq(System.currentTimeMillis())
					)
					.execute(database);

		}

	}

	public static final class WidgetIdsMigration extends BaseMigration{

		@Override
		public void migrate(DatabaseWrapper database) {
			final BaseApplication application = BaseApplication.getInstance();
			final ComponentName componentName = new ComponentName(application, WidgetActivity.WidgetProvider.class);
			final AppWidgetManager widgetManager = AppWidgetManager.getInstance(application);
			// delete the stored rows of the widgets that are currently placed
			final int [] ids = widgetManager.getAppWidgetIds(componentName);

			// The delete is built only when placed widget IDs exist; the IDs are boxed into a list
			// for the in clause.
			if (CommonUtils.hasInts(ids)) {
				List<Integer> list = new ArrayList<>(ids.length);
				for (int id : ids) list.add(id);
				SQLite
						.delete(Widget.class)
						.where(WidgetTable.ID.in(list))
						.executeUpdateDelete(database);
			}

			// Same timestamp reset as TimestampSeedMigration, run after the widget deletion.
			SQLite
					.update(Channel.class)
					.set(
							ChannelAdapter.createdTimeProperty.eq(System.currentTimeMillis()),
							ChannelAdapter.updatedTimeProperty.eq(System.currentTimeMillis())
					)
					.execute(database);
		}

	}

	public static final class InsertDefaultsMigration extends BaseMigration{

		@Override
		public void migrate(DatabaseWrapper database) {
			// Removes alert rows whose type column equals 200.
			SQLite
					.delete(AlertRecord2.class)
					.where(AlertAdapter.typeProperty.eq(200))
					.execute(database);
		}

		@Override
		public void onPostMigrate() {
			super.onPostMigrate();
			// Runs once this migration step has finished, stopping the workers through AlertsUtil.
			AlertsUtil.stopIdleAlertWorkers();
		}

	}

	/**
	 * Adds createdTime and updatedTime INTEGER columns to Channel; they are queued in
	 * onPreMigrate, before the base migrate issues the ALTER statements.
	 */
	public static final class TimestampColumnsMigration extends AlterTableMigration<Channel> {
		public TimestampColumnsMigration(Class<Channel> table) {
			super(table);
		}

		@Override
		public final AlterTableMigration<Channel> addColumn(SQLiteType type, String columnName) {
			return super.addColumn(type, columnName);
		}

		@Override
		public void onPostMigrate() {
			super.onPostMigrate();
			// Notification channels exist only from API 26; every channel of the app is deleted,
			// and a null manager skips the step.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null) {
					List<NotificationChannel> channels = manager.getNotificationChannels();
					for (NotificationChannel channel : channels)
						manager.deleteNotificationChannel(channel.getId());
				}

			}
		}

		@Override
		public void onPreMigrate() {
			super.onPreMigrate();
			super.addColumn(SQLiteType.INTEGER, "createdTime");
			super.addColumn(SQLiteType.INTEGER, "updatedTime");
		}

	}

	/**
	 * Adds an INTEGER isVerified column to Channel, queued in onPreMigrate like
	 * TimestampColumnsMigration.
	 */
	public static final class VerifiedFlagMigration extends AlterTableMigration<Channel> {
		public VerifiedFlagMigration(Class<Channel> table) {
			super(table);
		}

		@Override
		public final AlterTableMigration<Channel> addColumn(SQLiteType type, String columnName) {
			return super.addColumn(type, columnName);
		}

		@Override
		public void onPostMigrate() {
			super.onPostMigrate();
		}

		@Override
		public void onPreMigrate() {
			super.onPreMigrate();
			super.addColumn(SQLiteType.INTEGER, "isVerified");
		}

	}

    /**
     * Creates indexes on alert createdTime and status and on recent upload publishedAt. The flag
     * reads true when absent, so a fresh install runs this, and it is cleared through prefsHelper
     * only after all three calls return.
     */
    public static void initialize (PrefsHelper prefsHelper, DatabaseWrapper database) {

        SharedPreferences prefs = prefsHelper.context.getSharedPreferences("sp_session", Context.MODE_PRIVATE);

        if (prefs.getBoolean("initilzation_db", true)) {

			try {

				AlertAdapter.createdTimeIndexProperty.createIfNotExists(database);
				AlertAdapter.statusIndexProperty.createIfNotExists(database);
				RecentUploadAdapter.publishedAtIndex.createIfNotExists(database);
				prefsHelper.putBoolean("initilzation_db", false, "sp_session");

			} catch (Exception ex) {
				// failures are ignored; the flag stays set, so this runs again next time
			}

        }

    }

}
