/*
 * Holds the raw coordinates text of one LinearRing, used as a polygon boundary or as standalone
 * geometry.
 */
package kml.overlay;

import com.nokia.maps.kml.LinearRing;

public final class KmlLinearRing implements LinearRing
{

  private String coordinates;

  public KmlLinearRing()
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
