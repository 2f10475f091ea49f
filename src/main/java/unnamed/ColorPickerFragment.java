/*
 * Shows color swatches from one of three sources chosen by the "type" argument: recently picked
 * colors kept in shared preferences, or one of two color array resources. ColorSwatchAdapter reads
 * the colors array on each call, so it is filled before the adapter is set. Picking a swatch moves
 * that color to the front of the history and returns it to the hosting activity as the "color"
 * extra with RESULT_OK, then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.R;

import com.cyretra.ytb.BaseApplication;

import java.util.ArrayList;

public final class ColorPickerFragment extends Fragment {

    public enum ColorSource {
        RECENT,
        BASIC,
        ALL
    }

    private View rootView;
    /**
     * Starts empty so the list shows nothing when the type argument is missing.
     */
    int[] colors = new int[0];

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_colors, container, false);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Captured once; the click lambda uses it later, and if it is null the pick is still
        // recorded but nothing is returned.
        FragmentActivity host = getActivity();

        ColorSource type = null;
        if (args != null) {
            type = (ColorSource) args.getSerializable("type");
        }

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        if (type != null) {
            switch (type) {
                case RECENT: {
                    ArrayList<Integer> list = loadColorHistory(requireContext());
                    colors = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        colors[i] = list.get(i);
                    }
                    break;
                }

                case BASIC: {
                    TypedArray ta = getContext().getResources().obtainTypedArray(R.array.basic_colors);
                    colors = new int[ta.length()];
                    for (int i = 0; i < ta.length(); i++) {
                        // Entries left undefined in the resource fall back to opaque black.
                        colors[i] = ta.getColor(i, 0xFF000000);
                    }
                    ta.recycle();
                    break;
                }

                case ALL: {
                    TypedArray ta = getContext().getResources().obtainTypedArray(R.array.all_colors);
                    colors = new int[ta.length()];
                    for (int i = 0; i < ta.length(); i++) {
                        colors[i] = ta.getColor(i, 0xFF000000);
                    }
                    ta.recycle();
                    break;
                }
            }
        }

        recyclerView.setAdapter(
                new ColorSwatchAdapter(this, (color) -> {
                    onColorPicked(host, color);
                })
        );

        // A span count of 1 puts one swatch per row.
        int number = 1;

        GridLayoutManager mgr = new GridLayoutManager(getContext(), number);

        // Add equivalent spacing around the items
        int space = getContext().getResources().getDimensionPixelOffset(R.dimen.space_margin_small);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));

        recyclerView.setLayoutManager(mgr);
    }

    @Override
    public final View getView() {
        return this.rootView;
    }

    private void onColorPicked(FragmentActivity host, int color) {
        addToColorHistory(requireContext(), color);
        Intent intent = new Intent();
        intent.putExtra("color", color);
        if (host != null) {
            host.setResult(Activity.RESULT_OK, intent);
            host.finish();
        }
    }

    /**
     * History is a comma-separated list of decimal ARGB ints, newest first; for example opaque red
     * is stored as -65536. An empty or missing value gives an empty list, and a non-numeric entry
     * makes parseInt throw.
     */
    private static ArrayList<Integer> loadColorHistory(Context context) {
        String colorsString = BaseApplication.fromContext(context)
                .getAppComponent()
                .getPrefsHelper()
                .getString2("colorHistory", "sp_prefs", "");
        ArrayList<Integer> colors = new ArrayList<>();
        if (!TextUtils.isEmpty(colorsString)) {
            String[] split = colorsString.split(",");
            for (String s : split) {
                colors.add(Integer.parseInt(s));
            }
        }
        return colors;
    }

    public static void addToColorHistory(Context context, Integer color) {
        ArrayList<Integer> colors = loadColorHistory(context);
        // Because color is boxed, remove drops an equal value rather than an index, so a re-picked
        // color moves to the front instead of repeating; for example, picking 2 from history 1,2,3
        // gives 2,1,3.
        colors.remove(color);
        colors.add(0, color);

        StringBuilder buffer = new StringBuilder();
        // Joins with commas and no trailing separator, matching the split in loadColorHistory.
        for (int i = 0; i < colors.size(); i++) {
            buffer.append(colors.get(i).toString());
            if (i != colors.size() - 1) {
                buffer.append(",");
            }
        }

        PrefsHelper prefsHelper = BaseApplication.fromContext(context)
                .getAppComponent()
                .getPrefsHelper();
        // Writes the "sp_prefs" file and "colorHistory" key that loadColorHistory reads, with mode
        // 0 (private); apply saves in the background.
        SharedPreferences.Editor editor = prefsHelper.context.getSharedPreferences("sp_prefs", 0).edit();
        editor.putString("colorHistory", buffer.toString());
        editor.apply();
    }
}
