// Stand-in for a Mobile Ads SDK internal (compile only; nothing creates it).
package unnamed;

public final class ViewHolder {
}
