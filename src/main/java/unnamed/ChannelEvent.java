/*
 * Holds one recorded change as an integer type plus an arbitrary payload object.
 */
package unnamed;

public final class ChannelEvent {
  public int type;
  public Object payload;

  public ChannelEvent(int type, Object payload) {
    this.type = type;
    this.payload = payload;
  }
}
