/*
 * Checks the result set built from a parsed document: the feature list, the nested map containers
 * and their objects, colours, widths and scales, plus the helpers for colour, coordinates, line
 * width and style lookup. STYLES is shared with the focus test. It holds a red icon style with
 * scale 1.5 and a relative icon, a green style with colour only, a style map pairing red and green
 * as normal and highlight, and a blue line style of width 5.
 */
package kml.overlay;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.Document;
import com.nokia.maps.map.MapContainer;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapMarker;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapPolygon;
import com.nokia.maps.map.MapPolyline;

import org.junit.jupiter.api.Test;

class KmlResultSetImplTest {

    static final String STYLES = "<Style id='red'><IconStyle><color>ff0000ff</color><scale>1.5</scale>"
            + "<Icon><href>pin.png</href></Icon></IconStyle></Style>"
            + "<Style id='green'><IconStyle><color>ff00ff00</color></IconStyle></Style>"
            + "<StyleMap id='pin'><Pair><key>normal</key><styleUrl>#red</styleUrl></Pair>"
            + "<Pair><key>highlight</key><styleUrl>#green</styleUrl></Pair></StyleMap>"
            + "<Style id='blue'><LineStyle><color>7fff0000</color><width>5</width></LineStyle></Style>";

    private final MapFactory mapFactory = new MapFactory();

    @Test
    void turnsDocumentIntoMapObjectsAndFeatures() throws Exception {
        Document document = KmlParserTest.parse("<kml><Document><name>Doc</name>" + STYLES
                + "<Placemark><name>Line</name><styleUrl>#blue</styleUrl>"
                + "<LineString><coordinates>1,2 3,4 5,6</coordinates></LineString></Placemark>"
                + "<Folder><name>F</name><Folder><name>G</name>"
                + "<Placemark><name>Ring</name><LinearRing><coordinates>1,1 2,2 1,1</coordinates></LinearRing></Placemark>"
                + "</Folder><Placemark><name>Pin</name><styleUrl>#pin</styleUrl>"
                + "<Point><coordinates>13.4,52.5</coordinates></Point></Placemark>"
                + "<Placemark><name>Park</name><Polygon><outerBoundaryIs><LinearRing><coordinates>0,0 0,1 1,1 0,0</coordinates>"
                + "</LinearRing></outerBoundaryIs><innerBoundaryIs><LinearRing><coordinates>0.1,0.1 0.2,0.2 0.1,0.1</coordinates>"
                + "</LinearRing></innerBoundaryIs></Polygon></Placemark></Folder></Document></kml>");
        // A view scale of 2 multiplies every marker scale.
        KmlResultSetImpl results = new KmlResultSetImpl(document, mapFactory, 2);

        String[] names = new String[results.getFeatures().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = results.getFeatures()[i].getType() + " " + results.getFeatures()[i].getName();
        }
        // Features come in document order, each folder before its contents, starting with the
        // document itself.
        assertArrayEquals(new String[] {"Document Doc", "Placemark Line", "Folder F", "Folder G",
            "Placemark Ring", "Placemark Pin", "Placemark Park"}, names);

        MapObject[] root = results.getContainer().getObjects();
        MapPolyline line = (MapPolyline) root[0];
        // Colour "7fff0000" read as aabbggrr gives alpha 7f, blue ff, green 00 and red 00, packed
        // as 0x7f0000ff.
        assertEquals(0x7f0000ff, line.getColor());
        assertEquals(5, line.getWidth());
        assertEquals(3, line.getPoints().length);
        // Each folder becomes a MapContainer at its place in the document; folder F holds G's
        // container, then Pin, then Park.
        MapObject[] folder = ((MapContainer) root[1]).getObjects();
        MapPolyline ring = (MapPolyline) ((MapContainer) folder[0]).getObjects()[0];
        // A placemark with no style gets the default colour and a line width of 3.
        assertEquals(0xff1080dd, ring.getColor());
        assertEquals(3, ring.getWidth());
        MapMarker pin = (MapMarker) folder[1];
        assertEquals(0xffff0000, pin.getColor());
        assertEquals("http://host/kml/pin.png", pin.getIcon());
        // Marker scale is the view scale 2 times the icon scale 1.5.
        assertEquals(3.0, pin.getScale());
        assertEquals(52.5, pin.getPoints()[0].getLatitude());
        MapPolygon park = (MapPolygon) folder[2];
        // The outer ring and the hole keep every tuple, including the closing point that repeats
        // the first.
        assertEquals(4, park.getPoints().length);
        assertEquals(3, park.getHoles()[0].length);

        // Folder F's first placemark is Pin, because its sub-folder G holds Ring separately.
        KmlLabelledObject pinRenderer = (KmlLabelledObject) new KmlObjectFactory(document, 2)
                .createGeometryRenderer(document.getFolders()[0].getPlaceMarks()[0]);
        // Pin's style map gives distinct normal and highlight styles, unlike the single style
        // passed twice in the marker test below, which is not highlightable.
        assertTrue(pinRenderer.isHighlightable());
        MapMarker copy = (MapMarker) pinRenderer.createHighlightMapObject(mapFactory);
        assertEquals(0xff00ff00, copy.getColor());
        // The green style has no Icon, so the copy has no icon, and its missing scale counts as 1,
        // giving 2 × 1.
        assertNull(copy.getIcon());
        assertEquals(2.0, copy.getScale());
    }

