/*
 * Tree counterpart of TableColumnInfo, reading the column count, client area and widths from the
 * tree.
 */
package com.ibm.datatools.javatool.plus.ui.painter;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TreeColumnInfo extends StructuredColumnInfo{

	private Tree tree;

	public TreeColumnInfo(Tree tree, IColumnPaintValueAdapter adapter) {
		super(adapter);
		this.tree =tree;
	}

	@Override
	public int getColumnCount() {
		return tree.getColumnCount();
	}

	@Override
	public Rectangle getClientArea() {
		return tree.getClientArea();
	}

	@Override
	public int getWidth(int index) {
		return tree.getColumn(index).getWidth();
	}

	@Override
	public Object getData(Object item) {
		// The item must be a TreeItem, or the cast throws ClassCastException.
		return ((TreeItem)item).getData();
	}

}
