// Stand-in for Google Mobile Ads SDK internal set of message handlers by what value.
package unnamed;

public class WhatHandlerSet {
    public Object whatOneHandler;
    public Object whatTwoHandler;
    public Object whatThreeHandler;
    public Object whatFourHandler;
}
