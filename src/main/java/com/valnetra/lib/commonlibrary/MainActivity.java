package com.valnetra.lib.commonlibrary;

import android.os.Bundle;

import com.melvobex.mudit.dslate.R;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so AppCompatActivity's own setup runs before the layout is inflated.
        setContentView(R.layout.activity_main);
    }
}
