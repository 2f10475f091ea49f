/*
 * Shows a top-anchored dialog where the user types an alert threshold and hands the work to
 * AddAlertPresenter. onAttach stores the context that createPresenter, onCreateView and shake use,
 * and onDetach clears it. onCreateView passes the form binding to the presenter, and the keyboard
 * Done action forwards the typed text to addNewAlert. When the presenter rejects the text it calls
 * back shake, which vibrates and moves the input layout along a damped side-to-side path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cyretra.ytb.R;

import com.cyretra.ytb.base.ui.animation.Animations;

public final class AddAlertDialogFragment extends BaseMvpDialogFragment
    implements AddAlertView, TextView.OnEditorActionListener {

    private FormBinding binding;
    private Context context;

    /**
     * Stores the alert under the "alert" key and returns the fragment without showing it; the
     * caller must show it.
     */
    public static AddAlertDialogFragment newInstance(AlertRecord2 alert) {
        AddAlertDialogFragment fragment = new AddAlertDialogFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("alert", alert);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Does nothing for a null channel; otherwise the channel goes under the "channel" key and the
     * dialog is shown at once with a fixed tag.
     */
    public static void showAddChannelDialog(FragmentActivity host, Channel channel) {
        if (channel == null) {
            return;
        }
        AddAlertDialogFragment fragment = new AddAlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);

        fragment.setArguments(arguments);
        fragment.show(host.getSupportFragmentManager(), "AddAlertMvpView");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled here; any other action returns false so the editor keeps its
        // default behaviour.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            ((AddAlertPresenter) presenter).addNewAlert("" + binding.searchInput.getText());
            return true;
        }
        return false;
    }

    /**
     * Clearing the context stops shake from vibrating through a detached host.
     */
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        binding.searchInput.setOnEditorActionListener(this);
    }

    /**
     * Called from the AddAlertPresenter constructor, so it sets the field as soon as the presenter
     * is built.
     */
    public void setPresenter(AddAlertPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_NoActionBar_NoAnim);
    }

    /**
     * Uses the context from onAttach, so it must run after attach.
     */
    public DismissableView createPresenter() {
        return new AddAlertPresenter(this, context);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with an inflater built from the stored context, not the one passed in.
        binding = (FormBinding) DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.add_alert_dialog,
            container,
            false
        );

        ((AddAlertPresenter) presenter).onBindingCreated(binding);
        // Gravity TOP pins the dialog to the top of the screen; this step is skipped when the
        // dialog has no window.
        Window window = getDialog().getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
        }

        return binding.getRoot();
    }

    public void shake() {
        if (context != null) {
            AppUtils.vibrateShort(this.context);
        }
        View target = binding.searchInputLayout;
        // The swing amplitude is a pixel size from resources, so the shake scales with screen
        // density.
        int magnitude = target.getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.spacing_micro);

        // The path starts at the origin so the first segment leaves from the view's resting place.
        PathBuilder motionPath = new PathBuilder();
        motionPath.points.add(PathPoint.create(0, 0));

        int divisor = 0;
        int swings = 0;
        int direction = -1;
        int previous = 0;

        // Three full-amplitude swings, alternating direction
        while (swings < 3) {
            // With magnitude 8 this gives offsets -8, 8, -8, and direction ends at +1 for the next
            // loop.
            int offset = magnitude * direction;
            float value = offset;
            motionPath.addCurve(previous, value, value);
            direction *= -1;
            swings++;
            previous = offset;
        }

        // Swings of decreasing amplitude until they vanish
        while (divisor < 6) {
            // Integer division shrinks each swing: with magnitude 8, divisors 1 to 6 give +8, -4,
            // +2, -2, +1, -1. With magnitude 3 the step hits 0 at divisor 4 and the loop stops
            // early.
            divisor++;
            int step = magnitude / divisor;
            if (step == 0) {
                break;
            }
            int offset = step * direction;
            float value = offset;
            motionPath.addCurve(previous, value, value);
            direction *= -1;
            previous = offset;
        }
        // The last segment returns to 0 so the view ends where it started.
        motionPath.addCurve(previous, 0, 0);

        // Animates the target's location through every collected point in 200 ms, however many
        // swings were added.
        ObjectAnimator animator = ObjectAnimator.ofObject(
            new Animations.LocationTarget(target),
            "viewLocation",
            new PathEvaluator(),
            motionPath.points.toArray()
        );

        animator.setDuration(200);
        animator.start();
    }
}
