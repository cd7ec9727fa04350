/*
 * Checks, by moving the map's centre, that the KML map component highlights the feature under the
 * centre and reports focus only when it changes. The pin uses a style map with a green highlight;
 * the line's plain style has no highlight, so it gets no highlighted copy.
 */
package kml.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.Feature;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapMarker;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapView;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KmlFocusMapComponentTest {

    @Test
    void highlightsObjectUnderCentreAndReportsFocusChanges() throws Exception {
        KmlResultSetImpl results = new KmlResultSetImpl(KmlParserTest.parse("<kml><Document>" + KmlResultSetImplTest.STYLES
                + "<Placemark><name>Pin</name><styleUrl>#pin</styleUrl><Point><coordinates>13.4,52.5</coordinates></Point></Placemark>"
                + "<Placemark><name>Line</name><styleUrl>#blue</styleUrl>"
                + "<LineString><coordinates>14,52 14.1,52.1</coordinates></LineString></Placemark>"
                + "</Document></kml>"), new MapFactory(), 1);
        MapView map = new MapView(new GeoCoordinate(0, 0, Float.NaN));
        map.addMapObject(results.getContainer());
        List<Feature> focus = new ArrayList<>();
        results.getKMLMapComponent().setEventListener(focus::add);
        map.addMapComponent(results.getKMLMapComponent());
        MapObject pin = results.getContainer().getObjects()[0];

        map.setCenter(new GeoCoordinate(52.5, 13.4, Float.NaN));
        // Centring twice on the same point must report the focus only once, as the size check
        // below shows.
        map.setCenter(new GeoCoordinate(52.5, 13.4, Float.NaN));
        assertFalse(pin.isVisible());
        // Objects[0] is the KML container; the highlight copy is added after it in green while the
        // pin itself is hidden.
        MapObject copy = map.getObjects()[1];
        assertEquals(0xff00ff00, ((MapMarker) copy).getColor());
        assertEquals(2, map.getObjects().length);
        assertEquals(1, focus.size());
        assertEquals("Pin", focus.get(0).getName());

        map.setCenter(new GeoCoordinate(51, 13.4, Float.NaN));
        assertTrue(pin.isVisible());
        assertEquals(1, map.getObjects().length);
        // Moving away reports null, shows the pin again and removes the copy.
        assertNull(focus.get(1));

        map.setCenter(new GeoCoordinate(52.05, 14.05, Float.NaN));
        assertEquals("Line", focus.get(2).getName());
        // The listener gets the very feature object held in the result set; features are in
        // document order, so index 2 is Line, after Document and Pin.
        assertSame(results.getFeatures()[2], focus.get(2));
        map.setCenter(new GeoCoordinate(51, 13.4, Float.NaN));
        assertEquals(4, focus.size());
        assertNull(focus.get(3));

        map.setCenter(new GeoCoordinate(52.5, 13.4, Float.NaN));
        // Going from the pin straight to the line restores the pin, and the line adds no copy
        // because its style has no highlight.
        map.setCenter(new GeoCoordinate(52.05, 14.05, Float.NaN));
        assertTrue(pin.isVisible());
        assertEquals(1, map.getObjects().length);
    }
}
