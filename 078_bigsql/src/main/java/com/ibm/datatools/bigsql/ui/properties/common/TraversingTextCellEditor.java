package com.ibm.datatools.bigsql.ui.properties.common;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A specialized version of TextCellEditor that will auto-traverse to
 * the next or previous cell when the user tabs out of the editor.
 */
public class TraversingTextCellEditor extends TextCellEditor 
{

	protected ITraversingTableCursorProvider fCursorProvider = null;
	
	/**
	 * Constructor
	 * @param cursorProvider
	 * @param parent
	 */
	public TraversingTextCellEditor (ITraversingTableCursorProvider cursorProvider, Composite parent)
	{
		super(parent);
		fCursorProvider = cursorProvider ;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.TextCellEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createControl(Composite parent) {
		Control c = super.createControl(parent);
		c.addTraverseListener(new TraverseListener(){
			
			public void keyTraversed(TraverseEvent e) {
				
				handleTraverse(e);
				
			}
		});
		return c;
	}
	
	/**
	 * Causes cell editing to terminate and also give a hint
	 * to the cursor that it should traverse itself to the next
	 * cell and edit there.
	 * @param e
	 */
	protected void handleTraverse (TraverseEvent e)
	{
		// Only Tab and Shift+Tab are handled; other traversals keep the default behaviour.
		if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS || e.detail == SWT.TRAVERSE_TAB_NEXT)
		{
			// Terminate the edit
			this.fireApplyEditorValue();
			deactivate();
			
			// Cursor should move to new cell from provider
			fCursorProvider.getCursor().handleTraverse(e);
			// Editing opens in the cell the cursor moved to, so Tab steps from editor to editor.
			fCursorProvider.getCursor().edit();
		}
	}
}
