/*
 * Click listener bound to one NoEventActivity and built only through create(). Each click hands
 * that activity and the clicked view to the static _lambda$prepareSettingsButton$0.
 */
package com.zaltatix.swipepoint;

import android.view.View;

final class NoEventActivityOnClickListener implements View.OnClickListener {
    private final NoEventActivity activity;

    private NoEventActivityOnClickListener(NoEventActivity noEventActivity) {
        this.activity = noEventActivity;
    }

    public static View.OnClickListener create(NoEventActivity noEventActivity) {
        return new NoEventActivityOnClickListener(noEventActivity);
    }

    @Override
    public void onClick(View view) {
        NoEventActivity._lambda$prepareSettingsButton$0(this.activity, view);
    }
}
