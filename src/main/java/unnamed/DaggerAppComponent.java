/*
 * Fills the eventBus and presenter fields of each activity using services fetched from a parent
 * AppComponent2. The constructor builds every provider once. create then returns an inner injector
 * that shares those providers, and each inject overload sets eventBus from the parent and
 * presenter from one provider. The four manager providers are plain adapters over parent getters.
 * Each of the thirteen presenter and view model providers is wrapped by ScopedProvider.scope, so
 * whether one instance is reused across activities depends on that wrapper.
 */
package unnamed;

import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;
import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;
import com.cyretra.ytb.ui.confetti.ConfettiActivity;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.licenses.LicensesActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.premium.PremiumActivity;
import com.cyretra.ytb.ui.qr.QRCodeCodeActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;
import com.cyretra.ytb.ui.settings.SettingsActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;
import com.cyretra.ytb.ui.update.UpdateActivity;
import com.cyretra.ytb.ui.widget.WidgetActivity;

import javax.inject.Provider;

public final class DaggerAppComponent implements ActivityComponentFactory {
    /**
     * Source of the event bus and the four managers; every inject call and every manager provider
     * get goes back to it.
     */
    final AppComponent2 parent;
    /**
     * The package-private provider fields are read by the inner injector. The private ones are
     * only handed to factories inside the constructor.
     */
    Provider<ChannelStatsPresenter2> channelStatsPresenter2Provider;
    private Provider<ChannelAlertManager> channelAlertManagerProvider;
    private Provider<SocialRemoteManager> socialRemoteManagerProvider;
    private Provider<BillingManager> billingManagerProvider;
    Provider<SharePresenter> sharePresenterProvider;
    Provider<LicensesPresenter> licensesPresenterProvider;
    Provider<ChannelsPresenter> channelsPresenterProvider;
    private Provider<PrefsHelper> prefsHelperProvider;
    Provider<ColorPickerViewModel> colorPickerViewModelProvider;
    Provider<ChannelDetailsViewModel> channelDetailsViewModelProvider;
    Provider<ChannelInfoFragment> channelInfoFragmentProvider;
    Provider<PremiumPresenter> premiumPresenterProvider;
    Provider<ChannelProfilePresenter> channelProfilePresenterProvider;
    Provider<ChannelHeaderViewModel> channelHeaderViewModelProvider;
    Provider<FeedbackPresenter> feedbackPresenterProvider;
    Provider<ChannelPresenter3> channelPresenter3Provider;
    Provider<MainPresenter> mainPresenterProvider;

    /**
     * Holds an AppComponent2 in the public appModule field; nothing in this class reads it or
     * builds a component from it.
     */
    public static final class Builder {
        public AppComponent2 appModule;

        private Builder() {
        }

        /**
         * The byte argument is ignored; this overload only makes the private constructor reachable
         * from the package.
         */
        public Builder(byte b) {
            this();
        }
    }

