package kml.overlay;

import com.nokia.maps.kml.Icon;

public final class KmlIcon
  implements Icon
{

  /**
   * Already joined to the base url by the parser where it was relative.
   */
  private String href;

  public KmlIcon()
  {
  }

  public final String getHref()
  {
    return href;
  }

  public final void setHref( String href )
  {
    this.href = href;
  }
}
