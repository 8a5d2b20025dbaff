/*
 * Paints a partly transparent bar inside cells of a table or tree, with its length taken from a
 * fraction supplied by the column info's adapter, and draws the row's selection color itself. As
 * an SWT listener, handleEvent first fills the cell, then paints any selection band, then draws
 * the bar over it, restoring the GC colors after each step. All widget access goes through
 * StructuredColumnInfo, so one painter serves both tables and trees.
 */
package com.ibm.datatools.javatool.plus.ui.painter;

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

public class BarGraphPainter implements Listener {
	private StructuredColumnInfo columnInfo;

	public BarGraphPainter(StructuredColumnInfo columnInfo) {
		this.columnInfo = columnInfo;
	}

	/**
	 * Draw the bar graph on the column
	 */
	public void handleEvent(Event event) {
		if (columnInfo.getColumnCount() > 0) {
			// Paint the entire cell (background, foreground, etc)
			event.gc.fillRectangle(event.x, event.y, event.width, event.height);

			// If the row is currently selected then draw the selection
			// background ourselves
			if ((event.detail & SWT.SELECTED) != 0) {
				GC gc = event.gc;
				gc.setAdvanced(true);
				if (gc.getAdvanced()) {
					int columnCount = columnInfo.getColumnCount();
					// For the last column, the clip region is widened to the right edge of the
					// client area so the selection band also covers the empty space past the final
					// column.
					if (event.index == columnCount - 1 || columnCount == 0) {
						Rectangle area = columnInfo.getClientArea();
						int x = area.x + area.width - event.x;
						if (x > 0) {
							Region region = new Region();
							gc.getClipping(region);
							region.add(event.x, event.y, x, event.height);
							gc.setClipping(region);
							region.dispose();
						}
					}

					Color foreground = gc.getForeground();
					Color background = gc.getBackground();

					gc.setBackground(event.display
							.getSystemColor(SWT.COLOR_LIST_SELECTION));
					// Starting at x 0 with a very large width lets the clip region decide how far
					// the selection band reaches.
					gc.fillRectangle(0, event.y, 100000, event.height);

					gc.setForeground(foreground);
					gc.setBackground(background);

					// Remove the SELECTED flag so the default selection is not drawn
					event.detail &= ~SWT.SELECTED;
				}
			}

			// Cells that show an image get no bar graph
			Image image = null;
			if (event.item instanceof TreeItem) {
				image = ((TreeItem) event.item).getImage(event.index);
			} else if (event.item instanceof TableItem) {
				image = ((TableItem) event.item).getImage(event.index);
			}

			// The bar is drawn only when the adapter accepts this column and item and the cell
			// shows no image.
			if (columnInfo.shouldPaintColumn(event.index, event.item) && image == null) {

				double value = columnInfo.getPaintValue(event.item, event.index);
				// The value is a fraction of the column width: 0.5 on a 120-pixel column gives a
				// 60-pixel bar.
				int width = (int) Math.round((value * columnInfo.getWidth(event.index)));
				GC gc = event.gc;
				Display display = event.display;
				Color foreground = gc.getForeground();
				Color background = gc.getBackground();
				Color c1, c2;

				c1 = display.getSystemColor(SWT.COLOR_RED);
				c2 = display.getSystemColor(SWT.COLOR_YELLOW);
				// Each channel blends three parts of the system red with one part of the system
				// yellow; both colors are allocated here and disposed right after drawing.
				Color barBackground = new Color(display, (3 * c1.getRed() + c2.getRed()) / 4,
						(3 * c1.getGreen() + c2.getGreen()) / 4, (3 * c1.getBlue() + c2.getBlue()) / 4);
				Color barForeground = new Color(display, (3 * c1.getRed() + c2.getRed()) / 4,
						(3 * c1.getGreen() + c2.getGreen()) / 4, (3 * c1.getBlue() + c2.getBlue()) / 4);

				gc.setAdvanced(true);
				if (gc.getAdvanced()) {
					// Alpha 150 of 255 keeps the cell content visible beneath the bar.
					gc.setAlpha(150);
				}
				gc.setBackground(barBackground);
				gc.setForeground(barForeground);
				gc.fillRectangle(event.x, event.y, width, event.height);
				gc.setForeground(foreground);
				gc.setBackground(background);
				barBackground.dispose();
				barForeground.dispose();
			}
		}

	}

}
