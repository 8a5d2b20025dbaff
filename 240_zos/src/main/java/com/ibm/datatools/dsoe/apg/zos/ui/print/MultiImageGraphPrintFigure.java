/*
 * Paints a whole image once, unscaled, then overlays a grid of page-sized rectangles. Each cell
 * gets a "row-column" label in its bottom-right corner, showing how the image divides into pages.
 * The figure's size is the page size times the rounded-up page counts, so it can be larger than
 * the image. The label layout matches ImageGraphPrintFigure. The image is owned here and released
 * with disposeResource.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class MultiImageGraphPrintFigure extends Figure {
  private Image image = null;

  public final static Font PAGE_NUM_FONT = PrintUtility.getFont("Helvetica", 9, SWT.BOLD);

  public final static int PAGE_NUM_SPACE = 8;

  private Dimension pageSize = null;

  public MultiImageGraphPrintFigure(Image image, Dimension pageSize) {
    super();
    this.image = image;
    this.pageSize = pageSize;
  }

  @Override
  public Dimension getPreferredSize(int wHint, int hHint) {
    if (image == null || pageSize == null)
      return new Dimension(0, 0);

    // A 1000x1500 image on 600x800 pages needs 2 by 2 pages, giving a preferred size of 1200x1600.
    int image_w = image.getImageData().width;
    int image_h = image.getImageData().height;

    int count_x = (image_w % pageSize.width) > 0 ? (image_w / pageSize.width + 1)
        : (image_w / pageSize.width);
    int count_y = (image_h % pageSize.height) > 0 ? (image_h / pageSize.height + 1)
        : (image_h / pageSize.height);
    return new Dimension(pageSize.width * count_x, pageSize.height * count_y);
  }

  /**
   * make the bound for the image
   */
  public void setBoundsForPrint() {
    // Unlike getPreferredSize, this has no null check, so it requires a non-null image and
    // pageSize.
    int image_w = image.getImageData().width;
    int image_h = image.getImageData().height;

    int count_x = (image_w % pageSize.width) > 0 ? (image_w / pageSize.width + 1)
        : (image_w / pageSize.width);
    int count_y = (image_h % pageSize.height) > 0 ? (image_h / pageSize.height + 1)
        : (image_h / pageSize.height);
    Rectangle bounds = new Rectangle(0, 0, pageSize.width * count_x, pageSize.height * count_y);
    setBounds(bounds);
  }

  private String getNumberStringWithAsignedWidth(int num, int w) {
    String doc = num + "";

    if (doc.length() > w) {
      return doc;
    }

    int n = w - doc.length();
    for (int i = 0; i < n; i++) {
      doc = "0" + doc;
    }

    return doc;
  }

  protected void paintFigure(Graphics g) {

    if (image != null && pageSize != null) {
      Rectangle bounds = getBounds();
      Point image_p = new Point(bounds.x, bounds.y);
      g.drawImage(image, image_p);

      // split the images
      int image_w = image.getImageData().width;
      int image_h = image.getImageData().height;

      int count_x = (image_w % pageSize.width) > 0 ? (image_w / pageSize.width + 1)
          : (image_w / pageSize.width);
      int count_y = (image_h % pageSize.height) > 0 ? (image_h / pageSize.height + 1)
          : (image_h / pageSize.height);
      for (int j = 0; j < count_y; j++) {

        int page_y = j;
        for (int i = 0; i < count_x; i++) {
          int page_x = i;
          // Cell rectangles are measured from 0,0, not from the figure's bounds, so the grid lines
          // up with the image only when the bounds start at the origin, as setBoundsForPrint sets
          // them.
          int x = page_x * pageSize.width;
          int y = page_y * pageSize.height;

          Rectangle currentPageBounds = new Rectangle(x, y, pageSize.width, pageSize.height);
          g.setForegroundColor(ColorManager.getColor("000000"));
          g.drawRectangle(currentPageBounds.crop(new Insets(1, 1, 1, 1)));

          // draw the page num
          String page_num_str = getNumberStringWithAsignedWidth(page_y + 1, 2) + "-"
              + getNumberStringWithAsignedWidth(page_x + 1, 2);

          // For the cell in the second row and first column, the label reads "02-01".
          int page_num_w = FigureUtilities.getTextWidth(page_num_str, PAGE_NUM_FONT);
          int page_num_h = FigureUtilities.getStringExtents(page_num_str, PAGE_NUM_FONT).height;

          g.setFont(PAGE_NUM_FONT);

          // As in ImageGraphPrintFigure, the text sits 12 units in from the cell's right and
          // bottom edges, and the box below adds 4 units of padding around it.
          int x_ = currentPageBounds.x + currentPageBounds.width - PAGE_NUM_SPACE - 4 - page_num_w;
          int y_ = currentPageBounds.y + currentPageBounds.height - PAGE_NUM_SPACE - 4
              - page_num_h;
          g.drawString(page_num_str, x_, y_);

          x_ = currentPageBounds.x + currentPageBounds.width - page_num_w - PAGE_NUM_SPACE - 8;
          y_ = currentPageBounds.y + currentPageBounds.height - page_num_h - PAGE_NUM_SPACE - 8;

          int w = page_num_w + 8;
          int h = page_num_h + 8;

          g.drawRectangle(x_, y_, w, h);

        }
      }

    }

  }

  public void disposeResource() {
    // The isDisposed check makes repeated calls harmless.
    if (image != null && !image.isDisposed()) {
      image.dispose();
    }
  }
}
