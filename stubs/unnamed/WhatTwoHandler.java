// Stand-in for Google Mobile Ads SDK internal handler for what 2.
package unnamed;

public interface WhatTwoHandler {
    void handle();
}
