package kml.overlay;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.LinearRing;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapPolyline;

/**
 * KML LinearRing geometry which is drawn on the map as a polyline.
 *
 */
public final class LinearRingFeature extends KmlGeometryObject {    
    private final GeoCoordinate[] coordinates;
    private final int lineWidth;

    /**
     * Initializes linear ring Object for given geometry.
     *
     * @param geometry LinearRing of KML structure.
     * @param style belongs to this geometry.
     */
    protected LinearRingFeature(LinearRing geometry, Style style) {
        super(geometry, style);          
        
        // attr for LinearRing                
        this.color = resolveColor(super.style);
        this.coordinates = parseCoordinates(((LinearRing)this.geometry).getCoordinates());
        this.lineWidth = getLineWidth(super.style);
    }

    /**
     * Creates new <code>MapPolyline</code> for current geometry.
     *
     * @param mapFactory for map object creations.
     * @return <code>MapPolyline</code> for current data-structure.     
     */
    protected MapObject createMapObject(MapFactory mapFactory) {
        MapPolyline mapPolyline = mapFactory.createMapPolyline(coordinates, lineWidth);

        mapPolyline.setColor(color);
        
        return mapPolyline;
    }

    /**
     * Resolves style of LinearRing. If style is not null, and has not null
     * LineStyle property, currents style is applied.
     *
     * @param style used for resolving
     * @return resolved or default color value
     */
    protected int resolveColor(Style style) {
        // by default use predefined color
        int color = this.color;

        // if LinearRing has specific style, use it
        if (style != null && style.getLineStyle() != null) {
            color = parseColor(style.getLineStyle());
        }

        return color;
    }
}
