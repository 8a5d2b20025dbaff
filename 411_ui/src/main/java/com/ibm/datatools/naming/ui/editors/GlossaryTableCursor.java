package com.ibm.datatools.naming.ui.editors;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

/**
 * The cell cursor of the glossary editor's tables: it moves over the viewer's table and opens the
 * viewer's cell editor on its cell (edit), and it can be put on the row showing a model element.
 */
public class GlossaryTableCursor extends TableCursor {

	private final TableViewer viewer;

	public GlossaryTableCursor(TableViewer viewer) {
		super(viewer.getTable(), SWT.NONE);
		this.viewer = viewer;
	}

	public TableViewer getTableViewer() {
		return viewer;
	}

	/** Opens the viewer's cell editor on the cursor's cell. */
	public void edit() {
		TableItem row = getRow();
		if (row != null && row.getData() != null) {
			viewer.editElement(row.getData(), getColumn());
		}
	}

	/**
	 * Puts the cursor on the row showing the element, in the given column; with notify the
	 * cursor's selection listeners hear of it as if the user had moved it.
	 */
	public void setSelection(Object element, int column, boolean notify) {
		TableItem[] items = viewer.getTable().getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getData() == element) {
				setSelection(items[i], column);
				if (notify) {
					Event event = new Event();
					event.item = items[i];
					notifyListeners(SWT.Selection, event);
				}
				return;
			}
		}
	}
}
