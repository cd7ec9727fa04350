/*
 * Draws a placemark polygon. The constructor parses the outer ring and every inner ring into
 * coordinate arrays once and fixes the fill colours for the normal and highlight styles. Each
 * create call then builds a new MapPolygon from those arrays and takes the line width and outline
 * colour from the style it is given.
 */
package kml.overlay;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.ColorStyle;
import com.nokia.maps.kml.LinearRing;
import com.nokia.maps.kml.Polygon;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;
import com.nokia.maps.map.MapPolygon;

/**
 * A placemark polygon with its holes, filled from the PolyStyle and outlined from the LineStyle.
 */
public final class KmlPolygonRenderer
  extends KmlLabelledObject
{

  private final GeoCoordinate[] outerBoundary;
  private final GeoCoordinate[][] innerBoundaries;

  public KmlPolygonRenderer( Polygon polygon, Style style,
                             Style highlightStyle )
  {
    super( polygon, style, highlightStyle );
    // The polygon must have an outer boundary; its coordinates are parsed as lon,lat[,alt] tuples
    // separated by whitespace.
    this.outerBoundary = parseCoordinates(
      polygon.getOuterBoundary().getCoordinates() );
    final LinearRing[] rings = polygon.getInnerBoundaries();
    // With no inner rings this is an empty array, so the map polygon gets no holes.
    this.innerBoundaries = new GeoCoordinate[rings.length][];
    for( int i = 0; i < rings.length; i++ )
    {
      innerBoundaries[i] = parseCoordinates( rings[i].getCoordinates() );
    }
    this.color = getStyleColor( style, style != null ? style.getPolyStyle() : null );
    this.highlightColor = getStyleColor( highlightStyle,
      highlightStyle != null ? highlightStyle.getPolyStyle() : null );
  }

  protected MapObject createMapObject( MapFactory mapFactory )
  {
    return createPolygon( mapFactory, style, color );
  }

  public MapObject createHighlightMapObject( MapFactory mapFactory )
  {
    return createPolygon( mapFactory, highlightStyle, highlightColor );
  }

  /**
   * The colour of the given part of the style, or the default where it is missing.
   */
  private int getStyleColor( Style style, ColorStyle colorStyle )
  {
    return colorStyle != null ? parseColor( colorStyle ) : getDefaultColor( style );
  }

  private MapObject createPolygon( MapFactory mapFactory, Style style,
                                   int color )
  {
    final MapPolygon polygon = mapFactory.createMapPolygon( outerBoundary,
      innerBoundaries, getLineWidth( style ) );
    polygon.setColor( color );
    // Unlike the fill, the outline colour is parsed again on each call, so with colour mode
    // "random" each new polygon can get a different outline.
    polygon.setOutlineColor( getStyleColor( style,
      style != null ? style.getLineStyle() : null ) );
    return polygon;
  }
}
