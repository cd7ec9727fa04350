package kml.overlay;

import com.nokia.maps.kml.Document;
import com.nokia.maps.kml.Feature;
import com.nokia.maps.kml.Folder;
import com.nokia.maps.kml.PlaceMark;
import com.nokia.maps.kml.component.KMLMapComponent;
import com.nokia.maps.kml.component.KMLResultSet;
import com.nokia.maps.map.MapContainer;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;

import java.util.Vector;

public final class KmlResultSetImpl implements KMLResultSet {
    private final MapContainer container;
    private final MapFactory mapFactory;
    private final KmlFocusMapComponent kmlMapComponent;
    private final Vector features;
    private final KmlObjectFactory objectFactory;

    /**
     * Creates a result set for the given KML document.
     * <p>
     * Init path for parsing:
     * <p>
     * 1. Creates the tree of Map Containers.<br> 
     * 2. Creates list of all Features of KML document (root feature, 
     *      all placemarks and folders features)<br>
     * 3. Creates list of all MapObjects from all placemarks<br>
     * 4. For each placemark whose underlying object has a highlighted version,
     *      registers that version with the KmlMapComponent, which is used to
     *      hide/show MapObject depending on if the object is at the center of
     *      the map or not. Additionally KMLEventListener is called on
     *      focus changed.
     * <p>
     * Strategy for parsing data:
     * <p>
     * For each folder, new MapContainer is created and added
     * as child to parent MapContainer. Folder feature is put in list and then all 
     * inner folders and placemarks of this folder are parsed (added to the folder's
     * MapContainer and added to list).
     * 
     * 
     * @param document of the given KML structure. Cannot be null.
     * @param mapFactory to use creating map objects.
     * @param viewScale view scale passed to the object factory.
     * 
     * @throws IllegalArgumentException if document is null.
     */
    public KmlResultSetImpl(Document document, MapFactory mapFactory, double viewScale) {
        if (document == null) {
            throw new IllegalArgumentException("KML Document cannot be null");
        }
        
        this.mapFactory = mapFactory;
        // The object factory gets the whole document, so styles referenced by placemarks can be
        // resolved.
        this.objectFactory = new KmlObjectFactory(document, viewScale);
        this.container = mapFactory.createMapContainer();
        this.kmlMapComponent = new KmlFocusMapComponent();

        this.features = new Vector();

        // All features (Document, Folders and Placemarks) are kept in vector
        features.addElement(new KmlFeatureHolder(document));
        
        // at first start with parsing all root-level elements
        addPlaceMarks(document.getPlaceMarks(), container);

        // add all loaded folders into root-level
        addFolders(document.getFolders(), container);
    }

    /**
     * Parsing Folders of KML structure.
     * 
     * @param folders to parse. Cannot be null.
     * @param parentContainer for map objects
     */
    private void addFolders(Folder[] folders, MapContainer parentContainer) {
        for (int i=0; i<folders.length; i++) {
            MapContainer cont = mapFactory.createMapContainer();
            // The folder container joins its parent before its contents are parsed. Its features
            // are listed before any of its children's features.
            parentContainer.addMapObject(cont);

            features.addElement(new KmlFeatureHolder(folders[i]));
            
            // parse all inner folders and place marks
            addFolders(folders[i].getFolders(), cont);
            addPlaceMarks(folders[i].getPlaceMarks(), cont);
        }
    }

    /**
     * Parsing Placemarks of KML structure.
     * 
     * @param placemarks to parse. Cannot be null
     * @param parentContainer for map objects
     */
    private void addPlaceMarks(PlaceMark[] placemarks, MapContainer parentContainer) {
        for (int i=0; i<placemarks.length; i++) {
            KmlGeometryObject kmlObject = objectFactory.createGeometryRenderer(placemarks[i]);
            MapObject mapObject = kmlObject.createMapObject(mapFactory);
            KmlFeatureHolder feature = new KmlFeatureHolder(placemarks[i]);

            parentContainer.addMapObject(mapObject);
            features.addElement(feature);

            // Add new mapping for each new MapObject+Feature pair
            kmlMapComponent.registerFeature(mapObject, feature);

            // If the KML object is LABELLED type, then highlighted version
            // should be created for quick switching it with the object
            // which is at the center of the map. For such objects it is required
            // to map plain object with the highlighted version
            if (kmlObject instanceof KmlLabelledObject) {
                KmlLabelledObject transformableObject = (KmlLabelledObject)kmlObject;

                if (transformableObject.isHighlightable()) {
                    // The highlight copy is not added to any container here. The focus component
                    // puts it on the map only while its original is at the center.
                    MapObject highlightedObject = transformableObject.createHighlightMapObject(mapFactory);
                    kmlMapComponent.linkObjects(mapObject, highlightedObject);
                }
            }
        }
    }

    /**
     * Return root-level Container of the loaded KML file.
     * 
     * @return MapContainer of feature.
     */
    public MapContainer getContainer() {
        return container;
    }

    /**
     * Return list of all Features (MapObject with metadata) that are loaded.
     * 
     * @return list of Features.
     */
    public Feature[] getFeatures() {
        // Returns a fresh array copy, so callers cannot change the internal list. The Feature
        // elements themselves are shared.
        Feature[] featureArr = new Feature[features.size()];
        features.copyInto(featureArr);
        return featureArr;
    }

    /**
     * Retrieves an instance of <code>KMLMapComponent</code> at which
     * you can set a listener for achieving on focus callbacks.
     * 
     * @return KMLMapComponent instance.
     */
    public KMLMapComponent getKMLMapComponent() {
        return kmlMapComponent;
    }
}
