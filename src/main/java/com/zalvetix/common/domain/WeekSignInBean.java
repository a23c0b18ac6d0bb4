/*
 * Read-only set of seven ints, one per weekday field from mon to sun. Nothing here sums them or
 * maps their values, so a weekly total has to add all seven getters.
 */
package com.zalvetix.common.domain;

public class WeekSignInBean {
    private int mon;
    private int tue;
    private int wed;
    private int thu;
    private int fri;
    private int sat;
    private int sun;

    public int getMon() {
        return mon;
    }

    public int getTue() {
        return tue;
    }

    public int getWed() {
        return wed;
    }

    public int getThu() {
        return thu;
    }

    public int getFri() {
        return fri;
    }

    public int getSat() {
        return sat;
    }

    public int getSun() {
        return sun;
    }
}
