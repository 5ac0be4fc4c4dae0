/*
 * Maps animation time to a damped cosine bounce: at time 0 it gives 0, then swings around 1 with
 * amplitude controlling decay and frequency the oscillation rate.
 */
package com.quanerel.cricboss.utility;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;
    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }
    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }



}
