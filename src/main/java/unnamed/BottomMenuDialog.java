/*
 * Bottom-sheet menu that lays out one row per item and reports a tapped row's id to a listener.
 * The Builder collects items in order, and newInstance puts them in the argument bundle under
 * "items"; onCreate copies the arguments, and onCreateDialog takes the items out of that copy,
 * builds an icon-and-text row for each one tagged with its item id, and registers a callback that
 * dismisses the dialog when the sheet is hidden. onClick reads the tag, passes the id and the
 * copied arguments to listener, then dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.cyretra.ytb.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class BottomMenuDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Assigned by the caller; onClick calls it without a null check, so it must be set before any
     * row can be tapped.
     */
    public MenuItemListener listener;
    private float textSize;
    private List<BottomMenuItem> items;
    /**
     * Copy of the fragment arguments made in onCreate; it is what the listener receives, without
     * the "items" entry.
     */
    private Bundle arguments;
    /**
     * Theme colors resolved in onCreateDialog; they stay 0 if the context is null at that point.
     */
    private int primaryTextColor;
    private int iconTint;
    private LinearLayout container;

    // Dismisses the dialog once the sheet reaches the hidden state (5)
    private BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public final void onStateChanged(View bottomSheet, int newState) {
            if (newState == 5) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public final void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public static BottomMenuDialog newInstance(Bundle args, ArrayList<BottomMenuItem> items) {
        BottomMenuDialog fragment = new BottomMenuDialog();
        // Only a list that passes CommonUtils.isNotEmpty is stored; otherwise the "items" key
        // stays absent and the sheet is built with no rows.
        if (CommonUtils.isNotEmpty(items)) {
            // This writes into the caller's bundle, which for the Builder is its own arguments
            // bundle.
            args.putParcelableArrayList("items", items);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == null) return;
        Object tag = v.getTag();
        // Rows carry their item id as an Integer tag; a view without one dismisses the sheet
        // without notifying the listener.
        if (tag instanceof Integer) {
            int itemId = (Integer) tag;
            listener.onBottomMenuItemClicked(itemId, arguments);
        }
        // The state-loss variant avoids an exception when the tap lands after the fragment's state
        // has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Context context = getContext();
        // Removing the entry from the copy keeps the item list out of the bundle handed to the
        // listener.
        if (arguments.containsKey("items")) {
            items = arguments.getParcelableArrayList("items");
            arguments.remove("items");
        }
        // getDimension returns pixels, which is why the text size is later set with unit 0,
        // meaning pixels.
        textSize = getActivity().getResources().getDimension(2131165376);
        if (context != null) {
            primaryTextColor = ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary);
            iconTint = ThemeUtils.getThemeColor(context, R.attr.colorOnSurface);
        }
        container = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, so rows stack top to bottom in Builder order.
        container.setOrientation(1);
        dialog.setContentView(container);
        // Hook into the bottom sheet behavior of the surrounding coordinator layout
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) container.getParent()).getLayoutParams();
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) layoutParams.getBehavior()).addBottomSheetCallback(behaviorCallback);
        }
        if (CommonUtils.isNotEmpty(items)) {
            LinearLayout.LayoutParams itemParams;
            for (int i = 0; i < items.size(); i++) {
                BottomMenuItem menuItem = items.get(i);
                int itemId = menuItem.itemId;
                int iconRes = menuItem.iconRes;
                String title = menuItem.title;
                boolean tinted = menuItem.tinted;
                Context itemContext = getContext();
                // A row is skipped when the context is null, so the row count can fall short of
                // the item count.
                if (itemContext != null) {
                    LinearLayout itemLayout = new LinearLayout(itemContext);
                    // 0 is LinearLayout.HORIZONTAL: icon first, then title.
                    itemLayout.setOrientation(0);
                    int padding = getActivity().getResources().getDimensionPixelSize(2131165563);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
                    AppCompatImageView iconView = new AppCompatImageView(itemContext);
                    iconView.setImageDrawable(drawable);
                    // Items made by the public constructor are always tinted; only a parcel can
                    // carry false.
                    if (tinted) {
                        iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }
                    // -2 is WRAP_CONTENT and gravity 16 is Gravity.CENTER_VERTICAL, centering the
                    // icon in the row.
                    itemParams = new LinearLayout.LayoutParams(-2, -2);
                    itemParams.gravity = 16;
                    itemLayout.addView(iconView, itemParams);
                    TextView textView = new TextView(itemContext);
                    textView.setText(title);
                    textView.setTextColor(primaryTextColor);
                    textView.setTextSize(0, textSize);
                    textView.setGravity(16);
                    // -1 is MATCH_PARENT, so the title fills the rest of the row, with the padding
                    // value used as margin on both sides.
                    itemParams = new LinearLayout.LayoutParams(-1, -1);
                    itemParams.gravity = 16;
                    itemParams.rightMargin = padding;
                    itemParams.leftMargin = padding;
                    itemLayout.addView(textView, itemParams);
                    itemLayout.setBackgroundColor(ContextCompat.getColor(itemContext, android.R.color.transparent));
                    // View.setForeground exists only from API 23, so older devices get no
                    // foreground drawable.
                    if (Build.VERSION.SDK_INT >= 23) {
                        itemLayout.setForeground(ThemeUtils.getThemeDrawable(itemContext));
                    }
                    TypedValue typedValue = new TypedValue();
                    // When the theme does not resolve the attribute, the row has no minimum height
                    // beyond its padding and content.
                    if (itemContext.getTheme().resolveAttribute(R.attr.listPreferredItemHeightSmall, typedValue, true)) {
                        itemLayout.setMinimumHeight((int) typedValue.getDimension(getActivity().getResources().getDisplayMetrics()));
                    }
                    itemLayout.setTag(itemId);
                    itemLayout.setPadding(padding, padding, padding, padding);
                    itemLayout.setOnClickListener(this);
                    container.addView(itemLayout);
                }
            }
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied here so onCreateDialog can read and strip the items while the fragment's own
        // arguments keep them for recreation.
        arguments = new Bundle(getArguments());
    }

    /**
     * Parcelable form of one menu row; writeToParcel and the Parcel constructor must handle title,
     * iconRes, itemId and tinted in the same order.
     */
    static final class BottomMenuItem implements Parcelable {
        public static final Creator<BottomMenuItem> CREATOR = new Creator<BottomMenuItem>() {
            @Override
            public final BottomMenuItem createFromParcel(Parcel source) {
                return new BottomMenuItem(source);
            }

            @Override
            public final BottomMenuItem[] newArray(int size) {
                return new BottomMenuItem[size];
            }
        };
        int iconRes;
        int itemId;
        String title;
        boolean tinted;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(iconRes);
            dest.writeInt(itemId);
            // The boolean travels as an int: 1 for true, 0 for false.
            dest.writeInt(tinted ? 1 : 0);
        }

        public BottomMenuItem(String title, int iconRes, int id) {
            this.title = title;
            this.iconRes = iconRes;
            this.itemId = id;
            this.tinted = true;
        }

        protected BottomMenuItem(Parcel in) {
            this.title = in.readString();
            this.iconRes = in.readInt();
            this.itemId = in.readInt();
            this.tinted = in.readInt() == 1;
        }
    }

    public interface MenuItemListener {
        void onBottomMenuItemClicked(int id, Bundle bundle);
    }

    /**
     * Collects items in insertion order, which becomes the row order; build hands its own bundle
     * to newInstance, which adds the list to it.
     */
    public static final class Builder {
        private final ArrayList<BottomMenuItem> items;
        private final Bundle arguments;

        public final Builder addItem(int id, int iconRes, String title) {
            this.items.add(new BottomMenuItem(title, iconRes, id));
            return this;
        }

        public final BottomMenuDialog build() {
            return BottomMenuDialog.newInstance(this.arguments, this.items);
        }

        public Builder() {
            this.items = new ArrayList();
            this.arguments = new Bundle();
        }
    }
}
