/*
 * Adds an icon, a hot spot and a scale to the inherited colour and colour mode; KmlPointRenderer
 * reads the icon href and scale when it builds a marker.
 */
package kml.overlay;

import com.nokia.maps.kml.HotSpot;
import com.nokia.maps.kml.Icon;
import com.nokia.maps.kml.IconStyle;

public final class KmlIconStyle
  extends KmlColorStyle implements IconStyle
{

  /**
   * May stay null; the marker is then made with a null icon href.
   */
  private KmlIcon icon;
  private KmlHotSpot hotSpot;
  /**
   * Scale stays a raw string; the point renderer parses it.
   */
  private String scale;

  public KmlIconStyle()
  {
  }

  public final Icon getIcon()
  {
    return icon;
  }

  public final void setIcon( KmlIcon icon )
  {
    this.icon = icon;
  }

  public final HotSpot getHotSpot()
  {
    return hotSpot;
  }

  public final void setHotSpot( KmlHotSpot hotSpot )
  {
    this.hotSpot = hotSpot;
  }

  public final String getScale()
  {
    return scale;
  }

  public final void setScale( String scale )
  {
    this.scale = scale;
  }
}
