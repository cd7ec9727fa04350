package kml.overlay;

import com.nokia.maps.kml.Folder;
import com.nokia.maps.kml.PlaceMark;

import java.util.Vector;

/**
 * A folder with its sub-folders and placemarks, each in document order.
 */
public class KmlFolder
  extends KmlFeatureHolder implements Folder
{

  private final Vector folders;
  private final Vector placemarks;

  public KmlFolder( String id )
  {
    this( id, "Folder" );
  }

  protected KmlFolder( String id, String type )
  {
    super( id, type );
    folders = new Vector();
    placemarks = new Vector();
  }

  public final void addFolder( KmlFolder folder )
  {
    folders.addElement( folder );
  }

  public final void addPlacemark( KmlPlacemark placemark )
  {
    placemarks.addElement( placemark );
  }

  /**
   * Returns a fresh array on each call.
   */
  public final Folder[] getFolders()
  {
    final Folder[] result = new Folder[folders.size()];
    folders.copyInto( result );
    return result;
  }

  /**
   * Returns a fresh array on each call.
   */
  public final PlaceMark[] getPlaceMarks()
  {
    final PlaceMark[] result = new PlaceMark[placemarks.size()];
    placemarks.copyInto( result );
    return result;
  }
}
