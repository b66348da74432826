// Stand-in for Luban's OnCompressListener: callbacks (on the main thread) of a Luban run, one onSuccess per file.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
