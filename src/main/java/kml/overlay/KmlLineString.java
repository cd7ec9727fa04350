/*
 * Holds the raw coordinates text of a LineString, unparsed, and null until the parser sets it.
 */
package kml.overlay;

import com.nokia.maps.kml.LineString;

public final class KmlLineString implements LineString
{

  private String coordinates;

  public KmlLineString()
  {
  }

  public final String getCoordinates()
  {
    return coordinates;
  }

  public final void setCoordinates( String coordinates )
  {
    this.coordinates = coordinates;
  }
}
