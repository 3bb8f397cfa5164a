package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR: a plain
 * Activity, without the library's theme machinery.
 */
public class AppCompatActivity extends Activity {
}
