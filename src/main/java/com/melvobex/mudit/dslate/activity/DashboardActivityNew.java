/*
 * Sets the dashboard layout and hides the system UI on creation, on each resume and on each back
 * press, so the bars stay hidden after anything that may show them again.
 */
package com.melvobex.mudit.dslate.activity;

import android.os.Bundle;

import com.melvobex.mudit.dslate.R;

import app.ui.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public final class DashboardActivityNew extends AppCompatActivity {

    /**
     * Holds this activity once onCreate has run and is null before then; the hideSystemUi calls go
     * through it.
     */
    public DashboardActivityNew activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
        activity=this;
        AppUtils.hideSystemUi(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.hideSystemUi(activity);
    }

    @Override
    public final void onBackPressed() {
        // Back is consumed here; the activity stays open.
        AppUtils.hideSystemUi(activity);
    }

}
