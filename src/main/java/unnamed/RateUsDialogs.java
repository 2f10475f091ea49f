package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceManager;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;

/**
 * The rate-us dialog. It is offered on every tenth app start until the user answers it: a rating
 * of four or five stars opens the store page, a lower one opens the feedback form.
 */
public final class RateUsDialogs {

    private static final String PREF_ANSWERED = "rateUsAnswered";
    private static final String TAG = "RateUsDialog";

    private RateUsDialogs() {
    }

    /**
     * Throws IllegalStateException when the host's state is already saved.
     */
    public static void show(BaseActivity activity) {
        final int starts = AppPreferences.getAppStartCount(activity);
        if (starts == 0 || starts % 10 != 0
                || PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(PREF_ANSWERED, false)
                || activity.getSupportFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        new RateUsDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    public static final class RateUsDialog extends BaseMvpDialogFragment<RatingPresenter> implements RatingView {
        private float rating;

        @Override
        protected RatingPresenter createPresenter() {
            return new RatingPresenter(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.rate_app_dialog, container, false);
            presenter.onBindingCreated(binding);
            return binding.getRoot();
        }

        @Override
        public void setListener(RatingPresenter listener) {
            presenter = listener;
        }

        @Override
        public void setRating(float rating) {
            this.rating = rating;
        }

        private void answered() {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(PREF_ANSWERED, true).apply();
        }

        /**
         * Submit: four or five stars go to the store page, fewer to the feedback form.
         */
        @Override
        public void hideLoading() {
            if (rating == 0f) return;
            answered();
            if (rating >= 4f) {
                DialogHelper.openPlayStore(requireContext());
            } else {
                startActivity(new Intent(requireContext(), FeedbackActivity.class));
            }
            dismiss();
        }

        /**
         * Never: the dialog is not offered again.
         */
        @Override
        public void showError() {
            answered();
            dismiss();
        }

        /**
         * Later: asked again on a later start.
         */
        @Override
        public void showLoading() {
            dismiss();
        }
    }
}
