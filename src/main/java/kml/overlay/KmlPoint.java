/*
 * Holds the raw coordinates text of a Point, left unparsed until a renderer reads it.
 */
package kml.overlay;

import com.nokia.maps.kml.Point;

public final class KmlPoint implements Point
{

  private String coordinates;

  public KmlPoint()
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
