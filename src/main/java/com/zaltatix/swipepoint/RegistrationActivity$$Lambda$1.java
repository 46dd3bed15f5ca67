package com.zaltatix.swipepoint;

import android.view.View;

final class RegistrationActivity$$Lambda$1 implements View.OnClickListener {
    private final RegistrationActivity arg$1;

    private RegistrationActivity$$Lambda$1(RegistrationActivity registrationActivity) {
        this.arg$1 = registrationActivity;
    }

    public static View.OnClickListener lambdaFactory$(RegistrationActivity registrationActivity) {
        return new RegistrationActivity$$Lambda$1(registrationActivity);
    }

    @Override
    public void onClick(View view) {
        RegistrationActivity._lambda$prepareRegisterButton$0(this.arg$1, view);
    }
}
