// Stand-in for the map host's KML API: the listener that the host application hands in.
package com.nokia.maps.kml.component;

import com.nokia.maps.kml.Feature;

public interface KMLEventListener {
    /** Called with the feature that now has the focus, or null when none has. */
    void onFocusChanged(Feature feature);
}
