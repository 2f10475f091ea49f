/*
 * Binds each entry of the owning fragment's colors array to a swatch row and forwards taps to a
 * listener. Item count and colors are read from the fragment on every call, so the adapter keeps
 * no copy of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.R;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {

    private ColorPickerFragment owner;
    private OnColorSelectedListener listener;

    ColorSwatchAdapter(ColorPickerFragment owner, OnColorSelectedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new SwatchViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The color is captured at each bind, so a recycled holder's click reports the color of
        // its current position.
        final int color = owner.colors[position];
        SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
        holder.swatch.setBackgroundColor(color);
        holder.clickTarget.setOnClickListener((v) -> notifyColorSelected(color, v));
    }

    @Override
    public final int getItemCount() {
        return owner.colors.length;
    }

    /**
     * With a null listener a tap does nothing.
     */
    private void notifyColorSelected(int color, View caller) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    /**
     * Looks up the swatch and its click target once per inflated row.
     */
    static final class SwatchViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout swatch;
        View clickTarget;

        SwatchViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.colorSwatch);
            clickTarget = itemView.findViewById(R.id.click_target);
        }
    }

    public interface OnColorSelectedListener {

        void onColorSelected(int color);
    }
}
