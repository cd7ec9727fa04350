// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

public interface Document extends Feature {
    Folder[] getFolders();
    PlaceMark[] getPlaceMarks();
    Style getStyle(String styleUrl, String key);
}
