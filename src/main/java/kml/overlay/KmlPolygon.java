/*
 * Keeps a polygon's single outer ring and any number of inner rings, filled by the parser as
 * boundary elements close.
 */
package kml.overlay;

import com.nokia.maps.kml.LinearRing;
import com.nokia.maps.kml.Polygon;

import java.util.Vector;

public final class KmlPolygon implements Polygon
{

  private final Vector innerBoundaries;
  private LinearRing outerBoundary;

  public KmlPolygon()
  {
    this.innerBoundaries = new Vector();
  }

  public final LinearRing getOuterBoundary()
  {
    return outerBoundary;
  }

  public final void setOuterBoundary( LinearRing ring )
  {
    this.outerBoundary = ring;
  }

  /**
   * Returns a new array each call, in insertion order; because it is a KmlLinearRing array, every
   * added ring must be a KmlLinearRing.
   */
  public final LinearRing[] getInnerBoundaries()
  {
    final KmlLinearRing[] result = new KmlLinearRing[innerBoundaries.size()];
    innerBoundaries.copyInto( result );
    return result;
  }

  public final void addInnerBoundary( LinearRing ring )
  {
    innerBoundaries.addElement( ring );
  }

}
