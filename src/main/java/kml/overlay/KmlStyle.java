/*
 * Groups the icon, line and polygon sub-styles of one Style element, each null until the parser
 * attaches it when the sub-element closes.
 */
package kml.overlay;

import com.nokia.maps.kml.ColorStyle;
import com.nokia.maps.kml.IconStyle;
import com.nokia.maps.kml.LineStyle;
import com.nokia.maps.kml.Style;

public final class KmlStyle implements Style
{

  private final String id;
  private KmlIconStyle iconStyle;
  private KmlLineStyle lineStyle;
  private KmlColorStyle polyStyle;

  public KmlStyle( String id )
  {
    iconStyle = null;
    lineStyle = null;
    polyStyle = null;
    // The id comes from the element's id attribute and is null when that attribute is absent.
    this.id = id;
  }

  public final String getId()
  {
    return id;
  }

  public final IconStyle getIconStyle()
  {
    return iconStyle;
  }

  public final void setIconStyle( KmlIconStyle iconStyle )
  {
    this.iconStyle = iconStyle;
  }

  public final LineStyle getLineStyle()
  {
    return lineStyle;
  }

  public final void setLineStyle( KmlLineStyle lineStyle )
  {
    this.lineStyle = lineStyle;
  }

  /**
   * The polygon style is a plain color style, carrying only a color and a color mode.
   */
  public final ColorStyle getPolyStyle()
  {
    return polyStyle;
  }

  public final void setPolyStyle( KmlColorStyle polyStyle )
  {
    this.polyStyle = polyStyle;
  }
}
