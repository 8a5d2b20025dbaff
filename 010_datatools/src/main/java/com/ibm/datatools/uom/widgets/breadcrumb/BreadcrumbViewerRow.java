/*
 * Lets a JFace cell label provider treat one breadcrumb item as a single-cell row. Text, image and
 * bounds are read from and written to the item itself, while colors and font live only in this
 * row's fields. Neighbors are found by the item's index in the viewer, and the element and tree
 * path are the item's data.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.jface.viewers.ViewerRow;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * A breadcrumb item as a viewer row of one cell (its text, image and tooltip), so that cell label providers can
 * fill it.
 */
public class BreadcrumbViewerRow extends ViewerRow {

	private final AbstractBreadcrumbViewer viewer;
	private final AbstractBreadcrumbItem item;
	/**
	 * Kept only here and never passed to the item, so a row made by clone or getNeighbor starts
	 * with all three null.
	 */
	private Color foreground;
	private Color background;
	private Font font;

	public BreadcrumbViewerRow(AbstractBreadcrumbViewer viewer, AbstractBreadcrumbItem item) {
		this.viewer = viewer;
		this.item = item;
	}

	/**
	 * The row has one cell, so every column index, here and in the accessors below, reaches the
	 * same item.
	 */
	public Rectangle getBounds(int columnIndex) {
		return getBounds();
	}

	public Rectangle getBounds() {
		return item.getBounds();
	}

	public Widget getItem() {
		return item;
	}

	public int getColumnCount() {
		return 1;
	}

	public Image getImage(int columnIndex) {
		return item.getImage();
	}

	public void setImage(int columnIndex, Image image) {
		item.setImage(image);
	}

	public String getText(int columnIndex) {
		return item.getText();
	}

	public void setText(int columnIndex, String text) {
		item.setText(text);
	}

	public Color getBackground(int columnIndex) {
		return background;
	}

	public void setBackground(int columnIndex, Color color) {
		background = color;
	}

	public Color getForeground(int columnIndex) {
		return foreground;
	}

	public void setForeground(int columnIndex, Color color) {
		foreground = color;
	}

	public Font getFont(int columnIndex) {
		return font;
	}

	public void setFont(int columnIndex, Font font) {
		this.font = font;
	}

	public Control getControl() {
		return viewer.getControl();
	}

	public ViewerRow getNeighbor(int direction, boolean sameLevel) {
		// ABOVE steps back one and any other direction steps forward one; sameLevel is not used.
		// For the first item, ABOVE gives index -1 and so null.
		int index = viewer.getItemIndex(item) + (direction == ViewerRow.ABOVE ? -1 : 1);
		return index >= 0 && index < viewer.getItemCount() ? new BreadcrumbViewerRow(viewer, viewer.getItem(index)) : null;
	}

	public org.eclipse.jface.viewers.TreePath getTreePath() {
		return new org.eclipse.jface.viewers.TreePath(new Object[] { item.getData() });
	}

	public Object clone() {
		return new BreadcrumbViewerRow(viewer, item);
	}

	public Object getElement() {
		return item.getData();
	}
}
