// Stand-in for the lapism search bar (com.lapism.searchview.widget.SearchView), which no registry
// serves: a logo button and a text field. Focusing the field opens the search, close() ends it;
// typing reports text changes and the keyboard's search/enter key submits the query.
package com.lapism.searchview.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.R;
import com.lapism.searchview.Search;

public class SearchView extends FrameLayout {
    private final LinearLayout content;
    private final ImageButton logo;
    private final EditText editText;
    private RecyclerView recyclerView;
    private Search.OnQueryTextListener queryTextListener;
    private Search.OnOpenCloseListener openCloseListener;
    private Search.OnLogoClickListener logoClickListener;
    private boolean shadow = true;
    private boolean open;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar itself takes the focus ahead of its field, so only a tap on the field opens the search.
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        logo = new ImageButton(context);
        logo.setImageResource(R.drawable.abc_ic_ab_back_material);
        logo.setBackground(null);
        logo.setOnClickListener(v -> {
            if (logoClickListener != null) logoClickListener.onLogoClick();
        });
        editText = new EditText(context);
        editText.setId(R.id.searchEditText);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) open();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || enter) && queryTextListener != null) {
                return queryTextListener.onQueryTextSubmit(editText.getText());
            }
            return false;
        });
        bar.addView(logo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        updateShadow();
    }

    /**
     * Suggestions shown under the field while the search is open; null shows none.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            if (recyclerView != null) content.removeView(recyclerView);
            recyclerView = null;
            return;
        }
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            content.addView(recyclerView);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(open ? VISIBLE : GONE);
    }

    public void setOnQueryTextListener(Search.OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnOpenCloseListener(Search.OnOpenCloseListener listener) {
        openCloseListener = listener;
    }

    public void setOnLogoClickListener(Search.OnLogoClickListener listener) {
        logoClickListener = listener;
    }

    public CharSequence getQuery() {
        return editText.getText();
    }

    /**
     * Opening only changes the state, the shadow and the suggestions' visibility, then notifies;
     * lapism's SearchView also animates the bar, which this stub does not.
     */
    public void open() {
        if (open) return;
        open = true;
        updateShadow();
        if (recyclerView != null) recyclerView.setVisibility(VISIBLE);
        if (openCloseListener != null) openCloseListener.onOpen();
    }

    /**
     * Clears the text, drops the focus and the keyboard, and reports onClose once.
     */
    public void close() {
        if (!open) return;
        open = false;
        editText.getText().clear();
        editText.clearFocus();
        hideKeyboard();
        updateShadow();
        if (recyclerView != null) recyclerView.setVisibility(GONE);
        if (openCloseListener != null) openCloseListener.onClose();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void updateShadow() {
        // The shadow dims the bar's surroundings while the search is open.
        setBackgroundColor(open && shadow ? 0x33000000 : 0);
    }
}
