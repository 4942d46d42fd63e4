package com.valnetra.lib.commonlibrary;

import android.os.Bundle;

import com.melvobex.mudit.dslate.R;

import activity.HostActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends HostActivity {
    private final Map findViewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so HostActivity's own setup runs before the layout is inflated.
        setContentView(R.layout.activity_main);
    }
}
