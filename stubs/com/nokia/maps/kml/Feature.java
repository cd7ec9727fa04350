// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

import java.util.Hashtable;

public interface Feature {
    String getId();
    String getType();
    String getName();
    String getDescription();
    String getAddress();
    String getPhoneNumber();
    String getSnippet();
    String getStyleUrl();
    Hashtable getExtendedData();
}
