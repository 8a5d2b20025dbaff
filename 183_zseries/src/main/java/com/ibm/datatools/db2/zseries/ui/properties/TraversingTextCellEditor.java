package com.ibm.datatools.db2.zseries.ui.properties;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A TextCellEditor that will traverse from one cell to the next when they tab out of it.
 */
public class TraversingTextCellEditor extends TextCellEditor {
	protected ITraversingTableCursorProvider fCursorProvider;

	public TraversingTextCellEditor(ITraversingTableCursorProvider cursorProvider, Composite parent) {
		super(parent);
		fCursorProvider = cursorProvider;
	}

	protected Control createControl(Composite parent) {
		Control c = super.createControl(parent);
		c.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				handleTraverse(e);
			}
		});
		return c;
	}

	/**
	 * Tab commits the value before the cursor moves, then opens the editor in the new cell.
	 */
	protected void handleTraverse(TraverseEvent event) {
		// We only care if they tab around.
		if (event.detail == SWT.TRAVERSE_TAB_PREVIOUS || event.detail == SWT.TRAVERSE_TAB_NEXT) {
			fireApplyEditorValue();
			deactivate();
			fCursorProvider.getCursor().handleTraverse(event);
			fCursorProvider.getCursor().edit();
		}
	}
}
