/*
 * Stores what the parser collects for one Placemark: one slot per geometry kind and an inline
 * style, with the other feature fields inherited. The parser fills it between the Placemark's
 * start and end tags, and the object factory reads its geometry and style to pick a renderer.
 */
package kml.overlay;

import com.nokia.maps.kml.LineString;
import com.nokia.maps.kml.LinearRing;
import com.nokia.maps.kml.PlaceMark;
import com.nokia.maps.kml.Point;
import com.nokia.maps.kml.Polygon;
import com.nokia.maps.kml.Style;

public final class KmlPlacemark
  extends KmlFeatureHolder implements PlaceMark
{

  private KmlPoint point = null;
  private KmlLineString lineString = null;
  private LinearRing linearRing = null;
  private KmlPolygon polygon = null;
  private KmlStyle style = null;

  public KmlPlacemark( String id )
  {
    super( id, "Placemark" );
  }

  public final Point getPoint()
  {
    return point;
  }

  public final void setPoint( KmlPoint point )
  {
    this.point = point;
  }

  public final LineString getLineString()
  {
    return lineString;
  }

  public final void setLineString( KmlLineString lineString )
  {
    this.lineString = lineString;
  }

  public final Polygon getPolygon()
  {
    return polygon;
  }

  public final void setPolygon( KmlPolygon polygon )
  {
    this.polygon = polygon;
  }

  /**
   * Only the inline Style is returned; style-map lookups through the styleUrl happen in the object
   * factory.
   */
  public final Style getStyle()
  {
    return style;
  }

  public final void setStyle( KmlStyle style )
  {
    this.style = style;
  }

  public final LinearRing getLinearRing()
  {
    return linearRing;
  }

  /**
   * Unlike the other geometry setters, this one accepts any LinearRing.
   */
  public final void setLinearRing( LinearRing linearRing )
  {
    this.linearRing = linearRing;
  }
}
