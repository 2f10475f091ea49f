package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * One row of the config table. value holds any object and is stored serialized.
 */
public class ConfigEntry {
    public String key;
    public Object value;
    long createdTime;
    long updatedTime;
    String type;

    public ConfigEntry() {
        // createdTime is stamped on construction. This includes instances the adapter creates
        // before loading a row, where the cursor then overwrites it.
        this.createdTime = System.currentTimeMillis();
    }

    public static final class ConfigEntryHolder {
        public ConfigEntry entry;

        public ConfigEntryHolder(final ConfigEntry entry) {
            this.entry = entry;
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
            final ModelAdapter adapter = databaseDefinition.ˊ(ConfigEntry.class);
            final ConfigEntry configEntry = new ConfigEntry();
            configEntry.key = ConfigKey.keyOf(configKey);
            configEntry.type = "object";
            configEntry.updatedTime = System.currentTimeMillis();
            configEntry.value = value;
            // Without a registered ConfigEntry adapter, nothing is written.
            if (adapter != null) {
                // a new key is inserted, an existing one only gets its value and update time replaced
                if (!adapter.exists(configEntry, databaseWrapper)) {
                    adapter.a_(configEntry, databaseWrapper);
                }
                else {
                    // createdTime and type keep their first inserted values. updatedTime takes a
                    // fresh clock reading instead of the entry's own stamp.
                    SQLite.ˊ(ConfigEntry.class).ˊ(ConfigEntryAdapter.valueColumn.ˊ(value), ConfigEntryAdapter.updatedTimeColumn.ˊ(System.currentTimeMillis())).ˊ(new SQLOperator[] { ConfigEntryAdapter.keyColumn.ˊ(ConfigKey.keyOf(configKey)) }).ᐝ(databaseWrapper);
                }
            }
        }

        /**
         * Stores the whole profile object as the value under the premium_sku key. The write runs
         * in the callback given to the database definition, with the wrapper it supplies.
         */
        public static void storePremiumSku(final UserProfile userProfile) {
            final UserProfile userProfile2 = userProfile;
            final Object o = userProfile2;
            final ConfigKey premiumSku = ConfigKey.PREMIUM_SKU;
            if (premiumSku != null) {
                final DatabaseDefinition databaseDefinition = FlowManager.ˎ(DatabaseSetup.class);
                final Object o2 = o;
                databaseDefinition.ˊ(databaseWrapper -> persistConfigValue(databaseDefinition, premiumSku, o2, databaseWrapper)).ˊ().ˋ();
            }
        }
    }

}
