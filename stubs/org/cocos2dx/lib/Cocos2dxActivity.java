/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It holds only what
 * JavaBridge uses: on creation it sets up the GL surface view and the helper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        Cocos2dxGLSurfaceView.mInstance = new Cocos2dxGLSurfaceView();
    }
}
