package kml.overlay;

import com.nokia.maps.kml.Document;
import com.nokia.maps.kml.Style;

import java.util.Hashtable;

/**
 * The document: its top-level folders and placemarks, and its shared styles and style maps, which
 * placemarks name by local url ("#id").
 */
public final class KmlDocument
  extends KmlFolder implements Document
{

  /**
   * Style and StyleMap ids to the KmlStyle or KmlStyleMap; a later one with the same id wins.
   */
  private final Hashtable stylesById;

  public KmlDocument( String id )
  {
    super( id, "Document" );
    stylesById = new Hashtable();
  }

  /**
   * A style without id is kept out of the lookup.
   */
  public final void addStyle( KmlStyle style )
  {
    if( style.getId() != null )
    {
      stylesById.put( style.getId(), style );
    }
  }

  /**
   * A style map without id is kept out of the lookup.
   */
  public final void addStyleMap( KmlStyleMap styleMap )
  {
    if( styleMap.getId() != null )
    {
      stylesById.put( styleMap.getId(), styleMap );
    }
  }

  /**
   * Where styleUrl names a StyleMap, the Style that its pair for key names; where it names a Style,
   * that Style for the key "normal" only. Null for a null, unknown or non-local url.
   */
  public final Style getStyle( String styleUrl, String key )
  {
    Object found = lookUp( styleUrl );
    if( found instanceof KmlStyleMap )
    {
      found = lookUp( ( (KmlStyleMap) found ).getStyleUrl( key ) );
    }
    else if( !"normal".equals( key ) )
    {
      found = null;
    }
    return found instanceof Style ? (Style) found : null;
  }

  private Object lookUp( String styleUrl )
  {
    return styleUrl != null && styleUrl.startsWith( "#" ) ?
           stylesById.get( styleUrl.substring( 1 ) ) : null;
  }
}
