/*
 * Holds one MainActivity reference so listeners can reach the activity.
 */
package app.serialization;

import com.web2native.MainActivity;

public final class ActivityHolder {
   public final MainActivity activity;

   public ActivityHolder(MainActivity activity) {
      this.activity = activity;
   }
}
