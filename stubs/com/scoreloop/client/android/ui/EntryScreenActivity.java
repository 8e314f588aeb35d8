// Stand-in for one of the Scoreloop client's screens: a plain activity.
package com.scoreloop.client.android.ui;

import android.app.Activity;

public class EntryScreenActivity extends Activity {
}
