// Does the map host's part for the KML overlay: parses a KML file, puts it on the stand-in map and
// moves the map centre, printing the features, the map objects and each change of focus.
// Run: java -cp target/classes example/Example.java FILE.kml [lat,lon ...]

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.Document;
import com.nokia.maps.kml.Feature;
import com.nokia.maps.kml.component.KMLMapComponent;
import com.nokia.maps.map.MapContainer;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapView;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import kml.overlay.KmlParser;
import kml.overlay.KmlResultSetImpl;

public class Example {
    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        Document document;
        try (InputStream in = new FileInputStream(file)) {
            document = new KmlParser().parse(in, file.getAbsoluteFile().getParentFile().toURI().toString());
        }
        MapView map = new MapView(new GeoCoordinate(0, 0, Float.NaN));
        KmlResultSetImpl results = new KmlResultSetImpl(document, new MapFactory(), 1);
        map.addMapObject(results.getContainer());
        KMLMapComponent component = results.getKMLMapComponent();
        component.setEventListener(f -> System.out.println("focus: " + (f == null ? "none" : f.getName())));
        map.addMapComponent(component);

        for (Feature feature : results.getFeatures()) {
            System.out.println(feature.getType() + " " + feature.getName());
        }
        print(results.getContainer(), "");
        for (int i = 1; i < args.length; i++) {
            String[] latLon = args[i].split(",");
            System.out.println("centre " + args[i]);
            map.setCenter(new GeoCoordinate(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]), Float.NaN));
        }
    }

    private static void print(MapObject object, String indent) {
        System.out.println(indent + object);
        if (object instanceof MapContainer) {
            for (MapObject child : ((MapContainer) object).getObjects()) {
                print(child, indent + "  ");
            }
        }
    }
}
