/*
 * Cuts a large image into page-sized tiles and paints each tile as one page. Each page gets a thin
 * border and a "row-column" label boxed in its bottom-right corner. spliteImageFigures creates one
 * figure per tile, each owning a new Image that must be released with disposeImageResource, as
 * APGPrintThread does after printing. paintFigure draws through ScaledGraphics using the scale
 * field, so both the preferred size and the drawing follow scale.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

public class ImageGraphPrintFigure extends Figure {

  private Image image = null;

  public static final Font PAGE_NUM_FONT = PrintUtility.getFont("Helvetica", 9, SWT.BOLD);

  /**
   * Gap between the page edge and the label box; see paintFigure for the full arithmetic.
   */
  public static final int PAGE_NUM_SPACE = 8;

  private Dimension pageSize = null;

  /**
   * Zero-based column (page_x) and row (page_y) of this tile; the label shows them one-based.
   */
  int page_x = 0;

  int page_y = 0;

  public double getScale() {
    return scale;
  }

  public void setScale(double scale) {
    this.scale = scale;
  }

  private double scale = 1.0;

  /**
   * 
   * Constructor
   * 
   * @param image
   * @param pageSize
   * @param page_x
   * @param page_y
   */
  public ImageGraphPrintFigure(Image image, Dimension pageSize, int page_x, int page_y) {
    super();
    this.image = image;
    this.pageSize = pageSize;
    this.page_x = page_x;
    this.page_y = page_y;
  }

  @Override
  public Dimension getPreferredSize(int wHint, int hHint) {
    // Scales a copy, so pageSize itself stays unscaled; a 600x800 page at scale 0.5 reports
    // 300x400.
    if (image == null || pageSize == null)
      return new Dimension(0, 0);
    else
      return pageSize.getCopy().scale(scale);
  }

  /**
   * dispose a image resource
   */
  public void disposeImageResource() {
    if (image != null && !image.isDisposed()) {
      image.dispose();
    }
  }

  /**
   * make the bound for the image
   */
  public void setBoundsForPrint() {
    // Bounds use the unscaled page size and are not updated by a later setScale.
    Rectangle bounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
    setBounds(bounds);
  }

  /**
   * Pads the number with leading zeros to the given width.
   */
  private String getNumberStringWithAsignedWidth(int num, int w) {
    // Pads with leading zeros: num 3 and width 2 give "03", while 123 is returned unchanged as
    // "123".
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

  /**
   * paint the figure
   */
  protected void paintFigure(Graphics gfx) {
    Rectangle bounds = null;
    super.paintFigure(gfx);
    if (image == null || pageSize == null)
      return;

    ScaledGraphics g = new ScaledGraphics(gfx);

    bounds = getBounds();
    // The position is divided by scale because g.scale multiplies every coordinate afterward. For
    // example, x=100 at scale 0.5 becomes 200, which is drawn back at 100.
    bounds = new Rectangle((int) (getBounds().x / scale), (int) (getBounds().y / scale),
        pageSize.width, pageSize.height);

    g.scale(scale);
    Point image_p = new Point(bounds.x, bounds.y);
    g.drawImage(image, image_p);

    int x = bounds.x;
    int y = bounds.y;
    Rectangle currentPageBounds = new Rectangle(x, y, pageSize.width, pageSize.height);
    g.setForegroundColor(ColorManager.getColor("000000"));
    // Cropping by one unit on each side keeps the border line inside the page rectangle.
    g.drawRectangle(currentPageBounds.crop(new Insets(1, 1, 1, 1)));

    // draw the page num
    String page_num_str = getNumberStringWithAsignedWidth(page_y + 1, 2) + "-"
        + getNumberStringWithAsignedWidth(page_x + 1, 2);

    // The label puts the row first: page_y 0 and page_x 2 give "01-03".
    int page_num_w = FigureUtilities.getTextWidth(page_num_str, PAGE_NUM_FONT);
    int page_num_h = FigureUtilities.getStringExtents(page_num_str, PAGE_NUM_FONT).height;

    g.setFont(PAGE_NUM_FONT);

    // The text sits PAGE_NUM_SPACE+4 = 12 units in from the right and bottom edges. The box drawn
    // below starts 16 units plus the text size in and is 8 larger than the text, leaving 4 units
    // of padding around the label and its outer edge 8 units inside the page.
    int x_ = currentPageBounds.x + currentPageBounds.width - PAGE_NUM_SPACE - 4 - page_num_w;
    int y_ = currentPageBounds.y + currentPageBounds.height - PAGE_NUM_SPACE - 4 - page_num_h;
    g.drawString(page_num_str, x_, y_);

    x_ = currentPageBounds.x + currentPageBounds.width - page_num_w - PAGE_NUM_SPACE - 8;
    y_ = currentPageBounds.y + currentPageBounds.height - page_num_h - PAGE_NUM_SPACE - 8;
    int w_ = page_num_w + 8;
    int h_ = page_num_h + 8;

    g.drawRectangle(x_, y_, w_, h_);

    g.dispose();// always call the .dispose method to reset the graphics.
    gfx.restoreState();
  }

  /**
   * split an image to small images, st every small image can fit the bound
   */
  public static List spliteImageFigures(Image img, Dimension pageSize) {
    List figures = new ArrayList();

    if (img == null || pageSize == null)
      return figures;
    // split the images
    int image_w = img.getImageData().width;
    int image_h = img.getImageData().height;

    // Ceiling division. A 1000x1500 image on 600x800 pages gives count_x 2 and count_y 2, so four
    // tiles. A zero page width or height makes the % throw ArithmeticException.
    int count_x = (image_w % pageSize.width) > 0 ? (image_w / pageSize.width + 1)
        : (image_w / pageSize.width);
    int count_y = (image_h % pageSize.height) > 0 ? (image_h / pageSize.height + 1)
        : (image_h / pageSize.height);
    for (int j = 0; j < count_y; j++) {

      int page_y = j;
      for (int i = 0; i < count_x; i++) {
        int page_x = i;
        int x = page_x * pageSize.width;
        int y = page_y * pageSize.height;
        // Edge tiles copy only what remains of the image; for the example's second column that is
        // 1000-600 = 400 pixels wide.
        int w = (x + pageSize.width) > image_w ? (image_w - x) : pageSize.width;
        int h = (y + pageSize.height) > image_h ? (image_h - y) : pageSize.height;
        // Every tile image is the full page size, whatever part of the source it holds, so all
        // pages print at one size.
        Image img_ = new Image(null, pageSize.width, pageSize.height);
        GC gc = new GC(img_);
        gc.drawImage(img, x, y, w, h, 0, 0, w, h);
        gc.dispose();
        ImageGraphPrintFigure fig = new ImageGraphPrintFigure(img_, pageSize, page_x, page_y);
        fig.setBoundsForPrint();
        figures.add(fig);

      }
    }

    return figures;
  }
}
