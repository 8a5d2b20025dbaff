/*
 * Draws the cells of one table row by hand. measure reports the size a cell needs, erase keeps SWT
 * from drawing the cell's foreground, and paint then draws the image and text itself. The entry
 * holds the column definitions and the row's cells, both indexed by the event's column index, plus
 * a flag that renders the row as a header with bold text and a gray underline. Separator cells
 * span the whole table and are drawn as an icon followed by a label centered between runs of
 * dashes. measure and paint reuse the caller's TextLayout and set its font and text again for
 * every cell.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.Cell;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable.ColumnInfo;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class TableItemEntry {
	/**
	 * Column definitions indexed by event.index; there must be an entry for every column index the
	 * table measures or paints.
	 */
	private ColumnInfo[] columns = null;
	/**
	 * Cells of this row, at the same indexes as columns; a cell flagged isSeparator is drawn as a
	 * full-width divider instead of image and text.
	 */
	private List<Cell> cells = null;
	private boolean isHeader = false;

	public TableItemEntry(ColumnInfo[] columns, List<Cell> cells, boolean isHeader) {
		this.columns = columns;
		this.cells = cells;
		this.isHeader = isHeader;
	}

	public List<Cell> getCells() {
		return this.cells;
	}

	/**
	 * Fills event.width and event.height for one cell. For example, a 16x16 image and 50x15 text
	 * give a width of (16+4)+(50+4)=74 and a height of max(18,17)=18, unless the incoming height
	 * is already larger.
	 */
	public void measure(Event event, TextLayout textLayout) {
		Table table = ((TableItem) event.item).getParent();
		textLayout.setFont(table.getFont());
		// Width is rebuilt from zero, but height only grows through Math.max, so a taller incoming
		// height is kept.
		event.width = 0;
		int index = event.index;
		ColumnInfo column = columns[index];
		Cell cell = this.cells.get(index);
		
		if (cell.isSeparator) {
			// Separator cells get a fixed height and span the table's width minus its border trim,
			// whatever the column widths are.
			event.height = 18;
			int borderWidth = table.computeTrim(0, 0, 0, 0).width;
			event.width = table.getBounds().width - borderWidth;

		} else {

			Image image = cell.image;
			// With no image the rectangle stays 0x0, but the 4-pixel gap below is still added.
			Rectangle imageRect = new Rectangle(0, 0, 0, 0);
			if (image != null) {
				imageRect = image.getBounds();
			} 	

			event.width += imageRect.width + 4;
			event.height = Math.max(event.height, imageRect.height + 2);

			String text = cell.text == null ? "" : cell.text;
			textLayout.setText(text);

			// Header cells are measured in the same bold font that paint uses, so the measured
			// width matches the drawn text.
			if (isHeader) {
				TextStyle style = new TextStyle();
				style.font = Utility.getFont(table.getFont(), SWT.BOLD);
				textLayout.setStyle(style, 0, text.length());
			} else {
				if (column.style != null) {
					textLayout.setStyle(column.style, 0, text.length());
				}
			}
			Rectangle rect = textLayout.getBounds();
			event.width += rect.width + 4;
			event.height = Math.max(event.height, rect.height + 2);
		}
	}

	// Builds a label centered between runs of dashes that fill the available width.
	private String getSeparatorLabel(Table table, Rectangle bounds, Rectangle imageBounds, String separatorLabel) {

        // Worked example: a 400-pixel width and a 16-pixel icon leave 384. With an 80-pixel label
        // and 6-pixel dashes, (384-80)/6/2-2 = 23 dashes go on each side of the spaced label.
        int width= bounds.width - 0 - imageBounds.width;
        // The GC only measures text in the table font and is disposed as soon as the two widths
        // are known.
        GC gc= new GC(table);
        gc.setFont(table.getFont());
        int fSeparatorWidth= gc.getAdvanceWidth('-');
        int fMessageLength= gc.textExtent(separatorLabel).x;
        gc.dispose();

        StringBuffer dashes= new StringBuffer();
        final int chars= (width - fMessageLength) / fSeparatorWidth / 2 - 2;
        // When the label is wider than the space, chars is zero or negative and no dashes are
        // added.
        for (int i= 0; i < chars; i++)
                dashes.append('-');
        
        StringBuffer result= new StringBuffer();
        result.append(dashes);
        result.append(' '); result.append(separatorLabel); result.append(' ');
        result.append(dashes);
        
        // trim removes the padding spaces when there are no dashes, which leaves just the label.
        return result.toString().trim();
	}
	
	/**
	 * Takes the cell's alignment when the column is data-based, otherwise the column's own. The
	 * match is trimmed and case-insensitive. A null column or cell, or an empty or different
	 * value, returns false, so paint falls back to left alignment.
	 */
	private boolean isAlignCenter(ColumnInfo column, Cell cell) {
		if (column == null || cell == null) {
			return false;
		}
		
		if (column.alignmentDataBased) {
			if (!Utility.isEmptyString(cell.alignment) && cell.alignment.trim().equalsIgnoreCase("CENTER")) {
				return true;
			} else {
				return false;
			}
		} else {
			if (!Utility.isEmptyString(column.alignment) && column.alignment.trim().equalsIgnoreCase("CENTER")) {
				return true;
			} else {
				return false;
			}
		} 
	}
	/**
	 * Uses the same source selection and matching as isAlignCenter, but tests for RIGHT.
	 */
	private boolean isAlignRight(ColumnInfo column, Cell cell) {
		if (column == null || cell == null) {
			return false;
		}
		
		if (column.alignmentDataBased) {
			if (!Utility.isEmptyString(cell.alignment) && cell.alignment.trim().equalsIgnoreCase("RIGHT")) {
				return true;
			} else {
				return false;
			}
		} else {
			if (!Utility.isEmptyString(column.alignment) && column.alignment.trim().equalsIgnoreCase("RIGHT")) {
				return true;
			} else {
				return false;
			}
		} 
	}
	/**
	 * Draws one cell itself. erase clears SWT.FOREGROUND, so the table does not also draw its
	 * default text and image.
	 */
	public void paint(Event event, TextLayout textLayout) {

		Table table = ((TableItem) event.item).getParent();
		textLayout.setFont(table.getFont());
		int index = event.index;
		ColumnInfo column = columns[index];
		Cell cell = this.cells.get(index);
		if (cell.isSeparator) {
			Color old = event.gc.getForeground();
			event.gc.setForeground(Display.getCurrent ().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
			// Starts from column 0's bounds and widens them to the sum of all column widths, so
			// the dashes can fill the whole row.
			Rectangle bounds = ((TableItem) event.item).getBounds(0);
			Rectangle bounds_new = new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
			int w = 0;
			for(TableColumn c : table.getColumns() ) {
				w += c.getWidth();
			}
			bounds_new.width = w;
			Image image = GraphicUtils.getImage("type_separator.gif");
			int x = bounds.x;
			// The icon is centered vertically in the row; the label below is centered the same way
			// using the layout's height.
			int y = bounds.y + (bounds.height - image.getBounds().height) / 2;
			event.gc.drawImage(image, x, y);
			
			String txt = getSeparatorLabel(table, bounds_new,  image.getBounds(), cell.text);
			textLayout.setText(txt);
			
			x += image.getBounds().width;
			y = bounds.y + (bounds.height - textLayout.getBounds().height) / 2;
			textLayout.draw(event.gc, x, y);
			
			event.gc.setForeground(old);

		} else {
			
			Image image = cell.image;
			// A live image is drawn 1 pixel in from the cell's corner; a disposed image is
			// skipped.
			if (image != null && !image.isDisposed()) {
				int x = event.x + 1;
				int y = event.y + 1;
				event.gc.drawImage(image, x, y);
			}
			

			String text = cell.text == null ? "" : cell.text;
			textLayout.setText(text);

			if (this.isHeader) {
				TextStyle style = new TextStyle();
				style.font = Utility.getFont(table.getFont(), SWT.BOLD);
				textLayout.setStyle(style, 0, text.length());
			} else {
				if (column.style != null) {
					textLayout.setStyle(column.style, 0, text.length());
				}
			}

			// getTextBounds gives the area available for text in this column, and all three
			// alignment offsets are measured inside it.
			Rectangle availableBounds = ((TableItem) event.item).getTextBounds(index);
			Rectangle requiredBounds = textLayout.getBounds();
			
			
			if (this.isAlignCenter(column, cell)) {
				// Example: 100 pixels available and 40 needed give left=30, drawn at 29. If the
				// text is wider, left is zero or below and is clamped to the image width, or 0
				// with no image.
				int left = (availableBounds.width - requiredBounds.width) / 2;
				left = (left <= (image == null? 0 : image.getBounds().width))? (image == null? 0 : image.getBounds().width): (left - 1);
				int x = availableBounds.x + left;
				int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
				textLayout.draw(event.gc, x, y);
			} else if (this.isAlignRight(column, cell)) {
				// Right alignment uses all the slack: 100 available and 40 needed give left=60,
				// drawn at 59. The same clamp to the image width applies.
				int left = (availableBounds.width - requiredBounds.width) ;
				left = (left <= (image == null? 0 : image.getBounds().width))? (image == null? 0 : image.getBounds().width): (left - 1);
				int x = availableBounds.x + left;
				int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
				textLayout.draw(event.gc, x, y);
			} else {
				// Left-aligned text starts 1 pixel in and, when a live image is present, after the
				// image's width, so it does not overlap the icon drawn at event.x+1.
				int x = availableBounds.x + 1;
				if (image != null && !image.isDisposed() ) {
					x += image.getBounds().width;
				}
				int y = availableBounds.y + (availableBounds.height - requiredBounds.height) / 2;
				textLayout.draw(event.gc, x, y);
			}
			

			// Header cells get a gray line along their bottom edge, starting one pixel left of the
			// cell but never before x=0.
			if (this.isHeader) {
				event.gc.setForeground(table.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				Rectangle bounds = ((TableItem) event.item).getBounds(event.index);
				event.gc.drawLine(Math.max(0, bounds.x - 1), bounds.y + bounds.height - 1, bounds.x + bounds.width, bounds.y + bounds.height - 1);
			}
		}
	}

	/**
	 * Only the FOREGROUND bit is removed from event.detail; other bits, such as background and
	 * selection, stay as they were.
	 */
	public void erase(Event event) {
		event.detail &= ~SWT.FOREGROUND;
	}

}
