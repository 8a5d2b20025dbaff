/*
 * Draws one vertical tab of a WorkflowFolder as a cached, rotated image whose look depends on the
 * tab's state. The item keeps its bounds in package fields and asks the folder whether it is
 * selected, enabled or focused. onPaint calls recaculateImage, which rebuilds the image only when
 * a key of text, status, size, animation flag and focus changes. It picks colors for the state and
 * passes them to createImage, which fills the tab shape, centres and underlines the text, then
 * rotates the result upward. setText, the animation methods and dispose refresh or free that
 * image.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.Constants;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.util.GraphicsUtils;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;

public class WorkflowTabItem extends Item
{
  public static int CORNER_RADIUS= 3;

  public static int MARGIN_WIDTH= 4;

  public static int MARGIN_HEIGHT= 8;

  /**
   * Unselected tabs are drawn this many pixels shorter at the top, and every tab's preferred width
   * adds it to the folder's tabWidth.
   */
  public static int SELECTED_PROFIX_SPACE= 6;

  static final int BORDER_COLOR= 18;

  static final int FLAGS= SWT.DRAW_TRANSPARENT | SWT.DRAW_MNEMONIC;

  /**
   * Owned by this item and disposed whenever it is replaced or the item is disposed.
   */
  private Image textImage= null;

  private String toolTipText;

  WorkflowFolder parent;

  /**
   * x, y, width and height form the bounds returned by getBounds; height starts at 0, so onPaint
   * draws nothing until it is set.
   */
  int x;

  int y;

  int width;

  int height= 0;

  private boolean preSelected= false;

  /**
   * Key of the state the current textImage was drawn for; it starts empty, so the first paint
   * always builds an image.
   */
  private String matchKey= "";

  private boolean inAnimationStage= false;

  public WorkflowTabItem(WorkflowFolder parent, int style, int width, FolderTab model)
  {
    super(parent, style);

    this.parent= parent;
    this.width= width;

    // setText below queries parent.isSelected(this) and calls parent.updateItems, so the item is
    // first registered with the parent at the end position given by getItemCount.
    parent.createItem(this, parent.getItemCount(), model);    

    setText(Utility.getDisplayedString(model.getName()));

    setToolTipText(Utility.getDisplayedString(model.getDescription()));
  }

  /**
   * The flag is part of the cache key, so redrawing the tab's area rebuilds the image with the
   * animation colors.
   */
  public void animationStarted()
  {
    inAnimationStage= true;
   
    refreshText();
   
  }

  public void animationStopped()
  {
    inAnimationStage= false;

    refreshText();
  }

  /**
   * Returns an outline open at the bottom with cut top corners. For example, bounds (0,6,30,114)
   * and radius 3 give (0,119),(0,9),(3,6),(27,6),(30,9),(30,119).
   */
  private int[] getShape(Rectangle bounds, int radius)
  {
    int x= bounds.x;
    int y= bounds.y;
    int w= bounds.width;
    int h= bounds.height - 1;

    int x1= x;
    int y1= y + h;

    int x2= x;
    int y2= y + radius;

    int x3= x + radius;
    int y3= y;

    int x4= x + w - radius;
    int y4= y;

    int x5= x + w;
    int y5= y + radius;

    int x6= x + w;
    int y6= y + h;

    int[] shape= { x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6 };
    return shape;
  }

  private Image createImage(String text, Font font, Map colors, int width, int height)
  {
    Display display= Display.getDefault();

    if (display == null)
      SWT.error(SWT.ERROR_THREAD_INVALID_ACCESS);

    // A throwaway GC on the display measures the text before the image exists; it is disposed at
    // once.
    GC gc= new GC(display);
    gc.setFont(font);
    Point pt= gc.textExtent(text, FLAGS);
    gc.dispose();

    Image img= new Image(null, width, height);
    gc= new GC(img);

    if (GraphicsUtils.supportsAdvancedGraphics())
    {
      gc.setTextAntialias(SWT.ON);
      gc.setAntialias(SWT.ON);
    }

    gc.setFont(font);
   
    // Entries are looked up by the keys that recaculateImage puts; BORDER is stored there but not
    // read here.
    Color bgcolor= (Color) colors.get("BGCOLOR");
    Color color1= (Color) colors.get("COLOR1");
    Color color2= (Color) colors.get("COLOR2");
    Color fontColor= (Color) colors.get("FONT");
  

    Rectangle bds= new Rectangle(0, 0, width, height);

    gc.setBackground(bgcolor);
    gc.fillRectangle(bds);

    /* draw binder tab and text */
    bds= new Rectangle(1, 0, width - 1, height);

    int profix_space= 0;
    if (isSelected())
      profix_space= 0;
    else
      profix_space= SELECTED_PROFIX_SPACE;

    // An unselected tab starts 6 pixels lower and is 6 pixels shorter, so the selected tab stands
    // out above its neighbours.
    bds= new Rectangle(0, bds.y + profix_space, bds.width, bds.height - profix_space);

    int x1= bds.x;
    int y1= bds.y;
    int x2= bds.x;
    int y2= bds.y + bds.height;

    int[] shape= getShape(bds, CORNER_RADIUS);

    if (isSelected())
    {
      if (profix_space > 0)
      {
        gc.setBackground(color2);
        gc.fillPolygon(shape);
      }
      else
      {
        // The vertical gradient runs from COLOR1 at the top edge to COLOR2 at the bottom; the
        // pattern is disposed once the fill is done.
        Pattern innerPattern= new Pattern(null, (x1) * (1.0f), (y1) * (1.0f), (x2) * (1.0f), (y2)
            * (1.0f), color1, color2);
        gc.setBackgroundPattern(innerPattern);
        gc.fillPolygon(shape);
        gc.setBackgroundPattern(null);

        innerPattern.dispose();
      }
    }
    else
    {
      gc.setBackground(color2);
      gc.fillPolygon(shape);
    }

    gc.setLineWidth(1);
    gc.setLineStyle(SWT.LINE_SOLID);

    if (isSelected())
    {
      Color c= Display.getDefault().getSystemColor(BORDER_COLOR);
      gc.setForeground(c);
      gc.drawPolyline(shape);
    }
    else
    {
      Color c= Display.getDefault().getSystemColor(BORDER_COLOR);
      gc.setForeground(c);
      gc.drawPolyline(shape);
    }

    /* draw text */

    int txt_x= bds.x + (bds.width - pt.x) / 2;
    // The text is centred in the shifted bounds; for example, a width of 30 and a text width of 20
    // put it at x = 5.
    int txt_y= bds.y + (bds.height - pt.y) / 2;

    // A disabled tab draws its text twice, one pixel apart in two system colors.
    if (!isEnabled())
    {
      gc.setForeground(GraphicsUtils.SystemColorFactory.getColor(20));
      gc.drawText(text, txt_x + 1, txt_y, FLAGS);
      gc.setForeground(GraphicsUtils.SystemColorFactory.getColor(18));
      gc.drawText(text, txt_x, txt_y, FLAGS);
    }
    else
    {
      gc.setForeground(fontColor);
      gc.drawText(text, txt_x, txt_y, FLAGS);
    }

    // A red line two pixels below the centred text marks the selected tab while the folder has
    // focus.
    if (isSelected() && parent.isFocusControl())
    {
      gc.setForeground(Utility.getColor("FF0000"));

      int x0= bds.x + (bds.width - pt.x) / 2;
      int y0= bds.y + (bds.height + pt.y) / 2 + 2;
      int x0_= x0 + pt.x;
      int y0_= y0;

      gc.drawLine(x0, y0, x0_, y0_);
    }

    // The unrotated image and its GC are disposed after the rotated copy is made; only the copy is
    // returned to the caller.
    Image image= GraphicsUtils.createRotatedImage(img, SWT.UP);

    gc.dispose();
    img.dispose();

    return image;
  }

  public boolean isPreSelected()
  {
    return this.preSelected;
  }

  /**
   * Ignored for disabled or selected tabs, so preselection only ever marks an enabled, unselected
   * tab.
   */
  public void setPreSelected(boolean preSelected)
  {
    if (isEnabled() && !isSelected())
      this.preSelected= preSelected;
  }

  /**
   * Returns 0 when disabled, 1 when selected, 2 when preselected and 3 otherwise; the value feeds
   * the image cache key.
   */
  public int getStatus()
  {
    if (isEnabled())
    {
      if (isSelected())
        return 1;
      else
      {
        if (isPreSelected())
          return 2;
        return 3;
      }
    }
    return 0;
  }

  public boolean isSelected()
  {
    checkWidget();
    return parent.isSelected(this);
  }

  public boolean isEnabled()
  {
    checkWidget();
    return parent.isEnabled(this);
  }

  public String getToolTipText()
  {
    checkWidget();

    if (toolTipText == null)
    {
      // fall back to the tab text when no tooltip is set
      String text= getText();

      return text;
    }

    return toolTipText;
  }

  public void setToolTipText(String string)
  {
    checkWidget();

    toolTipText= string;
  }

  @Override
  public void setText(String string)
  {
    checkWidget();
    if (string == null)
    {
      SWT.error(SWT.ERROR_NULL_ARGUMENT);
    }

    // Setting the same text again skips rebuilding the image and relaying out the folder.
    if (string.equals(getText()))
      return;

    super.setText(string);

    if (textImage != null && !textImage.isDisposed())
    {
      textImage.dispose();
      textImage= null;
    }

    if (getText() != null)
    {
      if (isSelected())
      {
        Font font= parent.getFont();
        Font boldFont= Utility.getFont(font, SWT.BOLD);
        textImage= GraphicsUtils.createRotatedText(getText(), boldFont,
            parent.selectionForeground, parent.selectionBackground, SWT.UP, isEnabled());
      }
      else
      {
        textImage= GraphicsUtils.createRotatedText(getText(), parent.getFont(),
            parent.getForeground(), parent.getBackground(), SWT.UP, isEnabled());
      }
    }

    // After the text changes, the folder recomputes item layout and repaints its tabs.
    parent.updateItems();
    parent.redrawTabs();
  }

  private void recaculateImage(int width, int height)
  {

    // For example, "Tune,1,30,120,false,true" for a selected, focused tab; any change in these
    // parts forces a new image.
    int state= getStatus();
    String key= getText() + "," + state + "," + width + "," + height + "," + inAnimationStage + ","
        + parent.isFocusControl();

    if (textImage != null && !textImage.isDisposed() && matchKey.equals(key))
      return;

    matchKey= key;

    if (textImage != null && !textImage.isDisposed())
    {
      textImage.dispose();
      textImage= null;
    }

    Display display= getDisplay();

    Color borderColor= display.getSystemColor(BORDER_COLOR);

    Color color1= display.getSystemColor(22);

    // Selected tabs use a blue or, while animating, orange fill; preselected tabs use the hover
    // color; all other tabs use a flat light blue. Every state uses the bold font.
    if (getText() != null)
    {
      if (isSelected())
      {

        Map colors= new Hashtable();

        colors.put("BGCOLOR", color1);

        if (inAnimationStage)
        {
          colors.put("COLOR1", Utility.getColor(250, 156, 25));
          colors.put("COLOR2", Utility.getColor(222, 140, 25));
        }
        else
        {
          colors.put("COLOR1", color1);
          colors.put("COLOR2", Utility.getColor(60, 84, 148));
        }

        colors.put("BORDER", borderColor);
        colors.put("FONT", Utility.getColor("ffffff"));

        Font font= parent.getFont();
        Font boldFont= Utility.getFont(font, SWT.BOLD);
        textImage= createImage(getText(), boldFont, colors, width, height);
      }
      else if (isEnabled() && isPreSelected())
      {
        Map colors= new Hashtable();

        colors.put("BGCOLOR", color1);

        colors.put("COLOR1", Utility.getColor("FFFFFF"));
        colors.put("COLOR2", Constants.HOVER_COLOR);
        colors.put("BORDER", borderColor);
        colors.put("FONT", display.getSystemColor(21));

        Font font= parent.getFont();
        Font boldFont= Utility.getFont(font, SWT.BOLD);
        textImage= createImage(getText(), boldFont, colors, width, height);
      }
      else
      {
        Map colors= new Hashtable();

        Color c= Utility.getColor(173, 198, 217);
        colors.put("BGCOLOR", color1);
        colors.put("COLOR1", c);
        colors.put("COLOR2", c);

        colors.put("BORDER", borderColor);
        colors.put("FONT", display.getSystemColor(21));

        Font font= parent.getFont();
        Font boldFont= Utility.getFont(font, SWT.BOLD);
        textImage= createImage(getText(), boldFont, colors, width, height);
      }

    }

  }

  void refreshText()
  {
    Rectangle bds= getBounds();
    parent.redraw(bds.x, bds.y, bds.width, bds.height, false);
  }

  /**
   * Ignores the GC and the selection flag; every tab's preferred width is the folder's tabWidth
   * plus 6.
   */
  public int preferredWidth(GC gc, boolean isSelected)
  {
    int w= parent.tabWidth + SELECTED_PROFIX_SPACE;

    return w;
  }

  /**
   * Because the text runs vertically, its width adds to the height. For example, a text 50 pixels
   * wide gives 16 + 50 = 66.
   */
  public int preferredHeight(GC gc, boolean isSelected)
  {
    int h= 2 * MARGIN_HEIGHT;

    String text= getText();
    if (text != null)
    {
      Font gcFont= gc.getFont();
      Font font= parent.getFont();

      if (isSelected)
      {
        Font boldFont= Utility.getFont(font, SWT.BOLD);
        gc.setFont(boldFont);
      }
      else
      {
        gc.setFont(font);
      }

      h+= gc.textExtent(text, FLAGS).x;
      // Restores the caller's font so that measuring leaves the GC unchanged.
      gc.setFont(gcFont);
    }
    return h;
  }

  public Rectangle getBounds()
  {
    return new Rectangle(x, y, width, height);
  }

  void onPaint(GC gc, boolean isSelected)
  {
    Rectangle bounds= getBounds();

    // Empty bounds or bounds outside the clipping area skip both image building and drawing.
    if (bounds.width <= 0 || bounds.height <= 0)
      return;

    Rectangle clipping= gc.getClipping();
    if (!clipping.intersects(bounds))
      return;

    // Height and width are passed in swapped order because createImage lays the tab out sideways
    // before rotating it upward.
    recaculateImage(bounds.height, bounds.width);

    if (textImage != null || !textImage.isDisposed())
      gc.drawImage(textImage, bounds.x, bounds.y);
  }

  @Override
  public void dispose()
  {
    if (isDisposed())
      return;

    // The item is removed from the folder before Item.dispose runs; parent is cleared only
    // afterwards.
    parent.destroyItem(this);
    super.dispose();
    parent= null;
    toolTipText= null;

    if (textImage != null && !textImage.isDisposed())
    {
      textImage.dispose();
      textImage= null;
    }
  }
  
 
}
