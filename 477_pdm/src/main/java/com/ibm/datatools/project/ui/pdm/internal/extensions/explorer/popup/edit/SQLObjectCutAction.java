/*
 * Cuts SQL objects from the explorer. It takes the selected non-resource items and adds any
 * history tables they reference. The result goes onto the clipboard through the local selection
 * transfer. Then the paste action is refreshed and the current operation is recorded, both here
 * and in EditActionsUtil.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

class SQLObjectCutAction extends AbstractSQLObjectCutAction
{
	/**
	 * This is the EMF feature name looked up on each object's EClass, so classes that lack the
	 * feature are skipped rather than failing.
	 */
	private static final String HISTORY_TABLE = "historyTable"; //$NON-NLS-1$

	public SQLObjectCutAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}

	public void run()
	{
		List nonResources = getSelectedNonResources();
		// Referenced history tables are appended so they are cut together with the tables that
		// point to them.
		List dependentObjects = getDependentObjects(nonResources);
		nonResources.addAll(dependentObjects);
		
		// An empty selection leaves the clipboard, the transfer and the paste action untouched.
		if (!nonResources.isEmpty())
		{
			Object[] sqlObject = nonResources.toArray(new Object[nonResources.size()]);
			setClipboard(sqlObject);
			// The paste action is given its own stored selection again, so it reacts to the new
			// clipboard contents.
			if(pasteAction!=null && pasteAction.getStructuredSelection()!=null){
				pasteAction.selectionChanged(pasteAction.getStructuredSelection());
			}
			setCurrentOperation();
		}
	}
	
	/**
	 * Collects the object set in each selected SQLObject's "historyTable" feature; classes without
	 * that feature, unset values, and history tables already selected add nothing.
	 */
	private List getDependentObjects(List selectedObjects)
	{
		Iterator selectedIterator = selectedObjects.iterator();
		List dependentObjects = new ArrayList();
		while(selectedIterator.hasNext())
		{
			Object obj = selectedIterator.next();
			if (obj instanceof SQLObject)
			{
				SQLObject sqlObject = (SQLObject)obj;
				EStructuralFeature historyTableFeature = sqlObject.eClass().getEStructuralFeature(HISTORY_TABLE);
				if (historyTableFeature != null)
				{
					// contains uses equals, so a history table that is already among the selected
					// objects is not added a second time.
					if (sqlObject.eIsSet(historyTableFeature) && !selectedObjects.contains(sqlObject.eGet(historyTableFeature)))
					{
						dependentObjects.add(sqlObject.eGet(historyTableFeature));
					}
				}
			}
		}
		return dependentObjects;
	}

	private void setClipboard(Object[] sqlObject)
	{
		try 
		{			
			// The selection is held in the LocalSelectionTransfer singleton, and the clipboard
			// entry only registers that transfer type. A paste therefore reads the objects from
			// the transfer's selection.
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(sqlObject));
			EditActionsUtil.getClipboard().setContents(new Object[] {sqlObject}, new Transfer[] {LocalSelectionTransfer.getTransfer()});
			EditActionsUtil.setCurrentOperation(getCurrentOperation());
		} 
		catch (SWTError e) 
		{
			// On any SWTError the transfer's selection is cleared first. Only
			// ERROR_CANNOT_SET_CLIPBOARD is swallowed, and every other SWTError is rethrown.
			LocalSelectionTransfer.getTransfer().setSelection(null);
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD)
			{
				throw e;
			}			
		}
	}
}
