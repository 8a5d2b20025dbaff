package com.ibm.datatools.core.ui.properties;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

/**
 * A table cursor over a table viewer: the viewer's selection follows the cursor's row, Enter
 * edits the selected element in the cursor's column. Subclasses change the listeners
 * ({@link #addListeners()}) and the traversal ({@link #handleTraverse(TraverseEvent)}).
 */
public class CommonTableCursor extends TableCursor {
	protected TableViewer tableViewer;

	public CommonTableCursor(TableViewer tableViewer) {
		super(tableViewer.getTable(), SWT.NONE);
		this.tableViewer = tableViewer;
		addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				handleTraverse(e);
			}
		});
		addListeners();
	}

	/**
	 * Leaves traversal to the table.
	 */
	protected void handleTraverse(TraverseEvent event) {
	}

	protected void addListeners() {
		addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (getRow() != null) {
					Object element = tableViewer.getElementAt(tableViewer.getTable().indexOf(getRow()));
					if (element != null) {
						tableViewer.setSelection(new StructuredSelection(element));
					}
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (!selection.isEmpty()) {
					tableViewer.editElement(selection.getFirstElement(), getColumn());
				}
			}
		});
	}
}
