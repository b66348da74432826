// Stand-in for Tencent X5's WebResourceRequest: the request that a web view callback is about.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
