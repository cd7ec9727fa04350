// Stand-in for the map host: base of map components, which see the map that took them.
package com.nokia.maps.component;

import com.nokia.maps.map.MapView;

public abstract class AbstractMapComponent implements MapComponent {
    /** The map that took this component, or null. */
    protected MapView map;

    protected AbstractMapComponent(String id, String version) {
    }

    public void attach(MapView map) {
        this.map = map;
    }
}
