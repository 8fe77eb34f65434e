/*
 * Uses Android's EMAIL_ADDRESS pattern with matches(), so the whole string must fit, not only part
 * of it.
 */
package com.velnozo.schedule.pro.utils;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address, which the account uses as its user name.
 */
public class EmailValidator {

    public boolean isValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
