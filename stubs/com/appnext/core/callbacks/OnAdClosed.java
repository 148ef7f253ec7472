// Stand-in for the Appnext SDK.
package com.appnext.core.callbacks;

public interface OnAdClosed {

    void onAdClosed();
}
