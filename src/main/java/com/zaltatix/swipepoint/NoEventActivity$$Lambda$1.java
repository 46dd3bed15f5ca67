package com.zaltatix.swipepoint;

import android.view.View;

final class NoEventActivity$$Lambda$1 implements View.OnClickListener {
    private final NoEventActivity arg$1;

    private NoEventActivity$$Lambda$1(NoEventActivity noEventActivity) {
        this.arg$1 = noEventActivity;
    }

    public static View.OnClickListener lambdaFactory$(NoEventActivity noEventActivity) {
        return new NoEventActivity$$Lambda$1(noEventActivity);
    }

    @Override
    public void onClick(View view) {
        NoEventActivity._lambda$prepareSettingsButton$0(this.arg$1, view);
    }
}
