/*
 * Base for id-tagged callbacks that receive a holder or result, or fail with a Status or
 * exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {

	private final int callbackId;

	public ApiCallback(int callbackId) {
		this.callbackId = callbackId;
	}

	static Status statusFromRemoteException(RemoteException e) {
		StringBuilder builder = new StringBuilder();
		// Turns a binder failure into a Status with code 8, prefixing the message when the
		// transaction was too large.
		if (e instanceof TransactionTooLargeException) {
			builder.append("TransactionTooLargeException: ");
		}
		builder.append(e.getLocalizedMessage());
		return new Status(8, builder.toString());
	}

	public abstract void failWithStatus(Status status);

	public abstract void deliverHolder(ApiClientManager.OuterHost<?> holder) throws DeadObjectException;

	public abstract void deliverResult(PendingResultTracker tracker, boolean success);

	public abstract void failWithException(RuntimeException exception);
}
