package com.welbelia.common;

import android.app.Activity;
import android.os.Bundle;

/** The player's base activity; Instance is the one running. */
public class GSPlayerActivity extends Activity {
    public static GSPlayerActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every onCreate, so a recreated activity replaces the one stored before.
        Instance = this;
    }
}
