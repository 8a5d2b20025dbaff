/*
 * Supplies a navigator context-menu refresh entry for database objects whose database has an open
 * editor. setContext is the entry point: it keeps the first selected element, and makeActions then
 * decides whether a RefreshActionDelegate bound to that editor exists. fillContextMenu must come
 * after setContext, because it only reads the action and selection that setContext left behind. A
 * selected FlatFolder is first resolved to its non-folder parent. The action is therefore built
 * for a folder under a database but enabled only while the folder itself is selected.
 */
package com.ibm.datatools.dse.ui.actions;

import com.ibm.datatools.dse.ui.AdministratorUIPlugin;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.objectlist.global.actions.RefreshActionDelegate;

import java.lang.ref.WeakReference;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;

public class FlatDSERefreshAction extends CommonActionProvider {
	/**
	 * Held weakly so the provider does not keep the selected element alive; it is null when the
	 * selection was empty.
	 */
	private WeakReference<Object> selectedObjectRef;
	/**
	 * Stays null unless makeActions found an open editor for the selected database.
	 */
	private RefreshActionDelegate addRefreshAction;

	/**
	 * Returns null both when nothing was selected and when the weakly held element has been
	 * collected.
	 */
	private Object getSelectedObject() {
		return (selectedObjectRef != null) ? selectedObjectRef.get() : null;
	}

	private void makeActions() {
		// Cleared first so an action built for an earlier selection never survives a new one.
		addRefreshAction = null;
		Object parent = getSelectedObject();
		if (parent instanceof FlatFolder) {
			// A folder counts through its owning element, so a folder directly under a database
			// qualifies.
			parent = ((FlatFolder) parent).getNonFolderParent();
		}
		// Create a stand alone refresh action when the selection belongs to
		// a database that has an open editor.
		if (parent instanceof Database) {
			IEditorPart editorPart = AdministratorUIPlugin.getDefault()
					.getDseSelectionListener()
					.getEditorPart((Database) parent);
			if (editorPart != null) {
				addRefreshAction = new RefreshActionDelegate();
				addRefreshAction.setActiveEditor(null, editorPart);
			}
		}
	}

	private void setSelection(IStructuredSelection selection) {
		// Only the first element matters; with several elements selected, the rest are ignored.
		Object selobj = (selection != null) && !selection.isEmpty() ? selection
				.getFirstElement() : null;
		selectedObjectRef = (selobj != null) ? new WeakReference<Object>(selobj)
				: null;
		makeActions();
    }

    public void fillContextMenu(IMenuManager manager)
    {
		// No refresh action exists unless a database with an open editor was selected
		if (addRefreshAction == null) {
			return;
		}
		Object selobj = getSelectedObject();
		// The action is shown but disabled when the Database itself is selected, and enabled only
		// for a FlatFolder.
		addRefreshAction.setEnabled(selobj instanceof FlatFolder);
		// JFace insertAfter needs an item or group with id slot3 to already exist in this menu.
		manager.insertAfter("slot3",
				addRefreshAction);
    }

    public void setContext(ActionContext context)
    {
      super.setContext(context);
	  // A selection of any other kind leaves the previous selection and action in place.
	  if (context != null && context.getSelection() instanceof IStructuredSelection) {
		setSelection((IStructuredSelection) context.getSelection());
	  }
    }

	/**
	 * Returns the current refresh action for tests; it is null when none was built.
	 */
	public Action test_getAction() {
		return addRefreshAction;
	}
      
    public static String copyright() {
      return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
