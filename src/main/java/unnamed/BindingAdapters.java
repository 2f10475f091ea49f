/*
 * Static helpers that push values onto Android views: formatted text with links or trailing icons,
 * tinted compound drawables, Glide image loads, RecyclerView adapters, snapping, spacing and span
 * lookups, ad and menu visibility driven by premium state, chart and QR views, and alpha fade-ins.
 * Several methods compare against what the view already holds, or check a view tag, before
 * changing it, so repeated binds with equal values do little. The private helpers resolveDrawable
 * and formatString are shared by the text and drawable methods to turn resource ids and
 * ResourceString arguments into drawables and text. The class keeps no mutable state.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.robinhood.spark.SparkView;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.components.ForegroundImageView;
import com.cyretra.ytb.base.ui.components.TextViewForComparison;
import com.cyretra.ytb.ui.qr.view.QRCodeView;

import java.lang.reflect.Method;

public final class BindingAdapters {

    private static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];

    /**
     * Takes a nonzero resId first, else the given drawable, else returns null. A nonzero tint is
     * applied to a mutate()d drawable, so the tint does not spread to other views that share the
     * same drawable state. For example, resId 0, drawable D and tint 0 give back D untouched.
     */
    private static Drawable resolveDrawable(Context context, Drawable drawable, int resId, int tint) {
        if (resId != 0) {
            Drawable d = ContextCompat.getDrawable(context, resId);
            return tint != 0 && d != null ? DrawableUtils.tintDrawable(d.mutate(), tint) : d;
        } else if (drawable != null) {
            return tint != 0 ? DrawableUtils.tintDrawable(drawable.mutate(), tint) : drawable;
        } else {
            return null;
        }
    }

    /**
     * Each ResourceString in args is replaced by its resolved text, in place in the caller's
     * array, and then String.format runs. A missing resource leaves that ResourceString as it was,
     * and a format failure returns s unformatted. Null s or null args return s unchanged. For
     * example, "%s of %d" with a ResourceString naming the text "Views" and the Integer 3 gives
     * "Views of 3".
     */
    private static String formatString(String s, Object[] args, Resources resources) {
        if(args != null && s != null) {
            for(int i = 0; i < args.length; i++) {
                if(args[i] instanceof ResourceString) {
                    try {
                        args[i] = resources.getString(((ResourceString) args[i]).resId);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                s = String.format(s, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * With no old background, or with the color-change preference off, the color ThemeUtils
     * returns for android.R.attr.windowBackground is used instead. The drawable is then set and
     * faded in by animating its alpha from 0 to 255.
     */
    public static void animateBackground(android.view.View view, ColorDrawable oldBackground) {
        Context context = view.getContext();
        if (oldBackground == null || !AppPreferences.isChangeColor(context)) {
            int color = ThemeUtils.getThemeColor(context, android.R.attr.windowBackground);
            oldBackground = new ColorDrawable(color);
        }
        ViewCompat.setBackground(view, oldBackground);
        ObjectAnimator.ofInt(oldBackground, "alpha", 0, 255).start();
    }

    /**
     * A null flag leaves that state as it is, so callers can set only activated or only selected.
     * A null view is ignored.
     */
    public static void setActivatedAndSelected(View view,
                                               Boolean activated,
                                               Boolean selected) {
        if (view == null) {
            return;
        }
        if (activated != null) {
            view.setActivated(activated);
        }
        if (selected != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Tints only the state-list children whose state set starts with state_activated, and only
     * when tint is non-null. Any other background type changes nothing. A reflection failure is
     * printed and swallowed, and children already tinted before the failure stay tinted.
     */
    public static void tintButtonStates(Button button,
                                        Integer tint) {
        Drawable bg = button.getBackground();
        if (bg instanceof StateListDrawable) {
            StateListDrawable drawable = (StateListDrawable) bg;
            DrawableContainer.DrawableContainerState containerState =
                    (DrawableContainer.DrawableContainerState) drawable.getConstantState();
            if (containerState != null) {
                try {
                    // StateListDrawable.getStateSet(int) is not public API, so it is called by reflection
                    Method getStateSetMethod = drawable.getClass().getMethod("getStateSet", int.class);
                    for (int i = 0; i < containerState.getChildCount(); i++) {
                        Object stateSet = getStateSetMethod.invoke(drawable, i);
                        // Only the first entry of each state set is checked, so a child declared
                        // as {state_pressed, state_activated} is not tinted.
                        boolean isActivated = stateSet instanceof int[]
                                && ((int[]) stateSet).length > 0
                                && ((int[]) stateSet)[0] == android.R.attr.state_activated;
                        Integer colorTo = null;
                        if (isActivated && tint != null) {
                            colorTo = tint;
                        }
                        if (colorTo != null) {
                            DrawableUtils.tintDrawable(containerState.getChildren()[i], colorTo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setImageRes(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageResource(0);
        }
    }

    /**
     * A Drawable model is shown directly and skips Glide, so placeholder, error, options and
     * listener do not apply to it. Any other model goes through Glide. A nonzero errorId replaces
     * the error drawable that was passed in. overrideWidth requests the original size through
     * Target.SIZE_ORIGINAL, circleCrop crops to a circle, and both options can combine.
     */
    public static void loadImage(ImageView view,
                                 Object newImage,
                                 Object thumbnail,
                                 Drawable placeholder,
                                 Drawable error,
                                 int errorId,
                                 boolean circleCrop,
                                 boolean overrideWidth,
                                 RequestListener<Drawable> requestListener) {
        if (newImage instanceof Drawable) {
            view.setImageDrawable((Drawable) newImage);
            return;
        }
        Context context = view.getContext();
        if (errorId != 0) {
            error = ContextCompat.getDrawable(context, errorId);
        }

        RequestBuilder<Drawable> request = Glide.with(context).load(newImage);
        if (thumbnail != null) {
             // The thumbnail is a separate Glide request that is shown until the main image is
             // ready.
             RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(thumbnail);
             request = request.thumbnail(thumbnailRequest);
        }

        if (request != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeholder)
                    .error(error);

            if (overrideWidth) {
                requestOptions = requestOptions.override(Target.SIZE_ORIGINAL);
            }

            if (circleCrop) {
                requestOptions = requestOptions.circleCrop();
            }

            request.apply(requestOptions)
                    .listener(requestListener)
                    .into(view);
        }
    }

    public static void prepareLayout(LinearLayout layout, boolean prepare) {
        if (!prepare) {
            return;
        }

        Context context = layout.getContext();
    }

    /**
     * A style of 0 falls back to defaultStyle; when both are 0 the text appearance is left as is.
     */
    public static void bindTextStyle(TextView textView, int style, int defaultStyle) {
        int appearance = style != 0 ? style : defaultStyle;
        if (appearance != 0) {
            TextViewCompat.setTextAppearance(textView, appearance);
        }
    }

    /**
     * Sets the start and end drawables from resource ids; 0 removes that drawable.
     */
    public static void bindTextDrawables(TextView textView, int startRes, int endRes) {
        // Top and bottom are passed 0, so any top or bottom drawable is removed on every call.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, startRes, 0, endRes, 0);
    }

    /**
     * The adapter is set only when a different instance is given, so rebinding the same instance
     * does no work.
     */
    public static void setSpinnerAdapter(Spinner spinner, ItemSpinnerAdapter arrayAdapter) {
        if (spinner.getAdapter() != arrayAdapter) {
            spinner.setAdapter(arrayAdapter);
        }
    }

    /**
     * Replaces only the start drawable and keeps top, end and bottom from
     * getCompoundDrawablesRelative. A newRes of 0 removes the start drawable. Whenever newRes is
     * nonzero, tintColor must be a valid color resource id, because it goes through
     * ContextCompat.getColor.
     */
    public static void setLeftDrawable(TextView textView,
                                       int newRes,
                                       int tintColor) {
        Context context = textView.getContext();
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable newResDrawable = null;
        if (newRes != 0) {
            newResDrawable = ContextCompat.getDrawable(context, newRes);
            DrawableUtils.tintDrawable(newResDrawable, ContextCompat.getColor(context, tintColor));
        }
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, newResDrawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Puts newRes in the end slot and gives all four compound drawables one tint. The tint comes
     * from tintColorAttr, resolved through AppUtils.resolveThemeAttrResId when it is nonzero, and
     * from tintColor otherwise. With no tint, the existing drawables are kept as they are. A
     * newRes of 0 keeps the current end drawable, because resolveDrawable then falls back to
     * drawables[2].
     */
    public static void setCompoundDrawables(TextView textView,
                                            int newRes,
                                            int tintColor,
                                            int tintColorAttr) {
        Context context = textView.getContext();
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        int tint = tintColorAttr != 0 ? AppUtils.resolveThemeAttrResId(context, tintColorAttr) : tintColor;
        int colorInt = 0;
        if(tint != 0) {
            try {
                colorInt = ContextCompat.getColor(context, tint);
            } catch (Resources.NotFoundException nfe) {
                // not a color resource: the value is used as the color itself
                colorInt = tint;
            }
        }
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                resolveDrawable(context, drawables[0], 0, colorInt != 0 ? colorInt : 0),
                resolveDrawable(context, drawables[1], 0, colorInt != 0 ? colorInt : 0),
                resolveDrawable(context, drawables[2], newRes, colorInt != 0 ? colorInt : 0),
                resolveDrawable(context, drawables[3], 0, colorInt != 0 ? colorInt : 0));
    }

    /**
     * The text comes from a CharSequence argument, else a nonzero Integer string resource, else
     * the view's current text. The icon is appended after formatting.
     */
    public static void setTextWithArgs(TextView textView,
                                       Object argTextResOrAnyText,
                                       Object[] textFormatArgs,
                                       int newRes,
                                       int tintColor,
                                       int tintColorAttr) {
        Resources resources = textView.getResources();
        // An Integer 0 counts as no resource and falls through to the view's current text, and so
        // do null and any other type.
        CharSequence textResOrTextText = argTextResOrAnyText instanceof CharSequence
                ? (CharSequence) argTextResOrAnyText
                : argTextResOrAnyText instanceof Integer && !CommonUtils.equalsSafe(0, argTextResOrAnyText)
                ? resources.getText((Integer) argTextResOrAnyText)
                : textView.getText();

        Context context = textView.getContext();

        // The color is resolved the same way as in setCompoundDrawables: the theme attribute
        // first, then tintColor.
        int tint = tintColorAttr != 0 ? AppUtils.resolveThemeAttrResId(context, tintColorAttr) : tintColor;
        int colorInt = 0;
        if(tint != 0) {
            try {
                colorInt = ContextCompat.getColor(context, tint);
            } catch (Resources.NotFoundException nfe) {
                // not a color resource: the value is used as the color itself
                colorInt = tint;
            }
        }

        // Only a String instance is formatted. Styled text, such as a Spanned returned by getText,
        // is shown without applying the arguments.
        if(textFormatArgs != null && textResOrTextText instanceof String) {
            textResOrTextText = formatString((String) textResOrTextText, textFormatArgs, resources);
        }

        // The icon is tinted with colorInt, then attached after the text by
        // TrailingImageSpan.withTrailingIcon, which is given the view's paint.
        if(newRes != 0) {
            Drawable right = ContextCompat.getDrawable(context, newRes);
            DrawableUtils.tintDrawable(right, colorInt);
            textResOrTextText = TrailingImageSpan.withTrailingIcon(textResOrTextText, right, textView.getPaint());
        }

        // TextUtils.equals compares the characters, and setText is skipped when they match the
        // current text.
        if(!TextUtils.equals(textResOrTextText, textView.getText())) {
            textView.setText(textResOrTextText);
        }
    }

    /**
     * Builds the text from a caption and a URL. With no caption, the URL line from
     * R.string.format_link_url stands alone. With both, the result is the caption, a blank line,
     * then the URL line. With no URL, the caption is used as is. Linkify.ALL then links web
     * addresses, emails, phone numbers and map addresses found in the result.
     */
    public static void setTextWithLinks(TextView textView,
                                       String textLink,
                                       String url) {

        Context context = textView.getContext();
        String text = textLink;
        if(CommonUtils.isNullOrEmpty(textLink) && CommonUtils.isNotNullOrEmpty(url)) {
            text = context.getString(R.string.format_link_url, url);
        } else if (CommonUtils.isNotNullOrEmpty(url)) {
            text = String.format("%s \n\n %s",
                    textLink, context.getString(R.string.format_link_url, url));
        }

        textView.setText(text);
        // The text is read back from the view because TextView stores a null text as empty, and
        // Linkify is skipped for empty text.
        if(CommonUtils.isNotNullOrEmpty(textView.getText().toString())) {
            Linkify.addLinks(textView, Linkify.ALL);
        }
    }


    /**
     * The url argument is taken as HTML and converted by AppUtils.htmlToSpanned. isHtml only
     * decides whether LinkMovementMethod is installed, which makes the resulting links respond to
     * taps.
     */
    public static void setLinkedText(TextView textView,
                                     String url,
                                     boolean isHtml) {
        Resources resources = textView.getResources();
        if(isHtml) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(AppUtils.htmlToSpanned(url));
    }

    public static void setOnScrollListener(NestedScrollView nestedScrollView,
                                           NestedScrollView.OnScrollChangeListener onScrollListener) {
        nestedScrollView.setOnScrollChangeListener(onScrollListener);
    }

    /**
     * A GridSpanSizeLookup is installed only on a GridLayoutManager that does not already have
     * one, so repeated binds keep the first instance. Other layout managers are left alone.
     */
    public static void applySpanSizeLookup(RecyclerView recyclerView)
    {
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (!(gridLayoutManager.getSpanSizeLookup() instanceof GridSpanSizeLookup)) {
                gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(recyclerView, CommonUtils.unboxOrTrue(Boolean.TRUE)));
            }
        }
    }

    /**
     * The decoration is stored under the R.id.spacing_decoration tag, so only the first call adds
     * one, and later calls with a different space keep the first spacing. The float is truncated,
     * so 8.9 becomes 8.
     */
    public static void addSpacingDecoration(RecyclerView recyclerView, float space)
    {
        if (recyclerView.getTag(R.id.spacing_decoration) == null) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(recyclerView.getContext(), (int) space);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setTag(R.id.spacing_decoration, decoration);
        }
    }

    /**
     * The adapter is swapped only when a different instance is given. With snap on, a
     * LinearSnapHelper is attached when there is no layout manager or no view to snap to. The
     * fling listener is cleared first because attachToRecyclerView throws IllegalStateException
     * when one is already set.
     */
    public static void setAdapterWithSnap(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean snap) {
        if(recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }

        if (snap) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            SnapHelper snapHelper = new LinearSnapHelper();
            if (layoutManager == null || snapHelper.findSnapView(layoutManager) == null) {
                recyclerView.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(recyclerView);
            }
        }
    }

    /**
     * RecyclerView keeps every added scroll listener in a list, so binding the same listener twice
     * makes it fire twice.
     */
    public static void addListener(RecyclerView recyclerView, EndlessScrollListener onEndlessScrollListener) {
        recyclerView.addOnScrollListener(onEndlessScrollListener);
    }

    /**
     * A null position leaves the current scroll unchanged.
     */
    public static void scrollToPosition(RecyclerView recyclerView, Integer position)
    {
        if (position != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * A non-null PremiumState is checked first: premium hides the ad and returns, and anything
     * else shows it. Then, when isLoad is true, BaseApplication.isPremium() is checked again,
     * which either hides the view or loads an AdHelper request and sets its listener. For example,
     * a null profile with isLoad false changes nothing, while a non-premium profile with isLoad
     * true shows the view and requests an ad.
     */
    public static void setAdVisibility(AdView view,
                                       boolean isLoad,
                                       PremiumState userProfile) {
        if (userProfile != null) {
            if (userProfile.isPremium) {
                view.setVisibility(View.GONE);
                return;
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        if (isLoad) {
            if (BaseApplication.isPremium()) {
                view.setVisibility(View.GONE);
                return;
            } else {
                view.loadAd(AdHelper.createAdRequest());
                view.setAdListener(AdHelper.createAdListener(view));
            }
        }
    }

    /**
     * A hintRes of 0 leaves s null, formatString returns it unchanged, and setHint receives null.
     */
    public static void setHintFormatted(TextInputLayout inputLayout,
                                        int hintRes,
                                        Object[] argFormatArgs) {
        Resources resources = inputLayout.getResources();
        String s = null;
        if (hintRes != 0) {
            s = resources.getString(hintRes);
        }
        s = formatString(s, argFormatArgs, resources);
        inputLayout.setHint(s);
    }

    /**
     * A null list keeps the color the view already uses.
     */
    public static void setNavigationColors(BottomNavigationView bottomNavigationView,
                                           ColorStateList navigationItemIconTint,
                                           ColorStateList navigationItemTextColor) {

        if (navigationItemIconTint != null) {
            bottomNavigationView.setItemIconTintList(navigationItemIconTint);
        }

        if (navigationItemTextColor != null) {
            bottomNavigationView.setItemTextColor(navigationItemTextColor);
        }
    }

    /**
     * tintColor is an ARGB color and not a resource id, since ColorStateList.valueOf takes it
     * directly. The update is skipped when the current default color already matches.
     */
    public static void setBackgroundTint(FloatingActionButton button,
                                         int tintColor) {
        if (button.getBackgroundTintList() != null
                && button.getBackgroundTintList().getDefaultColor() == tintColor) {
            return;
        }
        button.setBackgroundTintList(ColorStateList.valueOf(tintColor));
    }

    /**
     * A non-premium user sees the R.id.menuItems group. A premium user sees it only when
     * hasYearlyPremium() is false. A null profile or a null view changes nothing.
     */
    public static void setMenuVisibility(NavigationView view,
                                         PremiumState userProfile) {
        if (userProfile == null) {
            return;
        }

        boolean isVisible = true;

        if (userProfile.isPremium) {
            isVisible = !userProfile.hasYearlyPremium();
        }

        if (view != null) {
            Menu menu = view.getMenu();
            if (menu != null) {
                menu.setGroupVisible(R.id.menuItems, isVisible);
            }
        }
    }

    /**
     * An errorRes of 0 passes null to setError, which clears the error shown under the field.
     */
    public static void setErrorRes(TextInputLayout view, int errorRes) {
        Resources resources = view.getResources();
        String errorMessage = null;
        if (errorRes != 0) {
            errorMessage = resources.getString(errorRes);
        }
        view.setError(errorMessage);
    }

    /**
     * All three values are set on every call, whatever they are.
     */
    public static void setupSparkView(SparkView sparkView,
                                      SparkAdapter adapter,
                                      SparkAnimatorFactory animatorFactory,
                                      SparkView.OnScrubListener onScrubListener) {
        sparkView.setAdapter(adapter);
        sparkView.setSparkAnimator(animatorFactory);
        sparkView.setScrubListener(onScrubListener);
    }

    /**
     * A null color keeps the chart's current color for that line.
     */
    public static void setSparkColors(SparkView sparkView,
                                      Integer lineColor,
                                      Integer scrubLineColor) {

        if (lineColor != null) {
            sparkView.setLineColor(lineColor);
        }

        if (scrubLineColor != null) {
            sparkView.setScrubLineColor(scrubLineColor);
        }
    }

    public static void setQrUrl(QRCodeView view,
                                String url) {
        view.setUrl(url);
    }

    /**
     * A drawable id of 0 sets the view's current drawable again instead of clearing it.
     */
    public static void setImageDrawableOrCurrent(ImageView view,
                                                 int drawable) {
        Context context = view.getContext();
        view.setImageDrawable(drawable != 0
                ? ContextCompat.getDrawable(context, drawable)
                : view.getDrawable());
    }

    /**
     * A nonzero attribute is resolved through AppUtils.resolveThemeAttrResId and takes precedence
     * over argColor. Either value must be a color resource id, because it goes through
     * ContextCompat.getColor. When both are 0, the text color is left unchanged.
     */
    public static void setTextColorFromAttr(TextView textView,
                                            int argColor,
                                            int textColorAttr) {
        Context context = textView.getContext();
        if (context != null) {
            int colorInt = 0;
            colorInt = textColorAttr != 0 ? AppUtils.resolveThemeAttrResId(context, textColorAttr) : argColor;
            if (colorInt != 0) {
                textView.setTextColor(ContextCompat.getColor(context, colorInt));
            }
        }
    }

    public static void disableNestedScrolling(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * With the color-change preference on, layer 0 is pushed down by half the view's current
     * height, so it covers only the lower half, and then fades in through alpha 0 to 255. For
     * example, a 200px view gets a top inset of 100. The height is read at call time, so a view
     * not yet laid out gives 0 and the layer covers all of it. Otherwise the foreground is
     * removed.
     */
    public static void setForegroundLayers(ForegroundImageView imageView,
                                           LayerDrawable layer) {
        Context context = imageView.getContext();
        if (layer != null && AppPreferences.isChangeColor(context)) {
            int height = imageView.getHeight() / 2;
            // setLayerGravity and setLayerInsetTop exist from API 23, so older versions set all
            // four insets in one call with the same top value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layer.setLayerGravity(0, Gravity.FILL);
                layer.setLayerInsetTop(0, height);
            } else {
                layer.setLayerInset(0, 0, height, 0, 0);
            }
            imageView.setForeground(layer);
            ObjectAnimator.ofInt(layer, "alpha", 0, 255).start();
        } else {
            imageView.setForeground(null);
        }
    }

    public static void setComparisonPositive(TextViewForComparison textViewForComparison,
                                             boolean isPositive) {
        if (textViewForComparison != null) {
            textViewForComparison.setPositive(isPositive);
        }
    }
}
