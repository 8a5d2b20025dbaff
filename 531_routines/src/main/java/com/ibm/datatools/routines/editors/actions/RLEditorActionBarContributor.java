/*
 * Maintains the action bars for the multi-page routine editor and points the standard edit actions
 * at the text editor of whichever page is showing. On a DDL or Java source page, undo, cut, copy,
 * find, print and the other edit actions are bound as global handlers to that page's editor. The
 * source submenu is then shown, and a shared BasicTextEditorActionContributor is attached to that
 * page. On other pages the submenu is hidden and the contributor is detached. The submenu is
 * created in contributeToMenu, which the inherited init calls, so it must exist before any page
 * switch reaches setActions.
 */
package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.SubMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.texteditor.BasicTextEditorActionContributor;
import org.eclipse.ui.texteditor.ITextEditor;

public class RLEditorActionBarContributor extends MultiPageEditorActionBarContributor implements IMenuListener {

	/**
	 * Holds the last routine editor passed to setActiveEditor; another kind of editor does not
	 * clear it.
	 */
	private AbstractMultiPageRoutineEditor rlEditor = null;
	private BasicTextEditorActionContributor sourceContributor;
	private SubMenuManager sourceSubMenuManager;

	IEditorPart fActiveEditor;

	public RLEditorActionBarContributor() {
		super();
		sourceContributor = new BasicTextEditorActionContributor();

	}

	/**
	 * The inherited init triggers contributeToMenu, which creates sourceSubMenuManager; the text
	 * contributor then shares the same action bars.
	 */
	public void init(IActionBars bars) {
		super.init(bars);
		sourceContributor.init(bars);
	}

	/**
	 * rlEditor is updated before setActions, which reads the active page from it.
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		// Setting the Active Editor prior to the setActions
		if (targetEditor instanceof AbstractMultiPageRoutineEditor)
			rlEditor = (AbstractMultiPageRoutineEditor) targetEditor;
		
		IActionBars ab = getActionBars();
		if (ab == null) return;

		IMenuManager mm = ab.getMenuManager();
		
		// Setting Source Actions
		setActions(false, targetEditor);
	}

	/**
	 * A null editor yields a null action, which clears that global handler.
	 */
	protected IAction getAction(ITextEditor editor, String actionID) {
		return (editor == null ? null : editor.getAction(actionID));
	}

	private void setActions(boolean force, IEditorPart part) {
		IActionBars ab = getActionBars();
		if (ab == null) return;
		IMenuManager mm = ab.getMenuManager();
		if (mm == null) return;
		if (rlEditor==null) return;
		
		// Page type 1 is the DDL page and 2 the Java source page; any other value hides the source
		// submenu.
		switch (rlEditor.getActivePageType()) {
		case 1: // DDL page
			setSourceActions(mm, rlEditor.getDDLEditor(), force);
			sourceSubMenuManager.setVisible(true);
			sourceContributor.setActiveEditor(rlEditor.getDDLEditor());
			break;
		case 2: // Java source page
			setSourceActions(mm, rlEditor.getJavaSourceEditor(), force);
			sourceSubMenuManager.setVisible(true);
			sourceContributor.setActiveEditor(rlEditor.getJavaSourceEditor());
			break;
		default:
			sourceSubMenuManager.setVisible(false);
			sourceContributor.setActiveEditor(null);
			break;
		}
		// Pushes the changed handlers and visibility to the workbench UI.
		ab.updateActionBars();
	}

	/**
	 * Returns false only when there is no menu manager.
	 */
	private boolean setSourceActions(IMenuManager mm, IEditorPart part, boolean force) {
		if (mm == null) return false;
		
		setSourceEditMenuItems(mm, part);
		
		return true;
	}
	
	protected void setSourceEditMenuItems(IMenuManager mm, IEditorPart part) {
		IActionBars ab = getActionBars();
		if (ab == null) return;
		// A page that is not a text editor gives a null editor, so every handler below is set to
		// null.
		ITextEditor editor = (part instanceof ITextEditor) ? (ITextEditor) part : null;

		// hook up the editor's actions as global handlers; these global handlers
		// enable the edit menu items and toolbar buttons
		ab.setGlobalActionHandler(ActionFactory.UNDO.getId(), getAction( editor, ActionFactory.UNDO.getId()));
		ab.setGlobalActionHandler(ActionFactory.REDO.getId(), getAction( editor, ActionFactory.REDO.getId()));
		ab.setGlobalActionHandler(ActionFactory.CUT.getId(), getAction( editor, ActionFactory.CUT.getId()));
		ab.setGlobalActionHandler(ActionFactory.COPY.getId(), getAction( editor, ActionFactory.COPY.getId()));
		ab.setGlobalActionHandler(ActionFactory.PASTE.getId(), getAction( editor, ActionFactory.PASTE.getId()));
		ab.setGlobalActionHandler(ActionFactory.DELETE.getId(), getAction( editor, ActionFactory.DELETE.getId()));
		ab.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), getAction(editor, ActionFactory.SELECT_ALL.getId()));
		ab.setGlobalActionHandler(ActionFactory.FIND.getId(), getAction( editor, ActionFactory.FIND.getId()));
		ab.setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(), getAction(editor, IDEActionFactory.BOOKMARK.getId()));
		ab.setGlobalActionHandler(IDEActionFactory.ADD_TASK.getId(), getAction(editor, IDEActionFactory.ADD_TASK.getId()));
		ab.setGlobalActionHandler(ActionFactory.PRINT.getId(), getAction(editor, ActionFactory.PRINT.getId()));
		ab.setGlobalActionHandler(ActionFactory.REVERT.getId(), getAction(editor, ActionFactory.REVERT.getId()));

		// IMPORTANT: This will remove all items, and add a MenuManager listener
		// which listens for the menuAboutToShow event.
		IMenuManager menu;
			menu = mm.findMenuUsingPath("edit");
		// The global handlers above stay registered even when no menu with the path "edit" exists.
		if (menu == null) return;
		menu.removeAll();
		menu.addMenuListener(this);
		menu.setVisible(true);
	}

	/**
	 * Called when the user switches pages; it takes the same path as setActiveEditor, with force
	 * set to true.
	 */
	public void setActivePage(IEditorPart editor) {
		setActions(true, editor);
	}
	
	public void menuAboutToShow( IMenuManager mm ) {
	}

	/**
	 * Wraps the menu so that setActions can show or hide the source items as a group.
	 */
	public void contributeToMenu(IMenuManager menu) {
		sourceSubMenuManager = new SubMenuManager(menu);
	}

	public void dispose() {
		sourceContributor.dispose();
	}

}
