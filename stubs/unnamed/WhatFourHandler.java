// Stand-in for Google Mobile Ads SDK internal handler for what 4.
package unnamed;

public interface WhatFourHandler {
    void handle();
}
