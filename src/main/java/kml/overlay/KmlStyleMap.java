package kml.overlay;

import com.nokia.maps.kml.StyleMap;

import java.util.Hashtable;

public final class KmlStyleMap implements StyleMap
{

  private final String id;
  private final Hashtable styleUrlsByKey;

  public KmlStyleMap( String id )
  {
    this.id = id;
    styleUrlsByKey = new Hashtable();
  }

  public final String getId()
  {
    return id;
  }

  /**
   * A later pair with the same key replaces the earlier one. A pair without a styleUrl, as one
   * with an inline Style, is skipped. A null key throws NullPointerException.
   */
  public final void addPair( KmlPair pair )
  {
    if( pair.getStyleUrl() != null )
    {
      styleUrlsByKey.put( pair.getKey(), pair.getStyleUrl() );
    }
  }

  /**
   * Returns null for an unknown key; a null key throws NullPointerException.
   */
  public final String getStyleUrl( String key )
  {
    return (String) styleUrlsByKey.get( key );
  }
}
