/*
 * Shows license entries in a list. onCreate parses the licenses.json asset with Gson into a
 * LicensesResponse. It then hands that response's dependencies list to a LicensesAdapter on the
 * binding's recycler view. The overrides give the MvpActivity base the layout, the titled toolbar,
 * presenter injection and the screen name.
 */
package com.cyretra.ytb.ui.licenses;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import unnamed.BaseToolbarRecyclerBinding;
import unnamed.LicenseEntry;
import unnamed.LicensesAdapter;
import unnamed.LicensesPresenter;
import unnamed.LicensesResponse;
import unnamed.LicensesView;
import unnamed.LifecycleView;
import unnamed.MvpActivity;

public class LicensesActivity
        extends MvpActivity
        implements LicensesView
{
    /**
     * Returned by getPresenter; this class reads it but never assigns it.
     */
    public LicensesPresenter presenter;

    /**
     * An IOException becomes a RuntimeException, so an unreadable or missing asset makes onCreate
     * fail instead of showing an empty list.
     */
    private LicensesAdapter createAdapter()
    {
        BufferedReader bufferedReader;
        try
        {
            Gson jsonParser = new Gson();
            bufferedReader = new BufferedReader(
                    new InputStreamReader(getResources().getAssets().open("licenses.json")));

            List<LicenseEntry> list = (jsonParser.fromJson(bufferedReader, LicensesResponse.class)).dependencies;
            bufferedReader.close();

            return new LicensesAdapter(this, list);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The adapter is attached only after super.onCreate returns, since it works through
        // binding.
        super.onCreate(savedInstanceState);
        ((BaseToolbarRecyclerBinding) binding).recyclerView.setAdapter(createAdapter());
    }

    @Override
    public final Toolbar findToolbar()
    {
        // The toolbar comes from the same binding that holds the recycler view, and its title is
        // set before the base class receives it.
        Toolbar toolbar = ((BaseToolbarRecyclerBinding) binding).toolbar;
        toolbar.setTitle(2131886110);
        return toolbar;
    }

    @Override
    public final int getLayoutResId()
    {
        return 2131623968;
    }

    @Override
    public final void initView()
    {
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public final String getScreenName()
    {
        return "Licenses";
    }
}
