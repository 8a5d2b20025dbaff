/*
 * Text cell editor that, on Tab or Shift+Tab, commits its value and hands control to a table
 * cursor. The cursor then moves to another cell and starts editing there.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class TraversingTextCellEditor extends TextCellEditor {
   protected ITraversingTableCursorProvider fCursorProvider;

   public TraversingTextCellEditor(ITraversingTableCursorProvider cursorProvider, Composite parent) {
   	super(parent);
      fCursorProvider = cursorProvider;
   }

   protected Control createControl(Composite parent) {
      Control c = super.createControl(parent);
      c.addTraverseListener(new TraverseListener(){
   		public void keyTraversed(TraverseEvent e) {
   		   handleTraverse(e);
     		}});
      return c;
   }
   
	protected void handleTraverse(TraverseEvent e) {
		if ((e.detail == SWT.TRAVERSE_TAB_PREVIOUS) || (e.detail== SWT.TRAVERSE_TAB_NEXT)) {
			// The value is applied and the editor deactivated before the cursor moves, so the edit
			// lands on the cell being left.
			this.fireApplyEditorValue();
			this.deactivate();
			// The provider is asked for the cursor on each call rather than the editor keeping its
			// own copy.
			fCursorProvider.getCursor().handleTraverse(e);
			fCursorProvider.getCursor().edit();
		} 
	}
}
