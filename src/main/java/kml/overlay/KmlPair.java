/*
 * Holds one StyleMap pair while parsing: a key, such as the "normal" or "highlight" the factory
 * looks up, and its styleUrl.
 */
package kml.overlay;

import com.nokia.maps.kml.Pair;

public final class KmlPair implements Pair
{
  private String styleUrl;
  private String key;

  public KmlPair()
  {
  }

  public final String getKey()
  {
    return key;
  }

  public final String getStyleUrl()
  {
    return styleUrl;
  }

  public final void setKey( String key )
  {
    this.key = key;
  }

  public final void setStyleUrl( String styleUrl )
  {
    this.styleUrl = styleUrl;
  }

}
