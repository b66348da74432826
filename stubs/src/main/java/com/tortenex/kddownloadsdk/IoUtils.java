// Stand-in for the maker's download module helper (com.tortenex.kddownloadsdk.IoUtils, not available).
package com.tortenex.kddownloadsdk;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
