/*
 * Chaining contract: withNumber and setDuration return the view, setOnEnd registers an end
 * callback, start begins.
 */
package com.zenvinia.mytaxidriver.old.view.risetextview;

interface RiseNumberBase {


    public RiseNumberTextView withNumber(float number);

    public RiseNumberTextView withNumber(int number);


    public RiseNumberTextView setDuration(long duration);


    public void setOnEnd(RiseNumberTextView.EndListener callback);

    public void start();
}
