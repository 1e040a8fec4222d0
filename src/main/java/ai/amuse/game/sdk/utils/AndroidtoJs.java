/*
 * Exposes finish() to page JavaScript through @JavascriptInterface; it closes the held Activity
 * when one was supplied.
 */
package ai.amuse.game.sdk.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class AndroidtoJs  {
    private Activity mActivity;
    public AndroidtoJs(Activity activity){
        this.mActivity=activity;
    }
    @JavascriptInterface
    public void finish() {
        if(mActivity!=null){
            mActivity.finish();
        }
    }
}
