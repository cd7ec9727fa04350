package kml.overlay;

import com.nokia.maps.kml.ColorStyle;

/**
 * Colour and colour mode as parsed; parseColor turns them into a colour.
 */
public class KmlColorStyle
  implements ColorStyle
{

  /**
   * Hex aabbggrr, or null.
   */
  private String color;
  /**
   * "normal" or "random", or null.
   */
  private String colorMode;

  public KmlColorStyle()
  {
  }

  public final String getColor()
  {
    return color;
  }

  public final void setColor( String color )
  {
    this.color = color;
  }

  public final String getColorMode()
  {
    return colorMode;
  }

  public final void setColorMode( String colorMode )
  {
    this.colorMode = colorMode;
  }
}