    /**
     * Order matters here: the three manager adapters are assigned before the factories that take
     * them, and prefsHelperProvider before the stats factory. Each factory receives the field's
     * current value, so moving an assignment below its first use would pass null.
     */
    private DaggerAppComponent(AppComponent2 appComponent2) {
        this.parent = appComponent2;
        this.socialRemoteManagerProvider = new SocialRemoteManagerProvider(this.parent);
        this.billingManagerProvider = new BillingManagerProvider(this.parent);
        this.channelAlertManagerProvider = new ChannelAlertManagerProvider(this.parent);
        // The main presenter factory is the only one given three providers: social remote, billing
        // and channel alert.
        this.mainPresenterProvider = ScopedProvider.scope(new MainPresenterFactory(this.socialRemoteManagerProvider, this.billingManagerProvider, this.channelAlertManagerProvider));
        this.channelInfoFragmentProvider = ScopedProvider.scope(new ChannelInfoFragmentFactory(this.channelAlertManagerProvider));
        // Factories obtained through getInstance receive no providers here; only the factories
        // built with new are wired to managers.
        this.channelDetailsViewModelProvider = ScopedProvider.scope(ChannelDetailsViewModelFactory.getInstance());
        this.channelsPresenterProvider = ScopedProvider.scope(new ChannelsPresenterFactory(this.billingManagerProvider));
        this.feedbackPresenterProvider = ScopedProvider.scope(FeedbackPresenterFactory.getInstance());
        this.sharePresenterProvider = ScopedProvider.scope(SharePresenterProvider.getInstance());
        this.licensesPresenterProvider = ScopedProvider.scope(LicensesPresenterFactory.getInstance());
        this.prefsHelperProvider = new PrefsHelperProvider(this.parent);
        this.channelStatsPresenter2Provider = ScopedProvider.scope(new ChannelStatsPresenterProvider(this.prefsHelperProvider));
        this.channelHeaderViewModelProvider = ScopedProvider.scope(ChannelHeaderViewModelFactory.getInstance());
        this.channelProfilePresenterProvider = ScopedProvider.scope(ChannelPresenterFactory.getInstance());
        this.colorPickerViewModelProvider = ScopedProvider.scope(ColorPickerViewModelFactory.getInstance());
        this.channelPresenter3Provider = ScopedProvider.scope(ChannelPresenterFactory2.getInstance());
        this.premiumPresenterProvider = ScopedProvider.scope(new PremiumPresenterFactory(this.billingManagerProvider));
    }

    /**
     * The byte argument is unused; this public overload just delegates to the private constructor.
     */
    public DaggerAppComponent(AppComponent2 appComponent2, byte b) {
        this(appComponent2);
    }

    @Override
    public final ActivityInjector create(ModuleHolder moduleHolder) {
        // The holder is checked for null and not used further. Every injector returned reads the
        // same providers of this component.
        Preconditions2.checkNotNull(moduleHolder);
        return new ActivityInjectorImpl((byte) 0);
    }

    /**
     * Non-static inner class, so each inject reaches the providers and parent through
     * DaggerAppComponent.this.
     */
    final class ActivityInjectorImpl implements ActivityInjector {
        private ActivityInjectorImpl() {
        }

        ActivityInjectorImpl(byte b) {
            this();
        }

        @Override
        public final void inject(MainActivity mainActivity) {
            // Every overload follows this pattern. The event bus is fetched from the parent on
            // each call and run through Preconditions2.checkNotNull, and then the presenter comes
            // from that activity's provider.
            mainActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            mainActivity.presenter = DaggerAppComponent.this.mainPresenterProvider.get();
        }

        @Override
        public final void inject(QuickChannelActivity quickChannelActivity) {
            quickChannelActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // QuickChannelActivity's presenter field is filled from the ChannelInfoFragment
            // provider.
            quickChannelActivity.presenter = DaggerAppComponent.this.channelInfoFragmentProvider.get();
        }

        @Override
        public final void inject(ViewChannelPhotoActivity viewChannelPhotoActivity) {
            viewChannelPhotoActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // ViewChannelPhotoActivity gets the ChannelDetailsViewModel provider's result as its
            // presenter.
            viewChannelPhotoActivity.presenter = DaggerAppComponent.this.channelDetailsViewModelProvider.get();
        }

        @Override
        public final void inject(SettingsActivity settingsActivity) {
            settingsActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // SettingsActivity is paired with the channels presenter provider.
            settingsActivity.presenter = DaggerAppComponent.this.channelsPresenterProvider.get();
        }

        @Override
        public final void inject(FeedbackActivity feedbackActivity) {
            feedbackActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            feedbackActivity.feedbackPresenter = DaggerAppComponent.this.feedbackPresenterProvider.get();
        }

        @Override
        public final void inject(WidgetActivity widgetActivity) {
            widgetActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // WidgetActivity takes its presenter from the share presenter provider.
            widgetActivity.presenter = DaggerAppComponent.this.sharePresenterProvider.get();
        }

