package admob.libs;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the maker's utility library: the base of its screens with support fragments.
 */
public class MyLibActionBarActivity extends FragmentActivity {
}
