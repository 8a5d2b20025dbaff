package com.ibm.datatools.routine.wizard.page.template;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Lays out the one table of its composite over the whole area and gives its columns their widths
 * from the column data added in column order: a pixel column its width, the rest of the width
 * shared out by weight, no column below its minimum width.
 */
class ColumnLayout extends Layout {

	private final List<ColumnLayoutData> columns = new ArrayList<ColumnLayoutData>();

	public void addColumnData(ColumnLayoutData data) {
		columns.add(data);
	}

	private Table getTable(Composite composite) {
		Control[] children = composite.getChildren();
		return children.length > 0 && children[0] instanceof Table ? (Table) children[0] : null;
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		Table table = getTable(composite);
		Point size = table == null ? new Point(0, 0) : table.computeSize(wHint, hHint, flushCache);
		int width = 0;
		for (ColumnLayoutData data : columns) {
			width += data instanceof ColumnPixelData ? ((ColumnPixelData) data).width
					: ((ColumnWeightData) data).minimumWidth;
		}
		size.x = wHint == SWT.DEFAULT ? Math.max(size.x, width) : wHint;
		if (hHint != SWT.DEFAULT) {
			size.y = hHint;
		}
		return size;
	}

	protected void layout(Composite composite, boolean flushCache) {
		Table table = getTable(composite);
		if (table == null) {
			return;
		}
		Rectangle area = composite.getClientArea();
		table.setBounds(area);
		TableColumn[] tableColumns = table.getColumns();
		int count = Math.min(tableColumns.length, columns.size());
		int width = area.width - 2 * table.getBorderWidth();
		if (table.getVerticalBar() != null && table.getVerticalBar().isVisible()) {
			width -= table.getVerticalBar().getSize().x;
		}
		int fixed = 0;
		int weights = 0;
		for (int i = 0; i < count; i++) {
			ColumnLayoutData data = columns.get(i);
			if (data instanceof ColumnPixelData) {
				fixed += ((ColumnPixelData) data).width;
			} else {
				weights += ((ColumnWeightData) data).weight;
			}
		}
		int rest = Math.max(0, width - fixed);
		for (int i = 0; i < count; i++) {
			ColumnLayoutData data = columns.get(i);
			int w;
			if (data instanceof ColumnPixelData) {
				w = ((ColumnPixelData) data).width;
			} else {
				ColumnWeightData weight = (ColumnWeightData) data;
				w = weights == 0 ? 0 : rest * weight.weight / weights;
				w = Math.max(w, weight.minimumWidth);
			}
			tableColumns[i].setWidth(w);
			tableColumns[i].setResizable(data.resizable);
		}
	}
}
