/*
 * Binds the object list editor's global copy, paste, cut, rename, delete and refresh commands to
 * its own actions. init creates the action objects and keeps the action bars. setActiveEditor
 * registers the actions as global handlers and refreshes the bars and menu, and dispose
 * unregisters them. init must run first, since the other two use the bars it stores.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RefreshProfileAction;
import com.ibm.datatools.dse.ui.actions.listview.OLConnectionProfileRefreshAction;
import com.ibm.dbtools.om.common.ui.handlers.CopyAction;
import com.ibm.dbtools.om.common.ui.handlers.PasteAction;

import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.datatools.connectivity.ui.actions.RenameAction;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Provides actions for the object list editor.
 * 
 */
public class ObjectListEditorContributor implements
		IEditorActionBarContributor {
	private CopyAction copyAction;
	private PasteAction pasteAction;
	private Action disabledCutAction;
	private RenameAction renameProfileAction;
	private DeleteAction deleteProfileAction;
	private RefreshProfileAction refreshProfileAction;
	private IActionBars actionBars;
	
    public void dispose() {
        // Each handler is set to null, so the global commands no longer route to this
        // contributor's actions.
        actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(), null);
        actionBars.updateActionBars();
		// update menu
        actionBars.getMenuManager().update();
    }
	
	public void init(IActionBars bars, IWorkbenchPage page) {
		actionBars = bars;
		// construct actions
		copyAction = new CopyAction();
		pasteAction = new PasteAction();
		renameProfileAction = new RenameAction();
		deleteProfileAction = new DeleteAction();

		// The refresh handler is the object list's own refresh action, held through its
		// RefreshProfileAction type.
		refreshProfileAction = new OLConnectionProfileRefreshAction();

		// Cut gets an empty, disabled action, so the cut command stays disabled while this editor
		// is active.
		disabledCutAction = new Action() {
		};
		disabledCutAction.setEnabled(false);
	}

	/**
	 * The target editor is not used; the same action instances are registered every time an editor
	 * becomes active.
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		// configure actions
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),
				copyAction);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),
				pasteAction);
		// disable cut action, since it is not supported
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(),
				disabledCutAction);
		// Rename and delete use the connectivity framework's UI actions.
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(),
				renameProfileAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),
				deleteProfileAction);
		actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(),
				refreshProfileAction);
		// update action bars
		actionBars.updateActionBars();
		// update menu
		actionBars.getMenuManager().update();
	}
	
    /**
     * Copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
