/*
 * Builds circular animations that grow a view out of the center of a source rectangle, or shrink
 * it back into that center, paired with a scrim effect. revealIn and revealOut each combine a
 * reveal from createCircularReveal with either an alpha fade of the scrim or, when the scrim is a
 * FrameLayout, a color animation on a ColorDrawable set as its foreground. RevealSource carries
 * the source's window location and size and can be written to and read from a Parcel.
 * LocationTarget exposes a setter that moves a view by translation, so an animator can drive it.
 */
package com.cyretra.ytb.base.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import unnamed.Interpolators;
import unnamed.PathPoint;
import unnamed.ThemeUtils;

public final class Animations {
    public static Animator revealIn(View scrim, View source, RevealSource sourceParams) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(scrim, View.ALPHA, 0f, 1f);
        alphaAnim.setInterpolator(Interpolators.EASE_OUT_SOFT);
        alphaAnim.setDuration(200);

        // The view is hidden during the 50 ms start delay, and the listener below makes it visible
        // only when the reveal actually starts.
        source.setVisibility(View.GONE);

        Animator revealAnim = createCircularReveal(source, sourceParams, true);
        revealAnim.setInterpolator(Interpolators.EASE_OUT_SOFT);
        revealAnim.setStartDelay(50);
        revealAnim.setDuration(300);
        revealAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                source.setVisibility(View.VISIBLE);
            }
        });

        // In the FrameLayout branch alphaAnim goes unused, and the scrim's foreground color is
        // animated instead of the view's alpha.
        if (scrim instanceof FrameLayout) {
            ValueAnimator scrimAnim = createScrimAnimator((FrameLayout) scrim, false, revealAnim);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(revealAnim, scrimAnim);
            return set;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(alphaAnim, revealAnim);
            return set;
        }
    }

    public static Animator revealOut(View scrim, View source, RevealSource sourceParams, final Listeners.DismissListener dismissListener) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(scrim, View.ALPHA, 1f, 0f);
        alphaAnim.setInterpolator(Interpolators.EASE_IN);
        alphaAnim.setDuration(200);
        // The 100 ms delay plus the 200 ms duration make the fade end at 300 ms, together with the
        // reveal.
        alphaAnim.setStartDelay(100);

        Animator revealAnim = createCircularReveal(source, sourceParams, false);
        revealAnim.setInterpolator(Interpolators.EASE_IN);
        revealAnim.setDuration(300);
        revealAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE keeps the view's layout space. The dismiss listener may be null.
                source.setVisibility(View.INVISIBLE);
                if (dismissListener != null) dismissListener.onDismissed();
            }
        });

        AnimatorSet set = new AnimatorSet();

        if (scrim instanceof FrameLayout) {
            ValueAnimator scrimAnim = createScrimAnimator((FrameLayout) scrim, true, revealAnim);
            set.playTogether(revealAnim, scrimAnim);
        } else {
            set.playTogether(revealAnim, alphaAnim);
        }

        return set;
    }

    public static class LocationTarget {
        private final View target;

        public LocationTarget(View target) {
            this.target = target;
        }

        @Keep
        public void setViewLocation(PathPoint point) {
            target.setTranslationX(point.x);
            target.setTranslationY(point.y);
        }

    }

    /**
     * Centers the circle on the source rectangle's middle, expressed relative to the view. The end
     * radius is the view's diagonal, so a circle drawn from any point inside it covers the whole
     * view. For example, with the view at window position (100,200) and a 40x20 source at
     * (150,300), x = max(0, 150+20-100) = 70 and y = max(0, 300+10-200) = 110.
     */
    private static Animator createCircularReveal(final View view, RevealSource sourceParams, final boolean into) {
        int[] loc = new int[2];
        int[] target = new int[2];
        float endRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
        view.getLocationInWindow(loc);

        if (sourceParams != null) {
            // Without sourceParams the target stays {0,0} and the view's own half size is used. A
            // view at the window origin with size 200x100 therefore reveals from (100,50).
            target = sourceParams.location;
        }

        int width = view.getWidth() / 2;
        int height = view.getHeight() / 2;
        if (sourceParams != null) {
            width = sourceParams.width / 2;
            height = sourceParams.height / 2;
        }
        int x = Math.max(0, (target[0] + width) - loc[0]);
        int y = Math.max(0, (target[1] + height) - loc[1]);
        // An inward reveal grows the radius from 0 to the diagonal, and an outward one shrinks it
        // from the diagonal back to 0.
        return ViewAnimationUtils.createCircularReveal(view, x, y, into ? 0 : endRadius, into ? endRadius : 0);
    }

    private static ValueAnimator createScrimAnimator(final FrameLayout scrim, boolean reverse, Animator revealAnim) {
        boolean isNightMode = ThemeUtils.isNightMode(scrim.getContext());
        // The start color has 0x66 alpha and the end color has zero alpha. With reverse=false the
        // scrim clears over the animation; with reverse=true the colors swap and it tints.
        int color1 = isNightMode ? 0x66424242 : 0x66FFFFFF;
        int color2 = isNightMode ? 0x00BDBDBE : 0x00FFFFFF;
        int fromColor = reverse ? color2 : color1;
        int toColor = reverse ? color1 : color2;
        final ColorDrawable scrimDrawable = new ColorDrawable();
        scrim.setForeground(scrimDrawable);
        // ofArgb interpolates the alpha, red, green and blue channels separately, so the fade has
        // no color banding through unrelated hues.
        ValueAnimator alphaAnim = ValueAnimator.ofArgb(fromColor, toColor);
        alphaAnim.setDuration(revealAnim.getDuration() / 2);
        alphaAnim.addUpdateListener(animation -> applyAnimatedColor(scrimDrawable, animation));
        if (reverse) {
            // The delay makes the reverse fade end together with the reveal. For example, a 300 ms
            // reveal gives a 150 ms fade that starts after 150 ms.
            alphaAnim.setStartDelay(revealAnim.getDuration() - alphaAnim.getDuration());
        }
        return alphaAnim;
    }

    private static void applyAnimatedColor(ColorDrawable drawable, ValueAnimator animator) {
        drawable.setColor((Integer) animator.getAnimatedValue());
    }

    public interface Listeners {
        interface DismissListener {
            void onDismissed();
        }
    }

    public static final class RevealSource implements Parcelable {

        /**
         * Parcelable requires this static CREATOR so the platform can rebuild instances from a
         * Parcel.
         */
        public static final Creator<RevealSource> CREATOR = new Creator<RevealSource>() {
            @Override
            public RevealSource createFromParcel(Parcel in) {
                return new RevealSource(in);
            }

            @Override
            public RevealSource[] newArray(int size) {
                return new RevealSource[size];
            }
        };

        public int[] location;
        public int width;
        public int height;

        public RevealSource() {
        }

        RevealSource(Parcel in) {
            // Reads must follow the write order in writeToParcel (location, then width, then
            // height), or the fields are filled from the wrong values.
            location = in.createIntArray();
            width = in.readInt();
            height = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeIntArray(location);
            dest.writeInt(width);
            dest.writeInt(height);
        }
    }
}