    @Test
    void parsesColors() {
        KmlColorStyle style = new KmlColorStyle();
        style.setColor("80332211");
        // The bytes aa bb gg rr = 80 33 22 11 are reordered to alpha 80, red 11, green 22, blue
        // 33.
        assertEquals(0x80112233, KmlGeometryObject.parseColor(style));
        style.setColor("");
        assertEquals(0xff1080dd, KmlGeometryObject.parseColor(style));
        style.setColor("ff102030");
        // In random mode, alpha stays ff and each colour channel is at most its given value, with
        // its low four bits cleared; 50 calls cover the random draw.
        style.setColorMode("random");
        for (int i = 0; i < 50; i++) {
            int color = KmlGeometryObject.parseColor(style);
            assertEquals(0xff, color >>> 24);
            assertTrue((color >> 16 & 0xff) <= 0x30 && (color >> 8 & 0xff) <= 0x20 && (color & 0xff) <= 0x10);
            assertEquals(0, color & 0x0f0f0f);
        }
    }

    @Test
    void parsesCoordinates() {
        // Tuples are lon,lat with an optional altitude, split on any whitespace including
        // newlines; here latitude 2, longitude 4 and latitude 7.
        GeoCoordinate[] coordinates = KmlGeometryObject.parseCoordinates("1,2,3\n 4,5 6,7,8");
        assertEquals(3, coordinates.length);
        assertEquals(2, coordinates[0].getLatitude());
        assertEquals(4, coordinates[1].getLongitude());
        assertEquals(7, coordinates[2].getLatitude());
        assertEquals(3, KmlGeometryObject.parseCoordinates("1,2 3,4\n5,6").length);
        assertEquals(0, KmlGeometryObject.parseCoordinates("").length);
        // A non-numeric value throws rather than being skipped.
        assertThrows(NumberFormatException.class, () -> KmlGeometryObject.parseCoordinates("1,2 x,4"));
    }

    @Test
    void clampsLineWidths() {
        KmlStyle style = new KmlStyle("s");
        // No LineStyle gives width 3 and a LineStyle without a width gives 1; widths are cut to
        // whole numbers and held between 1 and 12, so 20 gives 12, 0.5 gives 1 and 2.7 gives 2.
        assertEquals(3, KmlGeometryObject.getLineWidth(style));
        KmlLineStyle lineStyle = new KmlLineStyle();
        style.setLineStyle(lineStyle);
        assertEquals(1, KmlGeometryObject.getLineWidth(style));
        lineStyle.setWidth("20");
        assertEquals(12, KmlGeometryObject.getLineWidth(style));
        lineStyle.setWidth("0.5");
        assertEquals(1, KmlGeometryObject.getLineWidth(style));
        lineStyle.setWidth("2.7");
        assertEquals(2, KmlGeometryObject.getLineWidth(style));
    }

    @Test
    void looksUpStyles() throws Exception {
        Document document = KmlParserTest.parse("<kml><Document>" + STYLES + "</Document></kml>");
        assertEquals("red", document.getStyle("#pin", "normal").getId());
        assertEquals("green", document.getStyle("#pin", "highlight").getId());
        assertEquals("blue", document.getStyle("#blue", "normal").getId());
        assertNull(document.getStyle("#blue", "highlight"));
        assertNull(document.getStyle("#none", "normal"));
        // Only "#id" urls resolve: a bare id and null both give null, as does "highlight" on a
        // plain style.
        assertNull(document.getStyle("blue", "normal"));
        assertNull(document.getStyle(null, "normal"));

        document = KmlParserTest.parse("<kml><Document>" + STYLES + "<StyleMap id='inline'><Pair><key>normal</key>"
                + "<styleUrl>#red</styleUrl></Pair><Pair><key>highlight</key><Style><IconStyle/></Style></Pair></StyleMap></Document></kml>");
        assertEquals("red", document.getStyle("#inline", "normal").getId());
        // A pair that holds an inline Style instead of a styleUrl resolves to null.
        assertNull(document.getStyle("#inline", "highlight"));
    }

    @Test
    void sizesMarkerByViewAndIconScale() {
        KmlPoint point = new KmlPoint();
        point.setCoordinates("1,2");
        KmlStyle style = new KmlStyle("s");
        KmlIconStyle iconStyle = new KmlIconStyle();
        style.setIconStyle(iconStyle);
        // An IconStyle without a scale counts as scale 1, so the marker takes the view scale 0.5;
        // with scale 3 the marker scale is 1.5.
        assertEquals(0.5, ((MapMarker) new KmlPointRenderer(point, style, null, 0.5).createMapObject(mapFactory)).getScale());
        iconStyle.setScale("3");
        KmlPointRenderer renderer = new KmlPointRenderer(point, style, style, 0.5);
        assertEquals(1.5, ((MapMarker) renderer.createMapObject(mapFactory)).getScale());
        // Passing the same style as both normal and highlight leaves the renderer not
        // highlightable.
        assertFalse(renderer.isHighlightable());
    }

    @Test
    void refusesNullDocument() {
        // A null document is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new KmlResultSetImpl(null, mapFactory, 1));
    }
}
