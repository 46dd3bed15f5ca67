/*
 * Click listener that passes each click and its view to a static method on MainActivity, together
 * with the MainActivity given to create.
 */
package com.zaltatix.swipepoint;

import android.view.View;

final class MainActivityOnClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityOnClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityOnClickListener(activity);
  }

  @Override public void onClick(View view) {
    MainActivity._lambda$setGetEventsButton$0(activity, view);
  }
}
