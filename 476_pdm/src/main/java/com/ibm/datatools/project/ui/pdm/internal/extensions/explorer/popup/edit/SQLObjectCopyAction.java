package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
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

/**
 * Action class to copy the selected object, and puts it into the clipboard.
 */
class SQLObjectCopyAction extends AbstractSQLObjectCopyAction {
	/**
	 * This feature name is "historyTable", which differs from the "temporalTable" feature used by
	 * the hierarchy helper.
	 */
	private final static String HISTORY_TABLE = "historyTable";  //$NON-NLS-1$

	public SQLObjectCopyAction(AbstractSQLObjectPasteAction pasteAction) {
		super(pasteAction);
	}

	/*
	 * Retrieve the dependent objects of this table and add them to the clip board.
	 */
	public void run() {

		// The selected list is changed in place below, so it has to be a list this action may
		// modify.
		final List selected = getSelectedNonResources();
		Iterator selectedIterator = selected.iterator();
		// Dependents are gathered into a separate list before being appended, so selected is not
		// changed while getDependentObjects iterates it.
		List dependentObjects = getDependentObjects(selected);
		selected.addAll(dependentObjects);
		
        if (!selected.isEmpty()) {
        	// Each history table appears after the tables, once, even if it was selected as well
        	// as reached through its table.
        	Object[]  sqlObject = selected.toArray(new Object[selected.size()]);
        	setClipboard(sqlObject);
            // Update the paste action enablement:
            if (pasteAction != null) {
                if (pasteAction.getStructuredSelection() != null)
                    pasteAction.selectionChanged(pasteAction.getStructuredSelection());
            }
            setCurrentOperation();
        }
	}
	
	private List getDependentObjects(List selected) {
		Iterator selectedIterator = selected.iterator();
		List dependentObjects = new ArrayList();
		while (selectedIterator.hasNext()) {
			Object obj = selectedIterator.next();
			if( obj instanceof SQLObject ) {
				SQLObject sqlObject = (SQLObject) obj;
				EStructuralFeature historyTableFeature = sqlObject.eClass().getEStructuralFeature(HISTORY_TABLE);
				if (historyTableFeature != null && sqlObject.eIsSet(historyTableFeature) && !selected.contains(sqlObject.eGet(historyTableFeature))) {
					dependentObjects.add(sqlObject.eGet(historyTableFeature));
				}
			}
		}
		
		return dependentObjects;
	}
	
	/**
	 * Sets the specified object into the clipboard.They could be:
	 * <li> Diagram objects, i.e. any object that extends IDiagram interface.
	 * <li> Non resources, i.e. non IResource object that might correspond to a project explorer
	 *       model object such as a sqlobject.
	 * 
	 * @param objects Set the objects to clip board. The objects could be either IDiagram or sql objects.
	 */
	private void setClipboard(Object[] objects) {
		try {
			// Objects are kept in LocalSelectionTransfer, and the clipboard gets one transfer type
			// per object, as setContents requires the arrays to match in length.
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(objects));
			
			Transfer[] types = new Transfer[objects.length];
			for (int i=0;i<objects.length;i++) {
				types[i] = LocalSelectionTransfer.getTransfer();
			}
			// The object could be an out-model, diagram or table object.
			EditActionsUtil.getClipboard().setContents(objects,types);
			EditActionsUtil.setCurrentOperation( getCurrentOperation());
		// For some reason the clipboard threw a SWT error. Unfortunately, the documentation doesn't
		// give much info about the error, but it appears as if the clipboard didn't empty, so we
		// will empty it.
		} catch (SWTError e) {
			// On any SWTError the local selection is cleared first, and only
			// ERROR_CANNOT_SET_CLIPBOARD is swallowed.
			LocalSelectionTransfer.getTransfer().setSelection(null);

			// Rethrow the exception if it is not the one that demanded handling.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD)
				throw e;
		}
	}	
}
