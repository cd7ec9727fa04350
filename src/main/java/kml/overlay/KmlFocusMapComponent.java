package kml.overlay;

import com.nokia.maps.component.AbstractMapComponent;
import com.nokia.maps.core.Log;
import com.nokia.maps.kml.Feature;
import com.nokia.maps.kml.component.KMLEventListener;
import com.nokia.maps.kml.component.KMLMapComponent;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.Point;

import java.util.Hashtable;

/**
 * KmlFocusMapComponent listens on map changes and implements logic regarding
 * highlighting object under the center of the map and notifying event listener.
 *
 */
public final class KmlFocusMapComponent extends AbstractMapComponent implements KMLMapComponent {

    // This hash contains the originals as keys and the highlighted versions as values
    private final Hashtable highlightCopies = new Hashtable();

    // This hash contains the highlighted versions as keys and the originals as values
    private final Hashtable originalObjects = new Hashtable();

    // Hashtable to associate MapObject with KMLFeature object
    private final Hashtable featureByObject = new Hashtable();


    /**
     * Holds the highlight copy currently on the map, or null. Only this object is removed when
     * focus leaves it, so it must stay the value stored in originalObjects.
     */
    private MapObject highlightedObject;
    private Feature focusedFeature;
    /**
     * Feature reported in the previous update. It is compared with the new one so the listener
     * hears only about changes, not every map move.
     */
    private Feature lastFocusedFeature;
    private KMLEventListener eventListener;


    public KmlFocusMapComponent() {
        super("KMLMapComponent", "1.0");
    }

    /**
     * Sets the listener notified when the focused feature changes.
     * 
     * @param listener listener to notify.
     */
    public final void setEventListener(KMLEventListener listener) {
        this.eventListener = listener;
    }
    
    /**
     * Adds mapping between original map object and highlight map object which
     * replaces it when focused.
     *     
     * @param originalObject map object
     * @param highlightObject map object to display when original one is focused
     */
    protected final void linkObjects(MapObject originalObject, MapObject highlightObject) {
        // Both directions are stored. The forward map finds the copy to show, and the reverse map
        // finds the original to restore when the copy loses focus.
        highlightCopies.put(originalObject, highlightObject);
        originalObjects.put(highlightObject, originalObject);

        // If the KML feature was already associated with this object, register the 
        // KML feature with the generated one as well
        Feature feature = (Feature)featureByObject.get(originalObject);
        // Takes effect only if registerFeature ran for the original before this call. Otherwise
        // the copy stays without a feature, and focusing it resolves through its parent.
        if (feature != null) {
            featureByObject.put(highlightObject, feature);
        }
    }
    
    /**
     * Adds to hashmap new mapping between map object and feature
     * 
     * @param mapObject map object
     * @param feature feature which is represented by map object
     */
    protected final void registerFeature(MapObject mapObject, Feature feature) {
        featureByObject.put(mapObject, feature);
    }
    
    /**
     * Checks which MapObject is at the center of the display and 
     * switches on highlight mode. Also, it decides if onFocusChanged callback
     * should be called on event listener if the focus on one feature is lost
     * or gained to another.
     * 
     * @param mapAnimation not used
     **/
    public final void mapUpdated(boolean mapAnimation) {                
        if (map != null) {        
            Point mapCenter = new Point(map.getWidth() / 2, map.getHeight() / 2);
            Log.log(68, "KMLMapComponent:", "mapFocusChanged:" + map.pixelToGeo(mapCenter).getLatitude() + ", " + map.pixelToGeo(mapCenter).getLongitude());
            
            // Get tentative object at the center of the map
            MapObject focusedObject = map.getObjectAt(mapCenter);

            // If the focus has left the highlighted object, for empty space or for
            // another object, then switch off highlighting first
            if (highlightedObject != null && focusedObject != highlightedObject) {
                // Show the original object again and remove the highlighted one
                MapObject defaultObject = (MapObject)originalObjects.get(highlightedObject);
                // Assumes highlightedObject was always set from highlightCopies, so the
                // reverse lookup cannot return null here.
                defaultObject.setVisible(true);
                map.removeMapObject(highlightedObject);

                highlightedObject = null;
                Log.log(68, "KMLMapComponent:", "switchHighlighting: off");
            }

            if (focusedObject != null) {                
                // If there is and object at the center of the map and there is
                // also a highlighted version of this object then switch
                // to highlighted object
                MapObject switchableObject = (MapObject)highlightCopies.get(focusedObject);
                if (switchableObject != null) {
                    // The original is hidden, not removed, so the restore step can make it visible
                    // again without re-adding it.
                    focusedObject.setVisible(false);
                    // Remove and add the highlighted object again so that it
                    // ends up last in the map object list
                    map.removeMapObject(switchableObject);
                    // Re-adding also covers the case where the copy is already on the map, so a
                    // repeated update leaves a single instance.
                    map.addMapObject(switchableObject);
                    highlightedObject = switchableObject;
                    Log.log(68, "KMLMapComponent:", "switchHighlighting: on " + highlightedObject);
                }
            }

            // Update current selection - select the one with a feature first
            // then try with the parent if it exists
            if (focusedObject == null) {
                focusedFeature = null;
            } else {
                if (featureByObject.get(focusedObject) != null) {
                    focusedFeature = (Feature)featureByObject.get(focusedObject);
                } else {
                    // Falls back to the parent, such as the container of a folder. This yields
                    // null when the parent has no feature either.
                    focusedFeature = (Feature)featureByObject.get(focusedObject.getParent());
                }
            }

            Log.log(68, "KMLMapComponent:", "mapFocusChanged" + focusedObject + " " + focusedFeature);

            // If previous selection state is different than the current. Just notify
            // listener that selection has been changed
            if (!(focusedFeature == null && lastFocusedFeature == null) &&
                !(focusedFeature != null && focusedFeature.equals(lastFocusedFeature))) {
                Log.log(68, "KMLMapComponent:", "mapFocusChanged: true");

                // Without a listener the focus is still tracked, so one set later gets only
                // changes from then on.
                if (eventListener != null) {
                    eventListener.onFocusChanged(focusedFeature);
                }
            }

            // Updated whether or not the listener was notified, so an unchanged focus never fires
            // twice.
            lastFocusedFeature = focusedFeature;
        }
    }
}
