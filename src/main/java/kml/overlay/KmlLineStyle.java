/*
 * Adds a line width, kept as unparsed text, to the color settings inherited from KmlColorStyle.
 */
package kml.overlay;

import com.nokia.maps.kml.LineStyle;

public final class KmlLineStyle extends KmlColorStyle implements LineStyle
{

  private String width;

  public KmlLineStyle()
  {
  }

  public final String getWidth()
  {
    return width;
  }

  public final void setWidth( String width )
  {
    this.width = width;
  }

}
