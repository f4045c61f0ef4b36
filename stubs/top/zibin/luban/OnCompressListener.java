// Stand-in for Luban (top.zibin:Luban 1.1.8, jcenter only, not served): told, on the main thread, when
// a compression starts, what file it gave, or why it failed.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
