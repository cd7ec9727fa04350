/*
 * Parses small KML strings and checks the document tree, the style lookup and the handling of long
 * and escaped texts. The shared parse helper passes a fixed base url, so relative icon hrefs come
 * back joined to it.
 */
package kml.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.maps.kml.Document;
import com.nokia.maps.kml.Folder;
import com.nokia.maps.kml.PlaceMark;
import com.nokia.maps.kml.Style;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

class KmlParserTest {

    static Document parse(String kml) throws Exception {
        return new KmlParser().parse(new ByteArrayInputStream(kml.getBytes(StandardCharsets.UTF_8)), "http://host/kml/");
    }

    @Test
    void parsesDocumentFoldersPlacemarksAndStyles() throws Exception {
        // One document with two nested folders, two placemarks, three styles and a style map whose
        // normal and highlight pairs name different styles.
        Document document = parse("<kml><Document><name>Doc</name>"
                + "<Style id='pin'><IconStyle><color>ff0000ff</color><scale>2</scale>"
                + "<Icon><href>icons/pin.png</href></Icon><hotSpot x='0.5' y='1' xunits='fraction' yunits='fraction'/></IconStyle></Style>"
                + "<Style id='web'><IconStyle><Icon><href>http://other/a.png</href></Icon></IconStyle></Style>"
                + "<Style id='line'><LineStyle><color>7f00ff00</color><width>4</width></LineStyle></Style>"
                + "<StyleMap id='map'><Pair><key>normal</key><styleUrl>#line</styleUrl></Pair>"
                + "<Pair><key>highlight</key><styleUrl>#pin</styleUrl></Pair></StyleMap>"
                + "<Folder><name>Outer</name><Folder><name>Inner</name>"
                + "<Placemark id='a'><name>A</name><description>About A</description><styleUrl>#map</styleUrl>"
                + "<ExtendedData><Data name='open'><value>9-5</value></Data>"
                + "<SchemaData><SimpleData name='kind'>shop</SimpleData></SchemaData></ExtendedData>"
                + "<Point><coordinates>13.4,52.5,0</coordinates></Point></Placemark>"
                + "<Placemark><name>B</name><LineString><coordinates>1,2 3,4</coordinates></LineString></Placemark>"
                + "</Folder></Folder></Document></kml>");

        assertEquals("Doc", document.getName());
        Folder outer = document.getFolders()[0];
        assertEquals("Outer", outer.getName());
        Folder inner = outer.getFolders()[0];
        assertEquals("Inner", inner.getName());
        PlaceMark[] placemarks = inner.getPlaceMarks();
        assertEquals(2, placemarks.length);
        PlaceMark a = placemarks[0];
        assertEquals("Placemark", a.getType());
        assertEquals("a", a.getId());
        assertEquals("About A", a.getDescription());
        assertEquals("#map", a.getStyleUrl());
        // Both Data/value and SchemaData/SimpleData entries land in the same extended-data table,
        // keyed by their name attributes.
        assertEquals("9-5", a.getExtendedData().get("open"));
        assertEquals("shop", a.getExtendedData().get("kind"));
        // Coordinates stay as raw text; the renderers turn them into points later.
        assertEquals("13.4,52.5,0", a.getPoint().getCoordinates());
        assertEquals("B", placemarks[1].getName());
        assertEquals("1,2 3,4", placemarks[1].getLineString().getCoordinates());

        Style pin = document.getStyle("#pin", "normal");
        assertEquals("http://host/kml/icons/pin.png", pin.getIconStyle().getIcon().getHref());
        assertEquals("ff0000ff", pin.getIconStyle().getColor());
        // Scale, like colour and hot spot, stays the raw element or attribute text.
        assertEquals("2", pin.getIconStyle().getScale());
        assertEquals("fraction", pin.getIconStyle().getHotSpot().getYunits());
        // An absolute href is kept unchanged rather than joined to the base url.
        assertEquals("http://other/a.png", document.getStyle("#web", "normal").getIconStyle().getIcon().getHref());
        // Through the style map, key "normal" yields the style with id line and "highlight" yields
        // the one with id pin.
        assertEquals("line", document.getStyle("#map", "normal").getId());
        assertEquals("pin", document.getStyle("#map", "highlight").getId());
        assertEquals("7f00ff00", document.getStyle("#map", "normal").getLineStyle().getColor());
        assertEquals("4", document.getStyle("#line", "normal").getLineStyle().getWidth());
        // A style that defines only a LineStyle reports no IconStyle.
        assertNull(document.getStyle("#line", "normal").getIconStyle());
    }

    @Test
    void refusesNestedPlacemark() {
        // A Placemark inside a Placemark is rejected with a SAX error rather than parsed.
        assertThrows(SAXException.class,
                () -> parse("<kml><Document><Placemark><Placemark/></Placemark></Document></kml>"));
    }

    @Test
    void keepsTextsWhole() throws Exception {
        StringBuilder coordinates = new StringBuilder();
        // 2000 tuples make a long text, which a SAX parser may hand over in several pieces; the
        // stored value must still be the whole text.
        for (int i = 0; i < 2000; i++) {
            coordinates.append(i == 0 ? "" : " ").append("13.").append(i).append(",52.5,0");
        }
        // The escaped ampersand and the newlines around the coordinates check that text pieces are
        // joined and that the surrounding whitespace is trimmed.
        Document document = parse("<kml><Document><Placemark><name>Fish &amp; Chips</name><LineString><coordinates>\n"
                + coordinates + "\n</coordinates></LineString></Placemark></Document></kml>");

        PlaceMark placemark = document.getPlaceMarks()[0];
        assertEquals("Fish & Chips", placemark.getName());
        // The expected value lacks the leading and trailing newline, so the parser must trim them.
        assertEquals(coordinates.toString(), placemark.getLineString().getCoordinates());
    }
}
