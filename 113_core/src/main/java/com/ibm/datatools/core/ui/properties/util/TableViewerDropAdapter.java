package com.ibm.datatools.core.ui.properties.util;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Drop adapter of the property sheet's tables (columns, key members): rows are moved, never dropped
 * into one another, so a drop falls before the row under the pointer (upper half) or after it
 * (lower half); below the last row it falls after the last row.
 */
public class TableViewerDropAdapter extends EditingDomainViewerDropAdapter {

	public TableViewerDropAdapter(EditingDomain editingDomain, Viewer viewer) {
		super(editingDomain, viewer);
	}

	protected Object extractDropTarget(Widget item) {
		if (item == null && viewer instanceof TableViewer) {
			Table table = ((TableViewer) viewer).getTable();
			int count = table.getItemCount();
			return count == 0 ? null : table.getItem(count - 1).getData();
		}
		return super.extractDropTarget(item);
	}

	protected float getLocation(DropTargetEvent event) {
		if (!(event.item instanceof TableItem)) {
			return 1.0F;
		}
		TableItem item = (TableItem) event.item;
		Rectangle bounds = item.getBounds();
		Point point = item.getParent().toControl(event.x, event.y);
		return point.y < bounds.y + bounds.height / 2 ? 0.0F : 1.0F;
	}
}
