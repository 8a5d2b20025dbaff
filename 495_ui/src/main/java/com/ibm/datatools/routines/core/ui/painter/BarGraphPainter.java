/*
 * Owner-draws table or tree cells, asking a StructuredColumnInfo for column count, widths, client
 * area and per-row adapter decisions. A selected row gets a selection-colored band instead of the
 * native selection, widened past the last column. A cell without an image then gets either a
 * full-width yellow fill, when highlighted, or a red-to-yellow gradient bar sized by the adapter's
 * fraction.
 */
package com.ibm.datatools.routines.core.ui.painter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Region;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;

public class BarGraphPainter implements Listener
{
	private StructuredColumnInfo columnInfo;
	
	public BarGraphPainter(StructuredColumnInfo columnInfo)
	{
		this.columnInfo = columnInfo;
	}
	
	public void handleEvent(Event event) {
      if (columnInfo.getColumnCount() > 0)
      {
		//background for row
		event.gc.fillRectangle(event.x, event.y, event.width, event.height);

      	if ((event.detail & SWT.SELECTED) != 0) {
            GC gc = event.gc;
            
    		gc.setAdvanced(true);
    		
    		if (gc.getAdvanced())
    		{
    			int columnCount = columnInfo.getColumnCount();
    			
    			//extend the clipping to the rest of the client area after the last column
    			if ((event.index == (columnCount - 1)) || (columnCount == 0))
    			{
					Rectangle rect = columnInfo.getClientArea();
    				// Distance from the cell's left edge to the client area's right edge; e.g.
    				// client x 0, width 500 and event.x 420 give 80.
    				int width = rect.x + rect.width - event.x;
    				
    				if (width > 0)
    				{
        				Region region = new Region();
        				// The current clip is read into the region and widened, so the fill below
        				// can also cover the empty space right of the last column.
        				gc.getClipping(region);
        				region.add(event.x, event.y, width, event.height);
        				gc.setClipping(region);
        				region.dispose();
    				}
    			}
    			
	            //set foreground/ background
	            Color oldForeground = gc.getForeground();
	            Color oldBackground = gc.getBackground();
      	     
	      	    gc.setBackground(event.display.getSystemColor(SWT.COLOR_LIST_SELECTION));
	      	    // Starting at x 0 with a very large width, the band covers the whole row as far as
	      	    // the clip allows.
	      	    gc.fillRectangle(0, event.y, 100000, event.height);
	      	    
	            gc.setForeground(oldForeground);
	            gc.setBackground(oldBackground);
	            // Clearing the flag keeps the widget from drawing its own selection over this
	            // band.
	            event.detail &= ~SWT.SELECTED;
    		}
    		
         }
         
      	 //for image support
      	 Image image = null;

      	 //no bar is painted over a cell that shows an image
      	 if (event.item instanceof TreeItem)
      	 {
      		 image = ((TreeItem)event.item).getImage(event.index);
      	 }
      	 else if (event.item instanceof TableItem)
		 {
			 image = ((TableItem)event.item).getImage(event.index);
		 }
      	 
      	// Checked before the bar case, so a cell that is both highlighted and paintable gets only
      	// the yellow fill.
      	if (	 
      		 (columnInfo.shouldHighlightColumn(event.index, event.item)) &&
      		 (image == null)
           )
        {
         	int width = Math.round(columnInfo.getWidth(event.index));
      		
         	GC gc = event.gc;
      		Display display = event.display;
      		
            Color oldForeground = gc.getForeground();
            Color oldBackground = gc.getBackground();
      	     
      	     Color r=new Color(display, display.getSystemColor(SWT.COLOR_YELLOW).getRGB()) ;
      	     gc.setBackground(r);
      	 	
      	     gc.fillRectangle(event.x, event.y, width, event.height);
      	       
             //un do orginal colors
             gc.setForeground(oldForeground);
             gc.setBackground(oldBackground);
      	     
             // This color was created here from the system yellow, so it must be disposed
             // here.
             r.dispose();
         }
         else if (
        		 (columnInfo.shouldPaintColumn(event.index, event.item)) &&
        		 (image == null)
         		)
         {
         	double perc = columnInfo.getPaintValue(event.item, event.index);
         	// The fraction scales the column width; e.g. 0.25 on a 200-pixel column gives a
         	// 50-pixel bar.
         	int width = (int)Math.round(perc * columnInfo.getWidth(event.index));
      		
      		GC gc = event.gc;
      		Display display = event.display;
      		
            Color oldForeground = gc.getForeground();
            Color oldBackground = gc.getBackground();
      	    
            //blend two system colors for the gradient ends
      	    Color back = display.getSystemColor(SWT.COLOR_RED);
      	    Color yellow = display.getSystemColor(SWT.COLOR_YELLOW);
      	    
      	    // Foreground is a quarter red and three quarters yellow, background the reverse; if
      	    // red is (255,0,0) and yellow (255,255,0), they come out (255,191,0) and (255,63,0).
      	    Color newForeground = new Color(display, (back.getRed()+3*yellow.getRed())/4,(back.getGreen()+3*yellow.getGreen())/4,(back.getBlue()+3*yellow.getBlue())/4);
      	    Color newBack = new Color(display, (3*back.getRed()+yellow.getRed())/4,(3*back.getGreen()+yellow.getGreen())/4,(3*back.getBlue()+yellow.getBlue())/4);

      	  	 //alpha here now set to 200 - 0-255
      	    gc.setAdvanced(true);
      		// Without advanced graphics the alpha is skipped and the bar is drawn opaque.
      		if (gc.getAdvanced())
      			gc.setAlpha(200);
      	  	
            gc.setBackground(newBack);
            gc.setForeground(newForeground);

            // False makes the gradient horizontal, running from the foreground color at the left
            // to the background color at the right.
            gc.fillGradientRectangle(event.x, event.y, width, event.height, false);
            gc.setForeground(oldForeground);
            gc.setBackground(oldBackground);
            
            newBack.dispose();
            newForeground.dispose();
         }
      }
	}
}
