/*
 * Stand-in for versionchecklib's ForceUpdateListener: called when the user turns down an
 * upgrade that was set as forced.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
