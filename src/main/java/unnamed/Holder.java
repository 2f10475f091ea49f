/*
 * Wraps one value in a volatile field so writes are visible across threads, and defines a key
 * pairing a target object with a tag.
 */
package unnamed;

public final class Holder<L> {
    volatile L value;

    public static final class Key<L> {
        private L target;
        private String tag;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Key)) {
                    return false;
                }
                Key key = (Key) obj;
                // Keys match only when they hold the very same target object and equal tags, two
                // null tags counting as equal; hashCode uses identityHashCode to agree, and a null
                // tag adds 0.
                if (this.target == key.target && (tag == null ? key.tag == null : tag.equals(key.tag))) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(target) * 31) + (tag == null ? 0 : tag.hashCode());
        }
    }
}
