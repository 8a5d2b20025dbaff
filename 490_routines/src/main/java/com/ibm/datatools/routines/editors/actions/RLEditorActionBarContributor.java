/*
 * Contributes menu and global actions for the multi-page routine editor, delegating the source
 * page to an SQLX editor contributor. init sets up both this contributor and the delegate on the
 * same action bars. The base init also calls contributeToMenu, which creates the sub menu manager
 * that setActions later shows or hides. setActiveEditor and setActivePage both route into
 * setActions. When the active page is a RoutineEditor, it shows the source sub menu and hands the
 * DDL editor to the delegate; otherwise it hides the sub menu and detaches the delegate.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorActionContributor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.SubMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Manages the installation/deinstallation of global actions for 
 * multi-page editors. Responsible for the redirection of global actions to the active 
 * editor. Multi-page contributor replaces the contributors for the individual editors in 
 * the multi-page editor.
 * 
 */
public class RLEditorActionBarContributor extends MultiPageEditorActionBarContributor implements IMenuListener {

	/**
	 * The delegate that owns the source page actions; it is created with this contributor and
	 * disposed in dispose.
	 */
	private SQLXEditorActionContributor sourceContributor;	
	
	
	IEditorPart fActiveEditor;
	/**
	 * Holds the last multi-page routine editor seen; it is not cleared when an editor of another
	 * type becomes active.
	 */
	private AbstractMultiPageRoutineEditor rlEditor = null;
	/**
	 * Wraps the top menu so the source items can be shown or hidden as one group.
	 */
	private SubMenuManager sourceSubMenuManager;
	
	
	/**
	 * Constructor for RLEditorActionBarContributor.
	 */
	public RLEditorActionBarContributor() { 
		super();
		sourceContributor = new SQLXEditorActionContributor();
	}
	
	/*
	 * @see MultiPageEditorActionBarContributor#init(IActionBars)
	 */
	public void init(IActionBars bars) {		
		super.init(bars);		
		// The delegate receives the same action bars as this contributor.
		sourceContributor.init(bars);
	}	
	
	
	public void setActiveEditor(IEditorPart targetEditor) 
    {		
		// Only multi-page routine editors are recorded.
		if( targetEditor instanceof AbstractMultiPageRoutineEditor )
			rlEditor = (AbstractMultiPageRoutineEditor) targetEditor;
		IActionBars ab = getActionBars();
		IMenuManager mm = null;
		if (ab != null) 
	    	mm =ab.getMenuManager();		
	
		// setActions decides from rlEditor's active page, not from targetEditor itself.
		setActions(false, targetEditor);    
    }
	
    protected IAction getAction(ITextEditor editor, String actionID) {
        // A null editor yields a null handler, which clears that global action.
        return (editor == null ? null : editor.getAction(actionID));
    }	
    
    
    /**
    * Sets the actions for the active page of the routine editor.
    */
    private void setActions(boolean force, IEditorPart part) {
   	
        IActionBars ab = getActionBars();
        if (ab == null)
            return;
        
        IMenuManager mm = ab.getMenuManager();
        if (mm == null) {
            return; 
        }
        
    	// Until a routine editor has been recorded, nothing is changed.
    	if (null == rlEditor)
    		return;
    	
    	if (rlEditor.getActiveEditor() instanceof RoutineEditor) {
    		sourceSubMenuManager.setVisible(true);      		      				         	
    		sourceContributor.setActiveEditor(rlEditor.getDDLEditor());
    	}
    	else {
    		sourceSubMenuManager.setVisible(false);
    		sourceContributor.setActiveEditor(null);
    	}
    	// The visibility and delegate changes take effect only after the action bars are updated.
    	ab.updateActionBars();
 
    }    	
    
    
    /**
     * Returns false only when there is no menu manager; otherwise it sets up the edit menu items
     * and returns true.
     */
    private boolean setSourceActions(IMenuManager mm, IEditorPart part, boolean force) {
  	
        if (mm == null) {
            return false; 
        } 
        
    	setSourceEditMenuItems(mm, part);
        
        return true;
    }
    
    
    protected void setSourceEditMenuItems(IMenuManager mm, IEditorPart part) {
        IActionBars ab = getActionBars();
        if (ab == null)
            return;
        
        ITextEditor editor = null;
        if (part instanceof ITextEditor)
            editor = (ITextEditor) part;

        // Each global action id is redirected to the editor's action with the same id; when part
        // is not an ITextEditor, all of them are set to null.
        ab.setGlobalActionHandler(ActionFactory.UNDO.getId(), getAction(editor,
                ActionFactory.UNDO.getId()));
        ab.setGlobalActionHandler(ActionFactory.REDO.getId(), getAction(editor,
                ActionFactory.REDO.getId()));
        ab.setGlobalActionHandler(ActionFactory.CUT.getId(), getAction(editor,
                ActionFactory.CUT.getId()));
        ab.setGlobalActionHandler(ActionFactory.COPY.getId(), getAction(editor,
                ActionFactory.COPY.getId()));
        ab.setGlobalActionHandler(ActionFactory.PASTE.getId(), getAction(editor,
                ActionFactory.PASTE.getId()));
        ab.setGlobalActionHandler(ActionFactory.DELETE.getId(), getAction(editor,
                ActionFactory.DELETE.getId()));
        ab.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(),
                getAction(editor, ActionFactory.SELECT_ALL.getId()));
        ab.setGlobalActionHandler(ActionFactory.FIND.getId(), getAction(editor,
                ActionFactory.FIND.getId()));
        ab.setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(),
                getAction(editor, IDEActionFactory.BOOKMARK.getId()));
        ab.setGlobalActionHandler(IDEActionFactory.ADD_TASK.getId(),
                getAction(editor, IDEActionFactory.ADD_TASK.getId()));
        ab.setGlobalActionHandler(ActionFactory.PRINT.getId(), getAction(editor,
                ActionFactory.PRINT.getId()));
        ab.setGlobalActionHandler(ActionFactory.REVERT.getId(), getAction(editor,
                ActionFactory.REVERT.getId()));
        
        
        // If no "edit" menu exists, the global handlers stay set but no menu is touched.
        IMenuManager menu = mm.findMenuUsingPath("edit");
        if (menu == null)
            return;
        
        // The edit menu is emptied and this contributor listens to it; menuAboutToShow adds
        // nothing, so the menu stays empty but visible.
        menu.removeAll();        
        
        menu.addMenuListener(this);
        
        menu.setVisible(true);
    }
    	
    
    
	
	/*
	 * @see IEditorActionBarContributor#setActivePage(IEditorPart)
	 */
	public void setActivePage(IEditorPart editor) {
		// Page switches pass force as true; setActions then re-evaluates the active page.
		setActions(true, editor);		
	}
	
	public void menuAboutToShow(IMenuManager mm) {
    }
    
    public void contributeToMenu(IMenuManager menu) {
        // A new sub menu manager wraps the given menu on each call.
        sourceSubMenuManager = new SubMenuManager(menu);   
    }	

    
	/*
	 * @see IEditorActionBarContributor#dispose()
	 */
	public void dispose() {
		// The delegate is disposed here, since it was created by this contributor.
		sourceContributor.dispose();
	}	
	
}
