/*
 * Adds a refresh entry to a navigator context menu for flat folders. Each new context weakly
 * records the first selected element and rebuilds the refresh action. The action exists only when
 * the selection, or a folder's non-folder parent, is a Database with an open object editor.
 * fillContextMenu then inserts that action after the slot3 group, enabled only when a flat folder
 * is selected.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.global.actions.RefreshActionDelegate;

import java.lang.ref.WeakReference;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;

public class FlatDSERefreshAction extends CommonActionProvider
{
	/**
	 * A weak reference keeps the provider from holding the selected model object alive; get()
	 * returns null once that object is collected.
	 */
	private WeakReference<Object> selectedObjectRef;
	private RefreshActionDelegate  addRefreshAction;
    private Object getSelectedObject() {
    	return (selectedObjectRef != null ? selectedObjectRef.get() : null);
    }

	private void makeActions() {
		addRefreshAction = null;
		Object parent = getSelectedObject();
		if (parent instanceof FlatFolder) {
			// A folder stands for its nearest non-folder parent, so a folder under a database
			// resolves to that database.
			parent = ((FlatFolder)parent).getNonFolderParent();
		}
		if (parent instanceof Database) {
			IEditorPart editorPart = AdminExplorerSelectionListener.getEditorPart((Database) parent);
			// With no editor for the database there is no action, so a refresh from an earlier
			// selection is not shown.
			if (editorPart != null) { 
				addRefreshAction = new RefreshActionDelegate();
				addRefreshAction.setActiveEditor(null, editorPart);				
			}
		}
    }
	
	private void setSelection(IStructuredSelection selection) {
		// Only the first element counts; a null or empty selection clears the reference, and
		// makeActions then leaves no action.
		Object selobj = (selection == null || selection.isEmpty() ? null : selection.getFirstElement()); 
		selectedObjectRef = ((selobj != null) ? new WeakReference<Object>(selobj) : null);
		makeActions();		
	}

    public void fillContextMenu(IMenuManager manager) {
      Object selobj = getSelectedObject();

      if (addRefreshAction != null) {
        // A Database selected directly still gets the action, but disabled.
        addRefreshAction.setEnabled((selobj instanceof FlatFolder));  
        manager.insertAfter("slot3", addRefreshAction);
      }
    }

    /**
     * A null context or a selection that is not structured leaves the previous selection and
     * action in place.
     */
    public void setContext(ActionContext context) {
       super.setContext(context);
       if (context != null && context.getSelection() instanceof IStructuredSelection) {
          setSelection((IStructuredSelection)context.getSelection());
       }
    }
    
    // *** Helper methods for unit testing *** //

    public Action test_getAction() {
       return addRefreshAction;
    }

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
