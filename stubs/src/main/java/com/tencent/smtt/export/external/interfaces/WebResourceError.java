// Stand-in for Tencent X5's WebResourceError: the error that a web view reports for a request.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
