/*
 * A home-screen widget record that pairs a widget id with a channel and a creation time. It can be
 * passed between Android components as a Parcelable, and WidgetTable maps it to a database table.
 * The nested WidgetApi runs inserts off the main thread and deletes as async DBFlow transactions,
 * and it only logs failures.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import unnamed.Transaction;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Widget implements Parcelable {

    public int id;
    public Channel channel;
    /**
     * Set to the current wall-clock milliseconds by the two-argument constructor; the no-arg
     * constructor leaves it at 0 until loadFromCursor fills it.
     */
    long createdTime;

    public Widget() {
    }

    public Widget(int id, Channel channel) {
        this.id = id;
        this.channel = channel;
        this.createdTime = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, channel and createdTime must match the read order in the Parcel
        // constructor, or fields would be read from the wrong bytes.
        dest.writeInt(this.id);
        dest.writeParcelable(this.channel, flags);
        dest.writeLong(this.createdTime);
    }

    protected Widget(Parcel in) {
        this.id = in.readInt();
        // Uses Channel's class loader to recreate the nested Parcelable channel.
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.createdTime = in.readLong();
    }

    /**
     * Android needs this public static field named CREATOR to rebuild Widget objects from a
     * Parcel.
     */
    public static final Creator<Widget> CREATOR = new Creator<Widget>() {
        @Override
        public Widget createFromParcel(Parcel source) {
            return new Widget(source);
        }

        @Override
        public Widget[] newArray(int size) {
            return new Widget[size];
        }
    };

    /**
     * Static helpers that write Widget rows without blocking the calling thread.
     */
    public static final class WidgetApi extends AlertQueryBase {

        private static final String TAG = "WidgetAPI";

        private static void logTransactionError(Transaction transaction, Throwable error) {
            Logger3.error(TAG, "API - onError() called with: transaction = [" + transaction + "]", error);
        }

        /**
         * Returns at once: the insert runs on an IO thread, and the row id or error arrives on the
         * main thread.
         */
        public static void insert(final Widget widget) {
            final ModelAdapter<Widget> modelAdapter = FlowManager.getModelAdapter(Widget.class);
            Single.fromCallable(() -> modelAdapter.insert(widget))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            rowId -> onInsertSuccess(rowId),
                            error -> onInsertError(error)
                    );
        }

        /**
         * The returned row id is ignored, so a successful insert needs no further action.
         */
        private static void onInsertSuccess(Long rowId) throws Exception {
        }

        private static void onInsertError(Throwable error) throws Exception {
            Logger3.error(TAG, "insert: new widjet to db", error);
        }

        /**
         * A null array does nothing; otherwise all matching rows are removed in one async
         * transaction.
         */
        public static void delete(int[] ids) {
            if (ids == null) return;

            final Transaction.Builder builder =
                    FlowManager.getDatabase(DatabaseSetup.class)
                            .beginTransactionAsync(databaseWrapper -> deleteByIds(ids, databaseWrapper));
            // Without this callback, a failed transaction would not be logged here.
            builder.errorCallback = (transaction, error) -> logTransactionError(transaction, error);
            builder.build().schedule();
        }

        /**
         * Boxes the ids into a list for the IN clause, so {3, 7} deletes the rows whose id is 3 or
         * 7.
         */
        private static void deleteByIds(int[] ids, DatabaseWrapper databaseWrapper) {
            List<Integer> idList = new ArrayList<>();
            for (int id : ids) {
                idList.add(id);
            }
            SQLite.delete(Widget.class)
                    .where(WidgetTable.ID.in(idList))
                    .execute(databaseWrapper);
        }
    }
}
