// Stand-in for the Baidu ad service's AdView: a plain View that fetches no ad. It keeps the app ids
// and the listener it is given.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private static String appSec;
    private static String appSid;

    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
    }

    public static void setAppSec(Context context, String sec) {
        appSec = sec;
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
