/*
 * Shows a diagram node's icon in one of three styles: dim, regular without border, or regular with
 * border. The style is held in _nIconType. The refresh methods store a new style and then call
 * refresh on the owning edit part. setImage and setDimImage look up the image in
 * ServerBrowserEditorPlugin from the diagram node's own icon type plus the stored style, so these
 * and the refresh methods need the edit part passed to the first constructor.
 */
package com.ibm.datatools.metadata.server.browser.ui.figures;

import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.swt.graphics.Image;

public class NodeIconImageFigure extends ImageFigure
{
  // these constants are used to determine what type of icon we're talking
  // about
  public static final int ICON_TYPE_DIM = 0;
  public static final int ICON_TYPE_REGULAR_NO_BORDER = 1;
  public static final int ICON_TYPE_REGULAR_WITH_BORDER = 2;
  
  private DiagramNodeEditPart _diagramNodeEditPart;
  /**
   * Style passed as the second argument to getIconByType; it starts as
   * ICON_TYPE_REGULAR_WITH_BORDER until a refresh or setDimImage changes it.
   */
  int _nIconType = ICON_TYPE_REGULAR_WITH_BORDER;
	  
  public NodeIconImageFigure(DiagramNodeEditPart diagramNodeEditPart)
  {
    super();
    _diagramNodeEditPart = diagramNodeEditPart;
  }

  public NodeIconImageFigure(Image image, int align)
  {
    super(image, align);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
  }

  protected void paintBorder(Graphics g)
  {
    super.paintBorder(g);
  }

  protected void paintClientArea(Graphics g)
  {
    super.paintClientArea(g);
  }

  /**
   * refreshImage and refreshWithRegImage do the same work: they accept any int as the style and
   * then refresh the edit part.
   */
  public void refreshImage(int nIconType)
  {
    _nIconType = nIconType;
    _diagramNodeEditPart.refresh();
  }

  public void refreshWithRegImage(int nIconType)
  {
    _nIconType = nIconType;
    _diagramNodeEditPart.refresh();
  }

  public void refreshWithDimImage()
  {
    _nIconType = ICON_TYPE_DIM;
    _diagramNodeEditPart.refresh();
  }

  public void setImage()
  {
    setImage(ServerBrowserEditorPlugin.getIconByType(_diagramNodeEditPart
        .getDiagramNode().getIconType(), _nIconType));
  }

  /**
   * Unlike refreshWithDimImage, this sets the dim image on the figure directly instead of going
   * through the edit part's refresh.
   */
  public void setDimImage()
  {
    _nIconType = ICON_TYPE_DIM;
    setImage(ServerBrowserEditorPlugin.getIconByType(_diagramNodeEditPart
        .getDiagramNode().getIconType(), _nIconType));
  }
}
