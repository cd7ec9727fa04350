/*
 * Extends the shared geometry renderer base with an optional highlight style, so subclasses can
 * also build a highlighted map object besides the normal one.
 */
package kml.overlay;

import com.nokia.maps.kml.Geometry;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;

public abstract class KmlLabelledObject extends KmlGeometryObject
{

  final Style highlightStyle;
  int highlightColor;

  protected KmlLabelledObject( Geometry geometry, Style style,
                               Style highlightStyle )
  {
    super( geometry, style );
    this.highlightColor = 0xff1080dd;
    this.highlightStyle = highlightStyle;
  }

  public abstract MapObject createHighlightMapObject( MapFactory mapFactory );
  
  public boolean isHighlightable() {
    // Both colors start at the same default, so this stays false until a subclass changes color or
    // highlightColor.
    return highlightStyle != null && color != highlightColor;
  }

}
