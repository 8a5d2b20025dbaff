/*
 * Draws cells whose text holds several colon-separated values as side-by-side sub-cells, for
 * columns flagged in a boolean array. One listener handles three SWT events. MeasureItem sizes the
 * cell from the widest value reported by a ColumnMaxValueAdapter. EraseItem paints the background,
 * the selection and a shaded half-column. PaintItem writes each value right-aligned in its own
 * equal segment. Columns that are unflagged or beyond the array's end are left to default drawing.
 */
package com.ibm.datatools.javatool.plus.ui.painter;

import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.ColumnMaxValueAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Region;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;

public class MultiColumnCellPainter implements Listener {

	/**
	 * Indexed by column; true marks a column this listener draws itself.
	 */
	boolean[] customPainting;
	ColumnMaxValueAdapter columnMaxValueAdapter; 
	/**
	 * Pixel gap between a value's right edge and the right edge of its segment; measurement
	 * reserves four times this per segment.
	 */
	private static int rightMargin = 5;

	public MultiColumnCellPainter(boolean[] customPainting ,ColumnMaxValueAdapter adapter)
	{
		this.customPainting = customPainting;
		columnMaxValueAdapter = adapter;
	}

	/**
	 * Measure and paint the sub-cells of the custom painted columns
	 */
	public void handleEvent(Event event) {

		if(event.index>=customPainting.length||!customPainting[event.index])
		{
			return;
		}
		String name = null;
		Image image = null;
		if (event.item instanceof TreeItem) { 
			name  = ((TreeItem)event.item).getText(event.index);
			((TreeItem)event.item).getData();
			image = ((TreeItem)event.item).getImage(event.index);
		}else if(event.item instanceof TableItem)
		{
			name = ((TableItem)event.item).getText(event.index);
			((TableItem)event.item).getData();
			image = ((TableItem)event.item).getImage(event.index);
		}else
		{
			return;
		}
		
		switch (event.type)
		{
			case SWT.EraseItem:
				// Clearing FOREGROUND leaves the text for the PaintItem case to draw.
				event.detail &= ~SWT.FOREGROUND; //Suppress default foreground drawing
				paint(event);
				break;
			case SWT.MeasureItem:
			    // The cell is sized from the adapter's widest value for this column rather than
			    // from this row's own text.
			    String maxText = columnMaxValueAdapter.getMaxValue(name, event.index);
			    Point seg = getItemWidth(maxText,event.index,event.gc);
			    
			    if(image!=null)
				{
					// Only half the image width is added, matching drawItem, which draws a
					// half-width slice of the image per segment.
					seg.x += image.getBounds().width/2;
					seg.y = Math.max(seg.y, image.getBounds().height);
				}
			    
				event.width = seg.x;
				// Height only grows, so a taller height already set for the row is kept.
				event.height = Math.max(event.height, seg.y);
				
				break;
			case SWT.PaintItem:
				
				drawItem(event,name,image);
				
				break;
		}
	}
	
	private Point getItemWidth(String name,int seg,GC gc)
	{
		//in case the name is ":" only
		if(name.equals(":"))
		{
			Point extend = gc.textExtent("");
			return new Point(extend.x,(extend.y+5)*"".length());
		}
		
		
		String[] names = getTextArray(name);
		int index = getMaxArrayIndex(names);
		
		Point extend = gc.textExtent(names[index]);
		// Width is the widest segment plus margins, times the segment count: for "12:345" with
		// "345" measuring 21 pixels, (21 + 20) * 2 = 82.
		return new Point((extend.x+rightMargin*4)*names.length,extend.y);
	}
	
	private String[] getTextArray(String text)
	{
		return text.split(":");
	}
	
