// Stand-in for the listener holder of the lapism SearchView library (com.lapism.searchview.Search),
// which no registry serves. Only the listeners the app uses.
package com.lapism.searchview;

public interface Search {

    interface OnQueryTextListener {
        boolean onQueryTextSubmit(CharSequence query);

        void onQueryTextChange(CharSequence newText);
    }

    interface OnOpenCloseListener {
        void onOpen();

        void onClose();
    }

    interface OnLogoClickListener {
        void onLogoClick();
    }
}
