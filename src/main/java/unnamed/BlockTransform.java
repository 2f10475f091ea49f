package unnamed;

// Common type of the bitsliced cipher classes; each one overrides the one step it performs over its CipherState.
interface BlockTransform {
    default void process(byte[] input, byte[] output) {}

    default void processBlock(byte[] input, byte[] output) {}

    default void transform(byte[] input, byte[] output) {}

    default void mix(byte[] input, byte[] output) {}

    default void permute(byte[] input, byte[] output) {}

    default void loadKey(byte[] key, byte[] iv) {}
}
