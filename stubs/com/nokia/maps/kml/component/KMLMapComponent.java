// Stand-in for the map host's KML API: a map component that tells a listener of focus changes.
package com.nokia.maps.kml.component;

import com.nokia.maps.component.MapComponent;

public interface KMLMapComponent extends MapComponent {
    void setEventListener(KMLEventListener listener);
}
