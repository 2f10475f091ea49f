/*
 * Extends the AppCompat alert dialog builder so that title, icon and multi-choice settings are
 * recorded in fields as they pass through to the base builder. create() registers a show listener
 * that calls applyCustomLayout, because the title panel, message and buttons exist only once the
 * dialog is shown. There, if a title or custom title was set, the standard title view is replaced
 * by an inflated header holding the title, an optional header image and an optional tinted,
 * animated icon. The three button colors are applied on each show, whether or not the header is
 * swapped.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.DialogTitle;
import androidx.core.content.ContextCompat;

import com.cyretra.ytb.R;

public final class AlertDialogBuilder extends AlertDialog.Builder {
    private int spacing = -1;
    private boolean customTitleEnabled = false;
    private boolean hideMessage;
    private CharSequence title;
    private Drawable headerDrawable;
    private Drawable iconDrawable;
    /**
     * -1 means no title resource; applyCustomLayout then falls back to the recorded title text.
     */
    private int titleResId = -1;
    /**
     * -1 with no headerDrawable makes the header background the theme accent color instead of an
     * image.
     */
    private int headerResId = -1;
    /**
     * -1 leaves the top panel's bottom margin as the layout defines it.
     */
    private int bottomMargin = -1;
    /**
     * -1 means no icon resource; an icon drawable, when recorded, takes precedence in the header.
     */
    private int iconResId = -1;
    /**
     * Color resource used to tint the header icon; android.R.color.transparent turns tinting off.
     */
    private int iconTint = android.R.color.white;

    /**
     * Color resource ids for the dialog buttons; 0 leaves a button's text color untouched, see
     * applyButtonColor.
     */
    private int positiveColor;
    private int neutralColor;
    private int negativeColor;

    @Override
    public final AlertDialog.Builder setTitle(int titleId) {
        // Each title setter overwrites the flag, so the last call decides: setTitle(0) disables
        // the header swap even after an earlier non-empty title.
        customTitleEnabled = titleId != 0;
        titleResId = titleId;
        return super.setTitle(titleId);
    }

    @Override
    public final AlertDialog.Builder setIcon(Drawable icon) {
        iconDrawable = icon;
        return super.setIcon(icon);
    }

    @Override
    public final AlertDialog.Builder setCustomTitle(View customTitleView) {
        // A null custom title view also turns the header swap off.
        customTitleEnabled = customTitleView != null;
        return super.setCustomTitle(customTitleView);
    }

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence titleChars) {
        // Null or empty text disables the header swap; titleResId is left as it is.
        customTitleEnabled = !TextUtils.isEmpty(titleChars);
        title = titleChars;
        return super.setTitle(titleChars);
    }

    @Override
    public final AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        // A dialog with multi-choice items gets its message view hidden when the header is built.
        hideMessage = true;
        return super.setMultiChoiceItems(items, checkedItems, listener);
    }

    // Replaces the default title panel with the custom header layout once the dialog is shown
    private void applyCustomLayout(AlertDialog dialog, DialogInterface dialogInterface) {
        if (customTitleEnabled) {
            // If the title panel is not found, the header step is skipped and only the buttons are
            // recolored.
            ViewGroup topPanel = (ViewGroup) dialog.findViewById(2131427920);
            if (topPanel != null) {
                if (bottomMargin != -1) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topPanel.getLayoutParams();
                    layoutParams.bottomMargin = bottomMargin;
                    topPanel.setLayoutParams(layoutParams);
                }
                // The existing title child is removed before the new header is inserted at index
                // 0.
                topPanel.removeView(topPanel.findViewById(2131427914));

                LayoutInflater inflater = dialog.getLayoutInflater();
                // Inflating with topPanel as parent but without attaching gives the view the
                // panel's layout params; it is added explicitly further down.
                View customView = inflater.inflate(2131623985, topPanel, false);

                if (customView != null) {
                    DialogTitle dialogTitle = (DialogTitle) customView.findViewById(2131427419);
                    if (dialogTitle != null) {
                        // The message view is looked up in the panel, not the header; when it or
                        // the header's title view is missing, the header is still inserted but
                        // left unfilled.
                        View message = topPanel.findViewById(2131427912);
                        if (message != null) {
                            // A recorded resource id wins over text: setTitle(id) followed by
                            // setTitle("text") still shows the resource string.
                            if (titleResId != -1) {
                                dialogTitle.setText(titleResId);
                            } else if (title != null) {
                                dialogTitle.setText(title);
                            }
                            dialogTitle.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

                            ImageView customTitleView = (ImageView) customView.findViewById(2131427913);
                            if (customTitleView != null) {
                                // Header precedence is a drawable, then the theme accent color
                                // when no resource is set, else the resource image; the
                                // transparent background lets an image show through.
                                if (headerDrawable != null) {
                                    customTitleView.setImageDrawable(headerDrawable);
                                    customView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                                } else if (headerResId == -1) {
                                    customView.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), R.attr.colorAccent));
                                } else {
                                    customTitleView.setImageResource(headerResId);
                                    customView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                                }
                            }
                            if (hideMessage) {
                                message.setVisibility(View.GONE);
                            } else {
                                message.setVisibility(View.VISIBLE);
                            }
                            // The icon view is filled only if an icon drawable or resource was
                            // recorded, with the drawable preferred over the resource.
                            if (!(iconDrawable == null && iconResId == -1)) {
                                ImageView customIconView = (ImageView) customView.findViewById(android.R.id.icon);
                                if (customIconView != null) {
                                    if (iconDrawable != null) {
                                        customIconView.setImageDrawable(iconDrawable);
                                    } else if (iconResId != -1) {
                                        customIconView.setImageResource(iconResId);
                                    }
                                    customIconView.setVisibility(View.VISIBLE);
                                    // The tint goes onto whatever drawable is now in the view;
                                    // mutate() gives it its own state so other users of the same
                                    // drawable are not tinted.
                                    if (iconTint != android.R.color.transparent) {
                                        Drawable iconDrawable = customIconView.getDrawable();
                                        int tintColor = ContextCompat.getColor(getContext(), iconTint);
                                        if (iconDrawable != null) {
                                            iconDrawable = DrawableUtils.tintDrawable(iconDrawable.mutate(), tintColor);
                                            customIconView.setImageDrawable(iconDrawable);
                                        }
                                    }
                                    // The scale-in animation runs each time the dialog is shown,
                                    // since this method runs from the show listener.
                                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
                                    customIconView.startAnimation(animation);
                                }
                            }
                        }
                    }
                    topPanel.addView(customView, 0);
                }
            }
        }
        // Runs regardless of customTitleEnabled or whether the panel was found.
        applyButtonColor(dialog, DialogInterface.BUTTON_POSITIVE, positiveColor);
        applyButtonColor(dialog, DialogInterface.BUTTON_NEGATIVE, negativeColor);
        applyButtonColor(dialog, DialogInterface.BUTTON_NEUTRAL, neutralColor);
    }

    private void applyButtonColor(AlertDialog dialog, int whichButton, int color) {
        // 0 means no color chosen; otherwise color is a resource id resolved through
        // ContextCompat, and a missing button is skipped.
        if (color != 0) {
            Button dialogButton = dialog.getButton(whichButton);
            if (dialogButton != null) {
                dialogButton.setTextColor(ContextCompat.getColor(getContext(), color));
            }
        }
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        // The listener fires on each show, so the header build and button coloring repeat every
        // time the dialog is displayed.
        dialog.setOnShowListener(dialogInterface -> {
            applyCustomLayout(dialog, dialogInterface);
        });
        return dialog;
    }

    @Override
    public final AlertDialog.Builder setIcon(int iconResId) {
        // Recorded for the header icon; a drawable set through setIcon(Drawable) still takes
        // precedence.
        this.iconResId = iconResId;
        return super.setIcon(iconResId);
    }
}
