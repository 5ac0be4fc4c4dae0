/*
 * Stand-in for the Google Mobile Ads SDK, written for this project. No ad service exists here.
 */
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {

    /**
     * The state of each mediation adapter by its class name; there are none here.
     */
    public Map<String, Object> getAdapterStatusMap() {
        // Values are typed Object here, where the SDK types them AdapterStatus.
        return Collections.emptyMap();
    }
}
