/*
 * Text cell editor for the glossary table that, on Tab or Shift+Tab, commits the typed value,
 * closes itself and asks the owning editor's cursor to start editing.
 */
package com.ibm.datatools.naming.ui.editors_old;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class GlossaryTextCellEditor extends TextCellEditor {

	protected GlossaryEditor0 editor;
	public GlossaryTextCellEditor(GlossaryEditor0 editor, Composite parent) {
		super(parent);
		this.editor = editor;
	
	}
	protected Control createControl(Composite parent) {
		Control c= super.createControl(parent);
		// The listener is attached to the control the superclass creates, so every instance gets
		// the tab handling.
		c.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				handleTraverse(e);
			}
		});
		return c;
	}
	
//	  Process a traverse event.
	protected void handleTraverse(TraverseEvent e) {
		if (e.detail == SWT.TRAVERSE_TAB_NEXT
				|| e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
			// The value is applied before deactivating so the edit is not lost when the cell
			// closes.
			this.fireApplyEditorValue();
			this.deactivate();
			this.editor.getCursor().edit();
		}
	}	
}
