package com.obrivex.yinli;

/**
 * Application-wide constant flags.
 */
public final class Constants {
    /**
     * Boxed Boolean; it is final and set to true, so it is never null.
     */
    public static final Boolean defaultEnabled = true;

}
