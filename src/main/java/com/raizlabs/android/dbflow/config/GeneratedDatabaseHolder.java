/*
 * Registers type converters keyed by the Java type they store, then one database definition. The
 * definition registers each table's adapter and the numbered migrations, and takes its name,
 * version and class from DatabaseSetup. The holder is passed both to the definition and to the
 * ChannelAdapter and DailyStatAdapter constructors.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;

import unnamed.AlertAdapter;
import unnamed.BrandingSettingsConverter;
import unnamed.Channel;
import unnamed.ChannelAdapter;
import unnamed.ChannelResource;
import unnamed.ChannelStatsAdapter;
import unnamed.ConfigEntryAdapter;
import unnamed.DailyStatAdapter;
import unnamed.DatabaseSetup;
import unnamed.InviteAdapter;
import unnamed.RecentUploadAdapter;
import unnamed.SerializableConverter;
import unnamed.SnippetConverter;
import unnamed.VideoItem;
import unnamed.WidgetTable;

/**
 * The app's database registry that FlowManager.init loads by this name: the type converters and the
 * DatabaseSetup database with its tables and migrations.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(java.util.Date.class, new DateConverter());
        typeConverters.put(java.sql.Date.class, new SqlDateConverter());
        // Fields declared as Object use SerializableConverter. The two app-specific types below
        // get their own converters.
        typeConverters.put(Object.class, new SerializableConverter());
        typeConverters.put(ChannelResource.BrandingSettings.class, new BrandingSettingsConverter());
        typeConverters.put(VideoItem.VideoSnippet.class, new SnippetConverter());
        // The definition is added last, after the converter map is filled, because its adapters
        // receive this holder.
        putDatabase(new DatabaseSetupDefinition(this));
    }

    static final class DatabaseSetupDefinition extends DatabaseDefinition {

        DatabaseSetupDefinition(DatabaseHolder holder) {
            // Every table's retrieval adapter is registered before the migrations.
            addRetrievalAdapter(new ChannelAdapter(holder, this));
            addRetrievalAdapter(new ChannelStatsAdapter(this));
            addRetrievalAdapter(new AlertAdapter(this));
            addRetrievalAdapter(new DailyStatAdapter(holder, this));
            addRetrievalAdapter(new RecentUploadAdapter(this));
            addRetrievalAdapter(new ConfigEntryAdapter(this));
            addRetrievalAdapter(new InviteAdapter(this));
            addRetrievalAdapter(new WidgetTable(this));
            // Steps in the order their SQL needs: the channels' time columns exist before they are stamped.
            addMigration(2, new DatabaseSetup.EmptyMigration());
            addMigration(3, new DatabaseSetup.NoOpMigration());
            // Version 4 adds the time columns to Channel and version 5 fills them. Swapping the
            // two numbers would run the fill against columns that do not exist yet.
            addMigration(4, new DatabaseSetup.TimestampColumnsMigration(Channel.class));
            addMigration(5, new DatabaseSetup.TimestampSeedMigration());
            addMigration(6, new DatabaseSetup.WidgetIdsMigration());
            addMigration(7, new DatabaseSetup.InsertDefaultsMigration());
            // Version 8 is the highest step listed here. It only runs when DatabaseSetup.VERSION
            // is at least 8.
            addMigration(8, new DatabaseSetup.VerifiedFlagMigration(Channel.class));
        }

        @Override
        public String getDatabaseName() {
            return DatabaseSetup.NAME;
        }

        @Override
        public int getDatabaseVersion() {
            // The installed version is compared against this value to decide which migrations run.
            return DatabaseSetup.VERSION;
        }

        @Override
        public Class<?> getAssociatedDatabaseClassFile() {
            return DatabaseSetup.class;
        }
    }
}
