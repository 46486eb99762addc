/*
 * An Activity subclass with no members, so it has only the behaviour it inherits from Activity.
 */
package com.torvivan.tamilakbrbirbal;

import android.app.Activity;

public class HgViewPager extends Activity {
}
