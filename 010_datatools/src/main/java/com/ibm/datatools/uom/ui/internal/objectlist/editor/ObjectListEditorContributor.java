/*
 * Installs this editor's handlers for the global Copy, Paste, Cut, Rename, Delete and Refresh
 * actions on the shared action bars. init must run first, because it stores the action bars and
 * creates the action instances. setActiveEditor installs the same instances each time an editor
 * becomes active, and dispose clears all six handlers again.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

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
 * Object List Editor contributor class
 */
public class ObjectListEditorContributor implements IEditorActionBarContributor {

    /**
     * These actions are created once in init and reused for every editor this contributor serves.
     */
    private CopyAction copyAction;
    private PasteAction pasteAction;
    /**
     * Cut gets a disabled action with no behaviour, so Cut appears disabled while this editor is
     * active.
     */
    private Action disabledCutAction;
    
    private RenameAction renameProfileAction;
    private DeleteAction deleteProfileAction;
    private RefreshProfileAction refreshProfileAction;
    
    /**
     * Set in init; dispose and setActiveEditor dereference it, so calling either before init
     * fails.
     */
    private IActionBars actionBars;
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorActionBarContributor#dispose()
     */
    public void dispose() {
        // A null handler unregisters this contributor's action for the ID.
        actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), null);
        
        actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), null);
        actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(), null);
        
        // The bars and the menu manager are updated so that menus and toolbars show the removed
        // handlers at once.
        actionBars.updateActionBars();
        actionBars.getMenuManager().update();       
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
     */
    public void init(IActionBars actionsBar, IWorkbenchPage page) {
        actionBars = actionsBar;
        
        copyAction = new CopyAction();
        pasteAction = new PasteAction();
        
//      set the connection profile pane Rename/Delete/Refresh actions
        renameProfileAction = new RenameAction();
        deleteProfileAction = new DeleteAction();
        // The refresh field is typed as RefreshProfileAction but holds an
        // OLConnectionProfileRefreshAction.
        refreshProfileAction = new OLConnectionProfileRefreshAction();
        
        disabledCutAction = new Action() {
        	
        };
        // Disabled once here; nothing in this class enables it again.
        disabledCutAction.setEnabled(false);

    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IEditorPart targetEditor) {
      
    	// targetEditor is not read, so every editor gets the same six handlers.
    	actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
        actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
        actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), disabledCutAction);

        actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameProfileAction);
        actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteProfileAction);
        actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(), refreshProfileAction);
        
        // Updating the bars and then the menu manager makes the new handlers' enablement show
        // right away.
        actionBars.updateActionBars();
        actionBars.getMenuManager().update();
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
