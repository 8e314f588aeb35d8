// Stand-in for the Baidu ad service's AdView: a plain View that fetches no ad and calls no listener.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public static void setAppSec(Context context, String sec) {
    }

    public static void setAppSid(Context context, String sid) {
    }

    public void setListener(AdViewListener listener) {
    }
}
