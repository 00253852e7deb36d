/*
 * The main screen has a toolbar with a custom title, a navigation drawer and one frame container
 * that shows either the category list or the favourites. The static backStackDepth records which
 * one is showing (0 for home, 1 for favourites) and drives the back key. A back press first closes
 * an open drawer, then returns to home, and at home either offers the rating dialog or needs a
 * second press within two seconds to exit. onCreate must run before the other methods, since they
 * use the views and menu it looks up.
 */
package com.beltebex.diycardideas;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import app.video.CategoryFragment;
import app.video.FavouritesFragment;
import app.video.RateDialogClickListener;

import com.google.android.material.navigation.NavigationView;

import compat.DialogBuilder;
import compat.DialogParams;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

public class MenuActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {


    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    /**
     * This field is static, so all instances share it and it points at the title view of the most
     * recently created activity.
     */
    public static TextView toolbarTitle;

    public Menu navMenu;

    /**
     * Backed by the "ratePref" file; its "isRate" flag defaults to true, so the rating dialog
     * appears on home back presses until something stores false.
     */
    public SharedPreferences ratePrefs;
    public SharedPreferences.Editor ratePrefsEditor;

    public static int backStackDepth = 0;

    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawers();
        }
        else if (backStackDepth!=0)
        {
            showHomeFragment();
        }
        else {

            if (ratePrefs.getBoolean("isRate", true)) {

                DialogBuilder alertDialogBuilder = new DialogBuilder(MenuActivity.this);
                alertDialogBuilder.setTitle("Rate this app");
                DialogParams dialogParams = alertDialogBuilder.params;
                dialogParams.message = "If you like my application, would you take a moment to rate it? It won't take more than a minute. Your positive ratings and feedback will help me a lot." +
                        "\nThanks for your support!";
                // One listener class serves all three buttons, and the index 0, 1 or 2 tells them
                // apart.
                RateDialogClickListener rateNowListener = new RateDialogClickListener(this, 0);
                dialogParams.positiveText = "Rate Now";
                dialogParams.positiveListener = rateNowListener;
                RateDialogClickListener noThanksListener = new RateDialogClickListener(this, 1);
                dialogParams.negativeText = "No,Thanks";
                dialogParams.negativeListener = noThanksListener;
                RateDialogClickListener laterListener = new RateDialogClickListener(this, 2);
                dialogParams.neutralText = "Later";
                dialogParams.neutralListener = laterListener;

                // create the alert dialog and show it
                alertDialogBuilder.create().show();

            } else {
                // A second press within 2000 ms exits: with the last press at 10,000 ms and now at
                // 11,500, 12,000 > 11,500, so the activity finishes.
                if (lastBackPressMillis + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                    return;
                }

                if (lastBackPressMillis + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                } else {
                    Toast.makeText(getBaseContext(), "Press once again to exit!",
                            Toast.LENGTH_SHORT).show();
                }
                // The time is stamped on every press that does not exit, so each toast opens a
                // fresh two-second window.
                lastBackPressMillis = System.currentTimeMillis();
            }
        }


    }

    /**
     * Starts at 0, so the first press gets the toast instead of exiting.
     */
    public long lastBackPressMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Typeface myFonts = Typeface.createFromAsset(getAssets(),"fonts/menufont.otf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);


        setSupportActionBar(toolbar);
        // The built-in title is hidden, so only the custom toolbarTitle view shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // A TextView runs marquee scrolling only while it is selected, if its layout asks for
        // marquee.
        toolbarTitle.setSelected(true);

        toolbarTitle.setTypeface(myFonts);
        toolbarTitle.setText(R.string.app_name);


        ratePrefs = getSharedPreferences("ratePref", MODE_PRIVATE);
        ratePrefsEditor = ratePrefs.edit();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);

        // bring the toggle indicator in line with the current drawer state
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Must be assigned before the showHomeFragment call below, because that call checks the
        // home item in this menu.
        navMenu = navigationView.getMenu();

        showHomeFragment();

    }


    /**
     * Resets the title, the depth and the checked item, then swaps in a new CategoryFragment;
     * start-up, the back key and the other drawer items all land here.
     */
    public final void showHomeFragment()
    {
        toolbarTitle.setText(getResources().getString(R.string.app_name));
        CategoryFragment categoryfragment = new CategoryFragment();

        backStackDepth = 0;
        navMenu.findItem(R.id.nav_home).setChecked(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Committed even after the state was saved, so the home fragment matches the title, depth
        // and checked item set above. Any other exception is dropped.
        try {
            fragmentManager.beginTransaction().replace(R.id.frame_container, categoryfragment).commitAllowingStateLoss();
        } catch (Exception e) {}
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only the favourites item gets its own screen; every other item, home included, goes
        // through showHomeFragment.
        if (item.getItemId() == R.id.nav_favourites) {
            toolbarTitle.setText("Favourites");
            backStackDepth = 1;
            // Unlike the home path, this uses commit(), which throws IllegalStateException if it
            // is called after the state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new FavouritesFragment()).commit();
        } else {
            showHomeFragment();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }


}