	/**
	 * Picks the longest string by character count, not pixel width; ties keep the first, and an
	 * empty array gives 0.
	 */
	private int getMaxArrayIndex(String[] names)
	{
		int maxIndex=0;
		int len = 0;
		int index = 0;
		
		for(String s : names)
		{
			int templen = s.length();
			if(templen>len)
			{
				len = templen;
				maxIndex = index;
			}
			index ++;
		}
		return maxIndex;
		
	}
	private void drawItem(Event event, String name, Image image)
	{
		String[] names = getTextArray(name);
	
		if(names.length==0)
		{
			return;
		}
		
		
		int itemWidth = 0;
		
		if (event.item instanceof TreeItem) { 
			itemWidth  = ((TreeItem)event.item).getBounds(event.index).width;
		}else if(event.item instanceof TableItem)
		{
			itemWidth =((TableItem)event.item).getBounds(event.index).width;
		}else
		{
			return;
		}
		
		// The cell's actual width is split evenly: a 100-pixel cell with two values gives 50-pixel
		// segments.
		int segLen = itemWidth/names.length;
		int x = event.x;
		
		int imagePos=0;
		int imageY=0;
		for(String str : names)
		{
			Point extend = event.gc.textExtent(str);
			if(image != null)
			{
				int height = image.getBounds().height;
				int width = image.getBounds().width/2;
				// Copies the next half-width slice of the image, advancing imagePos through the
				// source on each pass, and draws it at the segment's left edge.
				event.gc.drawImage(image,imagePos,imageY,width,height,x,event.y,width,height);
				imagePos += width;
			}
			// Right-aligns the text in its segment: with segLen 50 and a 20-pixel extent, the text
			// starts 25 pixels past the segment's left edge.
			int startpos = x + (segLen - extend.x - rightMargin);
			event.gc.drawText(str, startpos, event.y, true);
			x += segLen;
		}
	}
	
	/**
	 * Handles EraseItem. It fills the cell, draws the selection band itself for selected rows,
	 * then shades the left half of the column with a translucent light-shadow color.
	 */
	public void paint ( Event event ) {
		int columnCount; 
		//Assigning number of column to a variable named columnCount.
		if (event.item instanceof TreeItem) { 
			columnCount  = ((TreeItem)event.item).getParent().getColumnCount();
		}else if (event.item instanceof TableItem)
		{
			columnCount  = ((TableItem)event.item).getParent().getColumnCount();
		}else
		{
			return;
		}

		//Following statements paint the entire cell (background, foreground, etc).
		event.gc.fillRectangle(event.x, event.y, event.width, event.height);
        
		// If the row is currently selected then draw the selection
        // background ourselves
        if ((event.detail & SWT.SELECTED) != 0) {
            GC gc = event.gc;
            gc.setAdvanced(true);
                if (gc.getAdvanced())
                {
                    // On the last column, the clip is extended to the client area's right edge so
                    // the selection band also fills the space past the final column.
                    if(event.index == columnCount - 1 || columnCount==0)
                    {
                        int width;
                        Rectangle area;
                        if (event.item instanceof TreeItem) { 
                        	area = ((TreeItem)event.item).getParent().getClientArea();                    
                       }else
                       {
                        	area = ((TableItem)event.item).getParent().getClientArea();                    
                       }
                        width = area.x + area.width - event.x;
                        if(width > 0)
                        {
                            Region region = new Region();
                            gc.getClipping(region);
                            region.add(event.x, event.y, width, event.height);
                            gc.setClipping(region);
                            region.dispose();                        
                        }
                    }
                    
                    
    				Color foreground = gc.getForeground();
                    Color background = gc.getBackground();
                    
                    gc.setBackground (event.display.getSystemColor(SWT.COLOR_LIST_SELECTION));
                    // Starting at x 0 with a very large width leaves the clip region to bound the
                    // band.
                    gc.fillRectangle(0,event.y, 100000, event.height);
                    
                    gc.setForeground(foreground);
                    gc.setBackground(background);
                    
                    // Remove the SELECTED flag so the default selection is not drawn
                    event.detail &= ~SWT.SELECTED;    
                }
            }
		
		int columnWidth;
		if (event.item instanceof TreeItem) { 
			columnWidth = ((TreeItem)event.item).getParent().getColumn(event.index).getWidth();  
		}else
		{
			columnWidth = ((TableItem)event.item).getParent().getColumn(event.index).getWidth();
		}

// Paint graphs
		GC gc = event.gc;
		Display display = event.display;
		Color foreground = gc.getForeground();
		Color background = gc.getBackground();
		Color c1;
		{
			c1 = display.getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
			gc.setAdvanced(true);
			if (gc.getAdvanced())
			{	
			  gc.setAlpha(150);
			}		
			gc.setBackground(c1);
			// The shaded area is always half the column width, whatever the cell's values.
			gc.fillRectangle(event.x,event.y,columnWidth/2,event.height);	
			
			gc.setForeground(foreground);
			gc.setBackground(background);
		}
	}
}
