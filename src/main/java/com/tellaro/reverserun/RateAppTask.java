/*
 * Opens the store listing for this app's own package through a market URI, adding the new-task
 * flag to the view intent.
 */
package com.tellaro.reverserun;

import android.content.Intent;
import android.net.Uri;

final class RateAppTask implements Runnable {

    public void run() {
        
        Uri uri = Uri.parse("market://details?id=" + ReverseRun.mainActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW,uri); 
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ReverseRun.mainActivity.startActivity(intent);  
    }
}
