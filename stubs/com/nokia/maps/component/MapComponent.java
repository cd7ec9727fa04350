// Stand-in for the map host: what the map calls on a component that it takes.
package com.nokia.maps.component;

import com.nokia.maps.map.MapView;

public interface MapComponent {
    /** Called by the map that takes this component. */
    void attach(MapView map);

    /** Called by the map after each change of its view. */
    void mapUpdated(boolean mapAnimation);
}
