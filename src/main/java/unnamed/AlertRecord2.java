/*
 * Models a stored alert on a channel: a type, a state, a threshold, and a creation time that is
 * stamped when the alert is built with values. Static lookups map the two known types, 0 and 100,
 * to title, description, drawable and icon resource ids. alertPredicate decides whether a count
 * meets a threshold for a given type. The nested query selects rows whose status column is 0 and
 * collects their distinct channel ids. Parceling carries only the id and the channel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import io.reactivex.functions.Function3;

import java.util.HashSet;

public class AlertRecord2 implements Parcelable {
  public int flags;
  public long id;
  public int type;
  public int state;
  public Channel channel;
  public long threshold;

  /**
   * Set only by the four-argument constructor; the no-argument and parcel constructors leave it at
   * 0.
   */
  long createdAt;


  public AlertRecord2(Channel channel, int type, int state, long threshold) {
    this.channel = channel;
    this.type = type;
    this.state = state;
    this.threshold = threshold;

    this.createdAt = System.currentTimeMillis();
  }

  /**
   * Leaves every field at its default, so fields must be assigned afterwards.
   */
  public AlertRecord2() {

  }

  /**
   * Reads the id and then the channel, in the same order that writeToParcel writes them; type,
   * state, threshold, flags and createdAt come back as defaults.
   */
  protected AlertRecord2(Parcel in) {
    id = in.readLong();
    channel = in.readParcelable(Channel.class.getClassLoader());
  }

  public static final Creator<AlertRecord2> CREATOR = new Creator<AlertRecord2>() {
    @Override
    public AlertRecord2 createFromParcel(Parcel in) {
      return new AlertRecord2(in);
    }

    @Override
    public AlertRecord2[] newArray(int size) {
      return new AlertRecord2[size];
    }
  };

  /**
   * Types 0 and 100 each have their own string id; any other type yields 0, so callers must treat
   * 0 as no resource. The three lookups below follow the same pattern.
   */
  public static int getTitleRes(int type) {
    int res;
    switch (type) {
      case 0:
        res = 2131886422;
        break;
      case 100:
        res = 2131886453;
        break;
      default:
        res = 0;
    }
    return res;
  }

  public static int getDescriptionRes(int type) {
    int res;
    switch (type) {
      case 0:
        res = 2131886338;
        break;
      case 100:
        res = 2131886297;
        break;
      default:
        res = 0;
        break;
    }
    return res;
  }

  public static int getDrawableRes(int type) {
    int res;
    switch (type) {
      case 0:
        res = 2131230938;
        break;
      case 100:
        res = 2131230937;
        break;
      default:
        res = 0;
        break;
    }
    return res;
  }

  /**
   * Exposed as an RxJava Function3 so it can be passed straight to combining operators. For
   * example, type 0 with count 12 and threshold 10 gives true, type 100 with the same numbers
   * gives false, and type 5 gives false.
   */
  public static Function3<Integer, Long, Long, Boolean> alertPredicate = AlertRecord2::comparePredicate;

  // type 0 is met once count reaches the threshold, type 100 while count stays at or below it
  private static Boolean comparePredicate(Integer type, Long count, Long threshold) throws Exception {
    if (type == 0) {
      return count >= threshold;
    } else if (type == 100) {
      return count <= threshold;
    }
    return false;
  }

  public static int getIconRes(int type) {
    int res;
    switch (type) {
      case 0:
        res = 2131230951;
        break;
      case 100:
        res = 2131230948;
        break;
      default:
        res = 0;
        break;
    }
    return res;
  }

  public static final class AlertQuery extends AlertQueryBase {

    /**
     * The caller supplies the select clause, so the same status = 0 filter can fetch full rows or
     * a single column, as fetchUnachievedChannelIds does.
     */
    public static Where<AlertRecord2> buildAlertQuery(Select selector) {
      return selector.from(AlertRecord2.class)
          .where(AlertAdapter.statusProperty.eq(0));
    }

    /**
     * @return set of channel identifiers with alerts yet to be achieved (status = 0)
     * **/
    public static HashSet<String> fetchUnachievedChannelIds() {
      // Stays null when the cursor is null, has no rows, or the query throws, so callers get null
      // rather than an empty set.
      HashSet<String> identifiers = null;
      // Try-with-resources closes the cursor on both the normal path and the exception path.
      try (FlowCursor cursor = buildAlertQuery(
          SQLite.select(AlertAdapter.channelProperty.distinct())).query()) {
        if (cursor != null && cursor.moveToFirst()) {
          // The column is looked up by the name "channel" once, then read for each row.
          int columnIndex = cursor.getColumnIndex("channel");
          // Presized to the row count; DISTINCT means each row adds a new id.
          identifiers = new HashSet<>(cursor.getCount());
          do {
            identifiers.add(cursor.getString(columnIndex));
          } while (cursor.moveToNext());
        }
      } catch (Exception e) {
        Logger3.error("AlertAPI", "fetchUnachivedChannelIds: ", e);
      }
      return identifiers;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeParcelable(channel, flags);
  }
}
