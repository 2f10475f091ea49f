/*
 * Presents a channel's subscriber or view history and its premium status to MainView, and turns
 * searches into channels. onViewCreated opens a CompositeDisposable and subscribes to the billing
 * premium stream, which pushes each non-null state into the bound MainViewState. loadList and
 * fetchTitle add their subscriptions to that same container, which onViewDestroyed closes and
 * replaces. search keeps its own single subscription, which each new query replaces and which is
 * cancelled when the view pauses. Results reach the view on the main thread.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MainPresenter extends BasePresenter<MainView> {
    /**
     * Holds only the latest search. It is kept outside disposables so that a new query or
     * onViewPaused can cancel it on its own.
     */
    private Disposable searchSubscription;
    /**
     * Assigned only in onViewCreated and onViewDestroyed. loadList and fetchTitle therefore need
     * onViewCreated to have run first, or they add to a null container.
     */
    public CompositeDisposable disposables;
    SocialRemoteManager itemRepository;
    BillingManager billingManager;
    ChannelAlertManager historyRepository;
    /**
     * Bound to the layout as BR.model in onBindingCreated. Its premiumStatus starts from the
     * application's current premium state.
     */
    private MainViewState state = new MainViewState();

    // Keeps the stats dated within the range, counted back from the newest entry; ranges without a start return the fallback list.
    private List filterByPeriod(List stats, HistoricalRange range, List fallback) throws Exception {
        // The window ends at the newest entry's date, not at the present. Only when there is no
        // last entry does the current time serve as the end.
        long endTime = System.currentTimeMillis();
        DailyStat last = (DailyStat) CommonUtils.lastOrNull(stats);
        if(last != null) {
            endTime = last.date.getTime();
        }

        long startTime;
        if(range == HistoricalRange.WEEK) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            // Field 6 is Calendar.DAY_OF_YEAR, 2 is Calendar.MONTH and 1 is Calendar.YEAR. So
            // WEEK, MONTH and YEAR step back seven days, one month and one year from the end. For
            // example, if the last entry is on day 30, WEEK starts on day 23 at the same time of
            // day.
            calendar.add(6, -7);
            startTime = calendar.getTimeInMillis();
        } else if(range == HistoricalRange.MONTH) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            calendar.add(2, -1);
            startTime = calendar.getTimeInMillis();
        } else if(range == HistoricalRange.YEAR) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            calendar.add(1, -1);
            startTime = calendar.getTimeInMillis();
        } else {
            // DAY, ALL and any other range keep the -1 sentinel, so they return the fallback
            // unfiltered.
            startTime = -1L;
        }

        List result;
        if(startTime == -1L) {
            result = fallback;
        } else {
            // The initial capacity is the smaller of the list size and the range's day count. It
            // only sizes the list, and extra entries still fit. With 30 daily entries and WEEK,
            // capacity is 7, but days 23 to 30 inclusive give 8 results.
            int capacity = stats.size();
            int maxDays;
            if(range == HistoricalRange.DAY) {
                maxDays = 1;
            } else if(range == HistoricalRange.WEEK) {
                maxDays = 7;
            } else if(range == HistoricalRange.MONTH) {
                maxDays = 31;
            } else if(range == HistoricalRange.YEAR) {
                maxDays = 366;
            } else if(range == HistoricalRange.ALL) {
                maxDays = capacity;
            } else {
                maxDays = 0;
            }

            if(capacity > maxDays) {
                capacity = maxDays;
            }

            result = new ArrayList(capacity);
            Iterator iterator = stats.iterator();

            while(iterator.hasNext()) {
                DailyStat stat = (DailyStat) iterator.next();
                // The comparison is inclusive, so an entry exactly at the start time is kept. The
                // input order is preserved.
                if(stat.date.getTime() >= startTime) {
                    result.add(stat);
                }
            }
        }

        return result;
    }

    private void stopLoading() throws Exception {
        if(this.view != null) {
            this.view.setDarkMode(false);
        }
    }

    private void showResult(ChannelSelection channel) {
        if(this.view != null) {
            this.view.showChannel(channel);
        }

    }

    private void updatePremium(PremiumState premium) throws Exception {
        MainViewState viewState = this.state;
        // A null emission leaves the previous premium status in place.
        if(premium != null) {
            viewState.premiumStatus = premium;
            viewState.notifyPropertyChanged(40);
        }

    }

    private void startLoading(Disposable disposable) throws Exception {
        if(this.view != null) {
            this.view.setDarkMode(true);
        }
    }

    private static void logPremiumError(Throwable error) throws Exception {
        Logger3.error("MainPresenter", "getIsPremium() failed: ", error);
    }

    private void showHistory(List<DailyStat> history) {
        if(this.view != null) {
            this.view.showItems(history);
        }

    }

    private void showMessage(String message) throws Exception {
        if(this.view != null) {
            this.view.openChannelById(message);
        }
    }

    @Override
    public final void onViewDestroyed() {
        // A disposed CompositeDisposable would dispose anything added later straight away. Setting
        // a new one lets calls made after destruction still be tracked.
        CommonUtils.closeQuietly(this.disposables);
        this.disposables = new CompositeDisposable();
        super.onViewDestroyed();
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
    }

    @Override
    public final void onViewCreated(Bundle arguments, Bundle savedState) {
        super.onViewCreated(arguments, savedState);
        this.disposables = new CompositeDisposable();
        CompositeDisposable compositeDisposable = this.disposables;
        // States are observed on the main thread because updatePremium notifies data-binding
        // observers. Errors are only logged.
        Disposable disposable = this.billingManager.premiumState.observeOn(AndroidSchedulers.mainThread()).subscribe((premium) -> {
            this.updatePremium(premium);
        }, (error) -> {
            logPremiumError(error);
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, this.state);
    }

    public final void loadList(ChannelSelection channel, int type, HistoricalRange range) {
            List stats;
            // Type 0 selects the subscriber series, and any other value selects the view series.
            if (type == 0) {
                stats = channel.subs;
            } else {
                stats = channel.view;
            }
            CompositeDisposable compositeDisposable = this.disposables;
            Observable<List> call;
            List source = stats;
            // An empty series completes without emitting, so showHistory is not called and the
            // view keeps its current items.
            if (CommonUtils.isNotEmpty((Collection) source)) {
                // The emitted value is the same list as source, so it serves as the fallback: DAY
                // and ALL show the whole series. Filtering runs on the io scheduler.
                call = Observable.just(stats).map((mapped) -> {
                    return this.filterByPeriod(source, range, mapped);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            } else {
                call = Observable.empty();
            }
            Disposable disposable = call.subscribe((history) -> {
                this.showHistory(history);
            }, ErrorReporter::report);
            compositeDisposable.add(disposable);
    }

    public final void search(String query) {
        // A running search is disposed before the new one starts, so an earlier, slower response
        // cannot overwrite a newer result.
        Disposable current = searchSubscription;
        if(current != null && !current.isDisposed())
            searchSubscription.dispose();

        searchSubscription = SocialRepository.getInstance().getChannelFeatures(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    // The loading hooks toggle setDarkMode: true on subscribe, false through doFinally.
                    this.startLoading(disposable); })
                .doFinally(() -> {
                    this.stopLoading(); })
                .subscribe((channelSelection) -> {
                    this.showResult(channelSelection);
                },ErrorReporter::report);
    }

    public final void fetchTitle(String query) {
        CompositeDisposable compositeDisposable = this.disposables;
        // The repository result goes to the view's openChannelById on the main thread. No
        // subscribeOn is set, so the work runs wherever the repository's stream runs.
        Disposable disposable = this.itemRepository.getChannelIdByUsername(query).observeOn(AndroidSchedulers.mainThread()).subscribe((title) -> {
            this.showMessage(title);
        }, ErrorReporter::report);
        compositeDisposable.add(disposable);

    }

    @Override
    public final void onViewPaused() {
        // Pausing cancels only the search. The loadList, fetchTitle and premium subscriptions stay
        // alive until onViewDestroyed.
        Disposable current = this.searchSubscription;
        if(current != null && !current.isDisposed()) {
            this.searchSubscription.dispose();
        }

        super.onViewPaused();
    }

    /**
     * Observable model for the layout. presenter lets bindings call back into MainPresenter, and
     * updatePremium announces premiumStatus changes.
     */
    public final class MainViewState extends BaseObservable {
        public final MainPresenter presenter = MainPresenter.this;
        public PremiumState premiumStatus = BaseApplication.getPremium();
    }
}
