/*
 * Click listener bound to one RegistrationActivity and built only through create(). Each click
 * hands that activity and the clicked view to the static _lambda$prepareRegisterButton$0, which
 * sends the registration request.
 */
package com.zaltatix.swipepoint;

import android.view.View;

final class RegistrationActivityOnClickListener implements View.OnClickListener {
    private final RegistrationActivity activity;

    private RegistrationActivityOnClickListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    public static View.OnClickListener create(RegistrationActivity registrationActivity) {
        return new RegistrationActivityOnClickListener(registrationActivity);
    }

    @Override
    public void onClick(View view) {
        RegistrationActivity._lambda$prepareRegisterButton$0(this.activity, view);
    }
}
