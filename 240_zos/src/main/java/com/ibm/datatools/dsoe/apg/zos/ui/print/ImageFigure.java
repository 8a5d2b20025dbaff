/*
 * Paints an SWT image unscaled at the figure's top-left corner and reports the image's pixel size
 * as its preferred size. A null image gives a 0x0 size and nothing is painted. The figure keeps
 * the image and releases it only through disposeResource.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class ImageFigure extends Figure {
  private Image image = null;

  private Dimension pageSize = null;

  public ImageFigure(Image image) {
    super();
    this.image = image;
    if (image != null) {
      // The size is read once here, so it does not follow later changes to the image.
      pageSize = new Dimension(image.getImageData().width, image.getImageData().height);
    } else
      pageSize = new Dimension(0, 0);
  }

  @Override
  public Dimension getPreferredSize(int wHint, int hHint) {
    return pageSize;
  }

  /**
   * make the bound for the image
   */
  public void setBoundsForPrint() {
    // Places the figure at the origin at the full image size.
    Rectangle bounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
    setBounds(bounds);
  }

  protected void paintFigure(Graphics g) {
    // draw the image. perform the SWT call.
    if (image != null && pageSize != null) {
      Rectangle bounds = getBounds();
      Point image_p = new Point(bounds.x, bounds.y);
      g.drawImage(image, image_p);
    }

  }

  public void disposeResource() {
    // The isDisposed check makes a second call harmless.
    if (image != null && !image.isDisposed()) {
      image.dispose();
    }
  }
}
