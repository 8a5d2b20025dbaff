/*
 * Contributes menus and global action handlers for a multi-page routine editor, delegating source
 * editing actions to an SQLXEditorActionContributor. Because super.init calls contributeToMenu,
 * the sub-menu manager exists before the source contributor is initialised with a wrapper whose
 * menu manager is that sub-menu. Whenever the editor or its active page changes, setActions shows
 * the sub-menu and hands the active page to the source contributor only when that page is a
 * RoutineEditor. Otherwise it hides the sub-menu and detaches the contributor.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorActionContributor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.SubMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.services.IServiceLocator;
import org.eclipse.ui.texteditor.ITextEditor;

public class RLEditorActionBarContributor extends MultiPageEditorActionBarContributor
		implements IMenuListener {

	// sub-contributors
	private SQLXEditorActionContributor sourceContributor;
	IEditorPart fActiveEditor;
	/**
	 * Holds the last multi-page routine editor seen; activating another editor type leaves it
	 * unchanged.
	 */
	private AbstractMultiPageRoutineEditor rlEditor = null;
	// sub-menus
	private SubMenuManager sourceSubMenuManager;
	
	/**
	 * Constructor for RLEditorActionBarContributor.
	 */
	public RLEditorActionBarContributor() {
		super();
		sourceContributor = new SQLXEditorActionContributor();
	}
	
	public void init(IActionBars bars)
	{
		super.init(bars);
		// Captured in a final local so the anonymous IActionBars below can forward to it.
		final IActionBars parentBars = bars;
		// The source contributor's menu items go into the sub-menu so they are hidden and shown with it.
		sourceContributor.init(new IActionBars() {
			public void clearGlobalActionHandlers() { parentBars.clearGlobalActionHandlers(); }
			public IAction getGlobalActionHandler(String actionId) { return parentBars.getGlobalActionHandler(actionId); }
			public IMenuManager getMenuManager() { return sourceSubMenuManager; }
			public IServiceLocator getServiceLocator() { return parentBars.getServiceLocator(); }
			public IStatusLineManager getStatusLineManager() { return parentBars.getStatusLineManager(); }
			public IToolBarManager getToolBarManager() { return parentBars.getToolBarManager(); }
			public void setGlobalActionHandler(String actionId, IAction handler) { parentBars.setGlobalActionHandler(actionId, handler); }
			public void updateActionBars() { parentBars.updateActionBars(); }
		});
	}
	
	public void setActiveEditor(IEditorPart targetEditor)
	{
		
		// Nothing is recorded for other editor types, so setActions works from whichever routine
		// editor was stored earlier.
		if (targetEditor instanceof AbstractMultiPageRoutineEditor) {
		    rlEditor=(AbstractMultiPageRoutineEditor)targetEditor;
		}
		IActionBars ab = getActionBars();
		if (ab != null)
			ab.getMenuManager();
		
		setActions(false, targetEditor);
	}

	protected IAction getAction(ITextEditor editor, String actionID) {
		return (editor == null ? null : editor.getAction(actionID));
	}
	
	/**
	 * Returns without changes if there are no action bars, no menu manager or no routine editor
	 * yet.
	 */
	private void setActions(boolean force, IEditorPart part) {
		IActionBars ab = getActionBars();
		if (ab == null)
			return;
		IMenuManager mm = ab.getMenuManager();
		if (mm == null)
			return;
		
		if (rlEditor==null) return;
		
		if (rlEditor.getActiveEditor() instanceof RoutineEditor)
		{
			sourceSubMenuManager.setVisible(true);
			sourceContributor.setActiveEditor(rlEditor.getActiveEditor());
		}
		else 
		{
			sourceSubMenuManager.setVisible(false);
			sourceContributor.setActiveEditor(null);
		}
		
		// Refreshes the bars so the sub-menu's visibility change and the contributor's new
		// handlers show up.
		ab.updateActionBars();	
	}
	
	private boolean setSourceActions(IMenuManager mm, IEditorPart part, boolean force)
	{
		if (mm == null)
			return false;
			
		setSourceEditMenuItems(mm, part);
		return true;
	}
	
	/**
	 * Each global handler is taken from the part's own action with the same id. A part that is not
	 * a text editor yields null handlers, which clears them.
	 */
	protected void setSourceEditMenuItems(IMenuManager mm, IEditorPart part)
			{
				IActionBars ab = getActionBars();
				if (ab == null)
					return;
		
				ITextEditor editor = (part instanceof ITextEditor) ? (ITextEditor)part : null;
				
				ab.setGlobalActionHandler(ActionFactory.UNDO.getId(), getAction(editor, ActionFactory.UNDO.getId()));
				ab.setGlobalActionHandler(ActionFactory.REDO.getId(), getAction(editor, ActionFactory.REDO.getId()));
				ab.setGlobalActionHandler(ActionFactory.CUT.getId(), getAction(editor, ActionFactory.CUT.getId()));
				ab.setGlobalActionHandler(ActionFactory.COPY.getId(), getAction(editor, ActionFactory.COPY.getId()));
				ab.setGlobalActionHandler(ActionFactory.PASTE.getId(), getAction(editor, ActionFactory.PASTE.getId()));
				ab.setGlobalActionHandler(ActionFactory.DELETE.getId(), getAction(editor, ActionFactory.DELETE.getId()));
				ab.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), getAction(editor, ActionFactory.SELECT_ALL.getId()));
				ab.setGlobalActionHandler(ActionFactory.FIND.getId(), getAction(editor, ActionFactory.FIND.getId()));
				ab.setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(), getAction(editor, IDEActionFactory.BOOKMARK.getId()));
				ab.setGlobalActionHandler(IDEActionFactory.ADD_TASK.getId(), getAction(editor, IDEActionFactory.ADD_TASK.getId()));
				
				ab.setGlobalActionHandler(ActionFactory.PRINT.getId(), getAction(editor, ActionFactory.PRINT.getId()));
				ab.setGlobalActionHandler(ActionFactory.REVERT.getId(), getAction(editor, ActionFactory.REVERT.getId()));

				IMenuManager menu = mm.findMenuUsingPath(IWorkbenchActionConstants.M_EDIT);
				if (menu == null)
					return;

				// The Edit menu is emptied and this contributor is registered as its listener, but
				// menuAboutToShow adds nothing.
				menu.removeAll();
				menu.addMenuListener(this);
				menu.setVisible(true);
			}

	/**
	 * @see MultiPageEditorActionBarContributor#setActivePage(IEditorPart)
	 */
	public void setActivePage(IEditorPart editor) {
      // A page switch inside the multi-page editor reruns the same visibility and handler update
      // as an editor switch.
      setActions(true, editor);
      
	}
	
    public void menuAboutToShow(IMenuManager mgr)
    {
        
    }

	
	public void contributeToMenu(IMenuManager menu)
	{
		// Items added through the sub-menu manager go into the parent menu but can be hidden or
		// shown together.
		sourceSubMenuManager = new SubMenuManager(menu);
	}
	
	public void dispose()
	{
		// Only the source contributor is disposed here.
		sourceContributor.dispose();
	}
}
