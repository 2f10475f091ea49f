package unnamed;

/**
 * Supplies the original frame unchanged.
 */
final class OriginalFrameSupplier extends FunctionBase implements ValueFunction {
    final ImageFrame frame;

    OriginalFrameSupplier(ImageFrame frame) {
        super();
        this.frame = frame;
    }

    /**
     * Returns the same frame object, not a copy.
     */
    @Override
    public Object invoke() {
        return frame;
    }
}
