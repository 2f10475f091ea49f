/*
 * Keeps a color picker, a preview panel and a hex text field in step. Dragging the picker updates
 * the panel and rewrites the hex text, and typing a parseable color updates the panel and moves
 * the picker. The suppressTextChange flag stops the programmatic text update from being parsed
 * back into the picker.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cyretra.ytb.R;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

public final class ColorPickerDialog extends AlertDialog implements ColorPickerView.OnColorChangedListener {

    public ColorPickerView colorPicker;
    private ColorPanelView colorPanel;
    private EditText hexInput;
    private boolean suppressTextChange;

    public ColorPickerDialog(Context context, int color) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            window.setFormat(PixelFormat.RGBA_8888);
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_color_picker, null);
        setView(view);

        // Instantiate the ColorPickerView
        colorPicker = view.findViewById(R.id.color_picker);

        // Instantiate the ColorPanelView
        colorPanel = view.findViewById(R.id.color_panel);

        // Instantiate the hexInput
        hexInput = view.findViewById(R.id.hex);

        // Init the colorPicker
        colorPicker.setOnColorChangedListener(this);
        // Set after the change listener is registered and before the text watcher is added, so any
        // onColorChanged this triggers fills the panel and hex field without the watcher reacting.
        colorPicker.setColor(color, true);

        hexInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // True only around the setText in onColorChanged; that change is skipped here
                    // and the flag cleared.
                    if (suppressTextChange) {
                        suppressTextChange = false;
                        return;
                    }

                    String hex = editable.toString();
                    // Incomplete input such as #12 makes parseColor throw and is ignored, so the
                    // picker moves only once the text is a complete color.
                    int newColor = Color.parseColor(hex);
                    colorPanel.setColor(newColor);
                    colorPicker.setColor(newColor, false);
                } catch (Exception e) {
                    // Ignore this exception
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty
            }
        });
    }

    @Override
    public void onColorChanged(int color) {
        colorPanel.setColor(color);
        suppressTextChange = true;
        // Masking drops the alpha byte, so the field always shows six hex digits; for example
        // 0x80FF8800 is written as #FF8800, which parses back as opaque.
        hexInput.setText(String.format("#%06X", (0xFFFFFF & color)));
        // Cleared again in case setText did not reach the watcher, so the next user edit is not
        // skipped.
        suppressTextChange = false;
    }
}
