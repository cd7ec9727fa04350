package kml.overlay;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.IconStyle;
import com.nokia.maps.kml.Point;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapMarker;
import com.nokia.maps.map.MapObject;

/**
 * A placemark point drawn as a marker, coloured, iconed and sized from the IconStyle.
 */
public final class KmlPointRenderer
  extends KmlLabelledObject
{

  private final GeoCoordinate coordinate;
  /**
   * The view scale, multiplied by the IconStyle scale.
   */
  private final double scale;

  public KmlPointRenderer( Point point, Style style, Style highlightStyle,
                           double scale )
  {
    super( point, style, highlightStyle );
    this.scale = scale;
    this.coordinate = parseCoordinate( point.getCoordinates() );
    this.color = getIconColor( style );
    this.highlightColor = getIconColor( highlightStyle );
  }

  protected MapObject createMapObject( MapFactory mapFactory )
  {
    return createMarker( mapFactory, style, color );
  }

  public MapObject createHighlightMapObject( MapFactory mapFactory )
  {
    return createMarker( mapFactory, highlightStyle, highlightColor );
  }

  private int getIconColor( Style style )
  {
    return style != null && style.getIconStyle() != null ?
           parseColor( style.getIconStyle() ) : getDefaultColor( style );
  }

  /**
   * The size factor is the view scale times the IconStyle scale, which counts as 1 where it is
   * missing or 0.
   */
  private MapObject createMarker( MapFactory mapFactory, Style style,
                                  int color )
  {
    final IconStyle iconStyle = style != null ? style.getIconStyle() : null;
    String href = null;
    double iconScale = 0;
    if( iconStyle != null )
    {
      href = iconStyle.getIcon() != null ? iconStyle.getIcon().getHref() : null;
      iconScale = parseDoubleOrZero( iconStyle.getScale() );
    }
    final MapMarker marker = mapFactory.createMapMarker( coordinate, href,
      scale * ( iconScale != 0 ? iconScale : 1 ) );
    marker.setColor( color );
    return marker;
  }
}