        @Override
        public final void inject(LicensesActivity licensesActivity) {
            licensesActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            licensesActivity.presenter = DaggerAppComponent.this.licensesPresenterProvider.get();
        }

        @Override
        public final void inject(ConfettiActivity confettiActivity) {
            confettiActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // ConfettiActivity gets the ChannelHeaderViewModel provider's result.
            confettiActivity.presenter = DaggerAppComponent.this.channelHeaderViewModelProvider.get();
        }

        @Override
        public final void inject(QRCodeCodeActivity qRCodeCodeActivity) {
            qRCodeCodeActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // QRCodeCodeActivity is paired with the channel profile presenter provider.
            qRCodeCodeActivity.presenter = DaggerAppComponent.this.channelProfilePresenterProvider.get();
        }

        @Override
        public final void inject(UpdateActivity updateActivity) {
            updateActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // UpdateActivity gets the only presenter built with prefsHelperProvider.
            updateActivity.presenter = DaggerAppComponent.this.channelStatsPresenter2Provider.get();
        }

        @Override
        public final void inject(PremiumActivity premiumActivity) {
            premiumActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            premiumActivity.presenter = DaggerAppComponent.this.premiumPresenterProvider.get();
        }

        @Override
        public final void inject(ShareImageActivity shareImageActivity) {
            shareImageActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            // ShareImageActivity is paired with channelPresenter3Provider.
            shareImageActivity.presenter = DaggerAppComponent.this.channelPresenter3Provider.get();
        }

        @Override
        public final void inject(ColorPickerActivity colorPickerActivity) {
            colorPickerActivity.eventBus = Preconditions2.checkNotNull(DaggerAppComponent.this.parent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            colorPickerActivity.presenter = DaggerAppComponent.this.colorPickerViewModelProvider.get();
        }
    }

    /**
     * Adapts a parent getter to Provider with no caching. Each get calls the parent again and
     * rejects null with the message shown.
     */
    static final class PrefsHelperProvider implements Provider<PrefsHelper> {
        /**
         * Keeping the parent rather than a fetched PrefsHelper means each get reflects whatever
         * getPrefsHelper returns at that moment.
         */
        private final AppComponent2 parent;

        PrefsHelperProvider(AppComponent2 appComponent2) {
            this.parent = appComponent2;
        }

        @Override
        public final PrefsHelper get() {
            return (PrefsHelper) Preconditions2.checkNotNull(this.parent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter as PrefsHelperProvider, here over getChannelAlertManager. It is shared
     * by the main presenter and ChannelInfoFragment factories.
     */
    static final class ChannelAlertManagerProvider implements Provider<ChannelAlertManager> {
        private final AppComponent2 parent;

        ChannelAlertManagerProvider(AppComponent2 appComponent2) {
            this.parent = appComponent2;
        }

        @Override
        public final ChannelAlertManager get() {
            return (ChannelAlertManager) Preconditions2.checkNotNull(this.parent.getChannelAlertManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter over getSocialRemoteManager, passed only to the main presenter factory.
     */
    static final class SocialRemoteManagerProvider implements Provider<SocialRemoteManager> {
        private final AppComponent2 parent;

        SocialRemoteManagerProvider(AppComponent2 appComponent2) {
            this.parent = appComponent2;
        }

        @Override
        public final SocialRemoteManager get() {
            return (SocialRemoteManager) Preconditions2.checkNotNull(this.parent.getSocialRemoteManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached adapter over getBillingManager, passed to the main, channels and premium presenter
     * factories.
     */
    static final class BillingManagerProvider implements Provider<BillingManager> {
        private final AppComponent2 parent;

        BillingManagerProvider(AppComponent2 appComponent2) {
            this.parent = appComponent2;
        }

        @Override
        public final BillingManager get() {
            return (BillingManager) Preconditions2.checkNotNull(this.parent.getBillingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
