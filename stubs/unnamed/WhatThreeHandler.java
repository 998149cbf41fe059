// Stand-in for Google Mobile Ads SDK internal handler for what 3.
package unnamed;

public interface WhatThreeHandler {
    void handle();
}
