package unnamed;

import com.lapism.searchview.Search;
import com.lapism.searchview.widget.SearchView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The debounce below emits a query only after 800 ms without a newer one. Typing "cat" quickly
 * emits "cat" once.
 */
public final class SearchViewQueries
{


	/**
	 * Observes query text of this
	 * {@link com.lapism.searchview.widget.SearchView}, debounced by 800 ms.
	 * <p>
	 * With live search enabled text changes are emitted, otherwise submitted queries.
	 */
	public static Observable<CharSequence> observeQueryText(final SearchView currentView) {

		PublishSubject<CharSequence> query = PublishSubject.create();



		currentView.setOnQueryTextListener(new Search.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(CharSequence text) {
				currentView.hideKeyboard();

				// The preference is read on every event, so switching live search on or off
				// applies without subscribing again.
				if (!AppPreferences.isLiveSearch(currentView.getContext())) query.onNext(text);

				return true;}

			@Override
			public void onQueryTextChange(CharSequence text) {
				if (AppPreferences.isLiveSearch(currentView.getContext())) query.onNext(text);
			}
		});

		return query.debounce(800, TimeUnit.MILLISECONDS);
	}


}
