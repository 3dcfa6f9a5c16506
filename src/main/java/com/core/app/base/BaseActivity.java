package com.core.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A screen over a layout: shows it, then styles the status bar. */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public void setupStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupStatusBar();
    }
}
