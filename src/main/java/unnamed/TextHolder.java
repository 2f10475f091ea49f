/*
 * View model holding one immutable string given at construction.
 */
package unnamed;

public class TextHolder extends ViewModelBase {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
