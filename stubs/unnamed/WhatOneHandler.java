// Stand-in for Google Mobile Ads SDK internal handler for what 1.
package unnamed;

public interface WhatOneHandler {
    void handle();
}
