// Stand-in for the maker's payment screen (com.tortenex.view.PayActivity, not available): billing is not rebuilt, so no payment waits for the WeChat result relayed here; it closes at once.
package com.tortenex.view;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
