/*
 * Stores and reads back one row of the key/value config table. A caller passes a PremiumState to
 * storePremiumSku, which schedules an asynchronous DBFlow transaction on the database registered
 * for DatabaseSetup. Inside that transaction, persistConfigValue builds a fresh entry under the
 * PREMIUM_SKU key, asks the table's model adapter whether the key is already stored, and then
 * writes it. ConfigEntryHolder wraps a loaded entry and hands back its value typed.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.config.FlowManager;

public class ConfigEntry {
    public String key;
    public Object value;
    long createdTime;
    long updatedTime;
    String type;

    /**
     * createdTime is stamped when the object is built, so a row first inserted by
     * persistConfigValue records that moment. The update branch there writes only value and
     * updatedTime, so an existing row keeps its first stamp.
     */
    public ConfigEntry() {
        this.createdTime = System.currentTimeMillis();
    }

    public static final class ConfigEntryHolder {
        public ConfigEntry entry;

        public ConfigEntryHolder(final ConfigEntry entry) {
            this.entry = entry;
        }

        /**
         * Returns the value only when it is a PremiumState instance; a null value or a value of
         * any other type yields null instead of a ClassCastException.
         */
        public PremiumState getPremium() {
            return entry.value instanceof PremiumState ? (PremiumState) entry.value : null;
        }
    }

    public enum ConfigKey {
        PREMIUM_SKU("premium_sku", "object");

        private String type;
        public String key;

        private ConfigKey(final String key, final String type) {
            this.key = key;
            this.type = type;
        }

        public static String keyOf(final ConfigKey configKey) {
            return configKey.key;
        }
    }

    public static final class ConfigEntryWriter extends AlertQueryBase
    {
        private static void persistConfigValue(final DatabaseDefinition databaseDefinition, final ConfigKey configKey, final Object value, final DatabaseWrapper databaseWrapper) {
            // When no adapter is found, nothing is written and no error is raised.
            final ModelAdapter adapter = databaseDefinition.getModelAdapterForTable(ConfigEntry.class);
            final ConfigEntry configEntry = new ConfigEntry();
            configEntry.key = ConfigKey.keyOf(configKey);
            configEntry.type = "object";
            configEntry.updatedTime = System.currentTimeMillis();
            configEntry.value = value;
            if (adapter != null) {
                // a new key is inserted, an existing one only gets its value and update time replaced
                if (!adapter.exists(configEntry, databaseWrapper)) {
                    adapter.insert(configEntry, databaseWrapper);
                }
                else {
                    SQLite.update(ConfigEntry.class).set(ConfigEntryAdapter.valueColumn.eq(value), ConfigEntryAdapter.updatedTimeColumn.eq(System.currentTimeMillis())).where(new SQLOperator[] { ConfigEntryAdapter.keyColumn.eq(ConfigKey.keyOf(configKey)) }).execute(databaseWrapper);
                }
            }
        }

        public static void storePremiumSku(final PremiumState userProfile) {
            final PremiumState userProfile2 = userProfile;
            final Object o = userProfile2;
            final ConfigKey premiumSku = ConfigKey.PREMIUM_SKU;
            if (premiumSku != null) {
                final DatabaseDefinition databaseDefinition = FlowManager.getDatabase(DatabaseSetup.class);
                final Object o2 = o;
                // The write runs later on DBFlow's transaction queue, so this method returns
                // before the row exists. The exists check and the insert or update that follows
                // both use the same wrapper inside that one transaction.
                databaseDefinition.beginTransactionAsync(databaseWrapper -> persistConfigValue(databaseDefinition, premiumSku, o2, databaseWrapper)).build().schedule();
            }
        }
    }

}
