/*
 * Stand-in for the Cocos2d-x engine's helper, which is not rebuilt here. It gives the writable
 * path of the activity that Cocos2dxActivity hands in.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.io.File;

public class Cocos2dxHelper {

    private static String sFileDirectory;

    static void init(Activity activity) {
        sFileDirectory = activity.getFilesDir().getAbsolutePath();
    }

    /** The activity's files folder, ending in a separator. */
    public static String getCocos2dxWritablePath() {
        return sFileDirectory + File.separator;
    }
}
