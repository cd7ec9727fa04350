/*
 * Picks the renderer for a parsed placemark from the geometry it holds, after resolving its style
 * through the document's style maps.
 */
package kml.overlay;

import com.nokia.maps.kml.Document;
import com.nokia.maps.kml.PlaceMark;
import com.nokia.maps.kml.Style;

public final class KmlObjectFactory
{

  private final Document document;
  private final double scale;

  public KmlObjectFactory( Document document, double scale )
  {
    this.document = document;
    this.scale = scale;
  }

  public final KmlGeometryObject createGeometryRenderer( PlaceMark placemark )
  {
    KmlGeometryObject geometryRenderer = null;
    final Style style = placemark.getStyle();
    // look up for the style map, if there is:
    final Style normalStyle = document.getStyle( placemark.getStyleUrl(),
      "normal" );
    final Style highlightStyle = document.getStyle( placemark.getStyleUrl(),
      "highlight" );
    // A style map's "normal" entry wins over the placemark's inline style; the "highlight" entry
    // goes only to point and polygon renderers.
    final Style effectiveStyle = normalStyle != null ? normalStyle : style;
    // Only the first non-null geometry counts, in the order point, polygon, line string, linear
    // ring; a placemark with none yields null.
    if( placemark.getPoint() != null )
    {
      geometryRenderer = new KmlPointRenderer( placemark.getPoint(),
        effectiveStyle, highlightStyle, scale );
    }
    else if( placemark.getPolygon() != null )
    {
      geometryRenderer = new KmlPolygonRenderer( placemark.getPolygon(),
        effectiveStyle, highlightStyle );
    }
    else if( placemark.getLineString() != null )
    {
      geometryRenderer = new LineStringFeature( placemark.getLineString(),
        effectiveStyle );
    }
    else if( placemark.getLinearRing() != null )
    {
      geometryRenderer = new LinearRingFeature( placemark.getLinearRing(),
        effectiveStyle );
    }
    //
    return geometryRenderer;
  }

}
