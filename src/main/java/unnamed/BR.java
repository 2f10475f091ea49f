/*
 * Holds integer ids for bindable properties and layout variables, which the bindings compare in
 * setVariable and onFieldChange. Values matter only because they must match. FormBindingImpl sends
 * the literal 90 to notifyPropertyChanged, which equals model here.
 */
package unnamed;

/**
 * Property and variable ids of the bindings. Every layout has one variable, {@link #model}.
 */
public class BR {
  /**
   * Id 0 stands for every property. FormBindingImpl treats field id 0 as a whole-state change.
   */
  public static final int _all = 0;
  public static final int bookmarkEnabled = 4;
  public static final int iconMask = 8;
  public static final int bookmarkState = 16;
  public static final int contentDescription = 18;
  public static final int publishVisibility = 26;
  public static final int ellipsize = 29;
  public static final int premium = 40;
  public static final int channelSubtitle = 43;
  public static final int backgroundColor = 49;
  public static final int publishDate = 52;
  public static final int maxLines = 53;
  public static final int channelTitle = 59;
  public static final int subscribeState = 63;
  public static final int channelSummary = 71;
  public static final int keyword = 78;
  public static final int channelName = 79;
  public static final int publishedLabel = 80;
  public static final int arrowState = 84;
  public static final int model = 90;
  public static final int shareVisibility = 92;
  public static final int bookmarkVisibility = 93;
  public static final int text = 112;
}
