/*
 * Maps the entries of NAMES to MALE and FEMALE by position, so NAMES must stay in the same order
 * as the constants. Any other name, including null, gives UNKNOWN. toString yields the ordinal
 * digit rather than the display name, and nothing for UNKNOWN.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public enum Gender {

    MALE,
    FEMALE,
    @SerializedName("")
    UNKNOWN;

    public final static String[] NAMES = {"男","女"};

    public static Gender fromName(String genderName) {
        int pos = Arrays.asList(NAMES).indexOf(genderName);
        return pos >= 0 ? Gender.values()[pos] : UNKNOWN;
    }

    public String getName() {
        return this == UNKNOWN ? "" : NAMES[ordinal()];
    }

    @Override
    public String toString() {
        return this == UNKNOWN ? "" : String.valueOf(ordinal());
    }
}
