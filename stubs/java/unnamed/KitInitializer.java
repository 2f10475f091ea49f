// Stands in for Fabric's kit start-up (Fabric.with / Fabric.Builder): keeps the kits it was given, starts no service.
package unnamed;

import android.content.Context;

public final class KitInitializer {
    private static KitInitializer current;
    public final Context context;
    public final Object[] kits;
    public final boolean debuggable;

    private KitInitializer(Builder builder) {
        this.context = builder.context;
        this.kits = builder.kits;
        this.debuggable = builder.debuggable;
    }

    public static synchronized void init(KitInitializer initializer) {
        // Each call replaces the kept initializer, whereas Fabric.with keeps the first and ignores
        // later calls.
        current = initializer;
    }

    public static synchronized KitInitializer getCurrent() {
        return current;
    }

    public static final class Builder {
        final Context context;
        Object[] kits = new Object[0];
        public boolean debuggable;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder kits(Object... kits) {
            this.kits = kits;
            return this;
        }

        public KitInitializer build() {
            return new KitInitializer(this);
        }
    }
}
