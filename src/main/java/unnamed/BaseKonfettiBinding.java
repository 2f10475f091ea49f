/*
 * Abstract base for the premium layout binding: it exposes the confetti view and two text views,
 * and it holds the PremiumViewState that setVm installs. The 1 given to the superclass reserves
 * the single observable slot in which the subclass registers that state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class BaseKonfettiBinding extends ViewDataBinding {
    public final KonfettiView confetti;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    protected PremiumPresenter.PremiumViewState vm;

    protected BaseKonfettiBinding(Object obj, View view, KonfettiView konfettiView,
            AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 1);
        confetti = konfettiView;
        primaryText = appCompatTextView;
        secondaryText = appCompatTextView2;
    }

    public abstract void setVm(PremiumPresenter.PremiumViewState premiumViewState);
}
