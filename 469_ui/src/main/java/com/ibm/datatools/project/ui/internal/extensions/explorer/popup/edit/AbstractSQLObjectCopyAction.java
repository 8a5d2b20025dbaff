package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.jface.util.LocalSelectionTransfer;

public abstract class AbstractSQLObjectCopyAction extends SelectionListenerAction {
	private static final String COPY = ResourceLoader.DATATOOLS_PROJECT_UI_EXTENSIONS_COPY;

	protected AbstractSQLObjectPasteAction pasteAction;
	/**
	 * Sets the data project explorer's current operation to copy 
	 * in the paste action.
	 */
	protected void setCurrentOperation(){
		// Operation code 1 means copy; the cut subclass uses 2, and the edit provider checks for 2
		// to tell the two apart.
		pasteAction.setCurrentOperation(1);
	}
	
	/**
	 * @return the integer that corresponds to the current operation
	 * 
	 */
	protected int getCurrentOperation(){
		return 1;
	}
	
	/**
	 * Calls super constructor (SelectionListenerAction)
	 * 
	 * @param text 
	 * 		String that will appear in the right mouse button context menu
	 */
	protected AbstractSQLObjectCopyAction(String text, AbstractSQLObjectPasteAction pasteAction) {
		super(text);
		this.pasteAction = pasteAction;
	}
	
	/**
	 * Calls the full constructor with default text of COPY
	 */
	public AbstractSQLObjectCopyAction(AbstractSQLObjectPasteAction pasteAction){
		this(COPY,pasteAction);
		// The accelerator is set only by this constructor; subclasses that use the protected one
		// set their own.
		setAccelerator(SWT.CTRL | 'C');
	}
	
	/**
	 * Clears the cached selection
	 */
	public void clear() {
		super.clearCache();
	}
	
	/**
	 * Calls setClipboard 
	 * 
	 * runs the copy action
	 */
	public void run(){
		List selected = getSelectedNonResources();
		
		if( selected.isEmpty() == false ){
		
			SQLObject[] sqlObject = new SQLObject[selected.size()];
	
			// Every selected non-resource element must be an SQLObject, or the array store fails.
			sqlObject = (SQLObject[]) selected.toArray(sqlObject);   

			setClipboard(sqlObject);
			
	        //update the paste's action enablement
	        if (this.pasteAction!= null && this.pasteAction.getStructuredSelection()!=null)
	        	pasteAction.selectionChanged(pasteAction.getStructuredSelection());
			
			setCurrentOperation();
		}
	}
	
	/**
	 * Sets the Clipboard, EditActionUtil
	 * sets the currentOperation
	 * 
	 * @param sqlObject
	 * 		array of Database SQL Objects
	 */
	private void setClipboard(SQLObject[] sqlObject)
	{
		try{
			// The local selection is set before the clipboard contents, since the clipboard only
			// carries the LocalSelectionTransfer type.
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(sqlObject));
			
			EditActionsUtil.getClipboard().setContents(new Object[]{sqlObject},new Transfer[] {LocalSelectionTransfer.getTransfer()});

			EditActionsUtil.setCurrentOperation(getCurrentOperation());
		}
		catch (SWTError e) {
	// Block of code to handle errors that occurred during the clipboard 
	// set data operation.
			LocalSelectionTransfer.getTransfer().setSelection(null);
	// Copy to clipboard failed. This happens when another application
	// is accessing the clipboard while we copy. Ignore the error.
	// Rethrow all SWTErrors to enable debugging of other SWT related errors
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD) {
				// Only the cannot-set-clipboard error is swallowed; any other SWTError reaches the
				// caller.
				throw e;
			}
		}
	}
	
	/**
	 * updates the selection (selection changed)
	 * @param selection
	 * 		object selection
	 * @return boolean
	 * 		true if selection has no resources and non resources selected match
	 */
	protected boolean updateSelection(IStructuredSelection  selection) {
		List selectedObjects = getSelectedNonResources();
		List resources = getSelectedResources();
		
		// The action is disabled if any workspace resource is selected or if nothing else is
		// selected.
		if ( resources.size() > 0 || selectedObjects.size()==0 ) {
			return false;
					}

		// All selected objects must come from the same source.
		return TransferFactory.areSourcesSame(selectedObjects.toArray(new Object[selectedObjects.size()]), false);
	}	
}
