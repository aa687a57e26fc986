/*
 * Names three int sign-in states: unsigned, signed and pending.
 */
package com.prisavia.shimeji.module.sign;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SignStatus {
    int UNSIGNED = 0;
    int SIGNED = 1;
    int PENDING = 2;
}
