package kml.overlay;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.LineString;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapPolyline;

/**
 * KML LineString geometry which is drawn on the map as a polyline.
 *
 */
public final class LineStringFeature extends KmlGeometryObject {    
    private final GeoCoordinate[] coordinates;
    private final int lineWidth;

    /**
     * Initializes line string Object for given geometry.
     *
     * @param geometry LineString of KML structure.
     * @param style belongs to this geometry.
     */
    protected LineStringFeature(LineString geometry, Style style) {
        super(geometry, style);
        
        // attr for LineString                
        this.color = resolveColor(super.style);
        this.coordinates = parseCoordinates(((LineString)this.geometry).getCoordinates());
        this.lineWidth = getLineWidth(super.style);        
    }

    /**
     * Creates new <code>MapPolyline</code> for current geometry.
     *
     * @param mapFactory for creating map objects in current scene.
     * @return new created <code>MapPolyline</code>
     */
    protected MapObject createMapObject(MapFactory mapFactory) {
        MapPolyline mapPolyline = mapFactory.createMapPolyline(coordinates, lineWidth);

        mapPolyline.setColor(color);
        
        return mapPolyline;
    }

    /**
     * Resolves style of LineString. If style is not null, and has not null
     * LineStyle property, current style is applied.
     *
     * @param style used for resolving
     * @return resolved or default color value
     */
    protected int resolveColor(Style style) {
        // by default use predefined color
        int color = this.color;

        // if LineString has specific style, use it
        if (style != null && style.getLineStyle() != null) {
            color = parseColor(style.getLineStyle());
        }

        return color;
    }
}
