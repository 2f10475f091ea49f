// Stand-in for the preview size of the (unserved) Play Services vision camera source.
package unnamed;

public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
