package com.ibm.datatools.modeler.UDProperties.common;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Implements a TextCellEditor that handles tab traversal keys.
 * 
 */
public class TraversingTextCellEditor extends TextCellEditor {

	/**
	 * The cursor provider
	 */
	protected ITraversingTableCursorProvider fCursorProvider;

	/**
	 * Creates a new TraversingTextCellEditor for the given cursor provider and parent
	 * 
	 * @param cursorProvider
	 *            the cursor provider
	 * @param parent
	 *            the parent of the editor
	 */
	public TraversingTextCellEditor(ITraversingTableCursorProvider cursorProvider, Composite parent) {
		super(parent);
		this.fCursorProvider = cursorProvider;
	}

	/**
	 * Installs an TraverseListener on the control.
	 * 
	 * @param parent
	 *            the parent control
	 * @return the control
	 * @see CellEditor#createControl(Composite)
	 */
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
	 * Delegation method that handles key traversal. Selects the neighboring
	 * cells.
	 * 
	 * @param e
	 *            the traverse event
	 */
	protected void handleTraverse(TraverseEvent e) {
		// Only tab and shift-tab are handled. Other traversals fall through to the default
		// handling.
		if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS || e.detail == SWT.TRAVERSE_TAB_NEXT) {
			// Apply the typed value before deactivating, or the edit would be lost when the cursor
			// moves on.
			fireApplyEditorValue();
			deactivate();
			// The cursor has to move first so that edit() opens the editor on the neighbouring
			// cell, not on the one just left.
			fCursorProvider.getCursor().handleTraverse(e);
			fCursorProvider.getCursor().edit();
		}
	}

}
