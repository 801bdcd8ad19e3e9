/*
 * Stand-in for the Cocos2d-x engine's GL surface view, which is not rebuilt here. It renders
 * nothing: queued events run in order on one thread of its own, the GL thread.
 */
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView {

    static Cocos2dxGLSurfaceView mInstance;

    private final ExecutorService mGLThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    /** The view that the last created Cocos2dxActivity made. */
    public static Cocos2dxGLSurfaceView getInstance() {
        return mInstance;
    }

    public void queueEvent(Runnable runnable) {
        mGLThread.execute(runnable);
    }
}
