/*
 * Asks for one line of text in a dialog and hands it, with the request code given to newInstance,
 * to the attached context, which must implement TextInputListener. Arguments are read in onCreate,
 * the binding is inflated in onCreateDialog, and onCreateView then fills it with the initial text
 * and input type, so it depends on that callback order. Only the OK button reports a value; cancel
 * just closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.cyretra.ytb.R;

import java.text.NumberFormat;
import java.text.ParseException;

public final class TextInputDialogFragment extends AppCompatDialogFragment {

    private String text;
    private int inputType;
    private int requestCode;

    private AutoCompleteBinding binding;
    private Context host;

    /**
     * Packs the initial text, input type and request code into the arguments so they survive
     * recreation.
     */
    public static TextInputDialogFragment newInstance(final String text,
                                                      final int inputType, final int requestCode) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putInt("type", inputType);
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the field's current text, not the initial one.
     */
    private void onOkClicked(DialogInterface dialog, int which) {
        ((TextInputListener) host).onTextInput(binding.autoCompleteView.getText().toString(), requestCode);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (AutoCompleteBinding) DataBindingUtil.inflate(
                LayoutInflater.from(host),
                R.layout.edit_text_dialog, null, false);

        return new AlertDialog.Builder(host)
                .setView(binding.container)
                .setPositiveButton(android.R.string.ok, this::onOkClicked)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If onCreateDialog has not built the binding, nothing is filled in.
        if (binding != null) {
            binding.autoCompleteView.setInputType(inputType);
            // Numeric text is parsed from its locale format into a plain value; for example,
            // "1,234" becomes 1234 in an English locale, and text that fails to parse is shown
            // unchanged.
            if (inputType == InputType.TYPE_CLASS_NUMBER) {
                try {
                    NumberFormat nf = NumberFormat.getInstance();
                    Number number = nf.parse(text);
                    binding.autoCompleteView.setText(number.toString());
                } catch (ParseException e) {
                    binding.autoCompleteView.setText(text);
                }
                binding.autoCompleteView.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(18)
                });
            } else {
                binding.autoCompleteView.setText(text);
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        this.host = context;
        // Checked once at attach, so the cast in onOkClicked cannot fail later.
        if (!(host instanceof TextInputListener)) {
            throw new ClassCastException(context.toString() + " must implement TextWatcher");
        }
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extract text and input type from arguments
        Bundle args = getArguments();
        if (args != null) {
            this.text = args.getString("text");
            this.inputType = args.getInt("type");
            this.requestCode = args.getInt("requestCode");
        }
        // A retained fragment is not recreated, so onCreate and its argument reading run once per
        // instance.
        setRetainInstance(true);
    }

    @Override
    public final void onDetach() {
        this.host = null;
        super.onDetach();
    }

    public interface TextInputListener {

        void onTextInput(String text, int requestCode);
    }
}
