package app.ui;

import android.app.Activity;

/**
 * Keeps the activity it was created with for its whole lifetime.
 */
public final class ActivityHolder implements c.c.a.c_2.a.a_2 {

  public final Activity activity;

  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }
}
