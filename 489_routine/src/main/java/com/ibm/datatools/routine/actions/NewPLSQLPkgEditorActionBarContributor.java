/*
 * Points the workbench Edit menu actions at the editor inside the selected page of a
 * PLSQLPackageFormEditor. setActiveEditor substitutes the page's nested editor when the selected
 * page is a PLSQLPackageEditorPage and passes it to the superclass. setActivePage then records the
 * workbench page, shows the Edit menu and registers this contributor as its listener. Finally, it
 * re-registers a fixed list of global action ids on that nested editor.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routine.editors.forms.PLSQLPackageEditorPage;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorActionContributor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.texteditor.ITextEditor;

public class NewPLSQLPkgEditorActionBarContributor extends	SQLXEditorActionContributor implements IMenuListener{

	  /**
	   * The last PLSQLPackageFormEditor that was activated; setActiveEditor reads its selected
	   * page even when targetEditor is of another type.
	   */
	  private PLSQLPackageFormEditor rlEditor = null;
	  private IWorkbenchPage page;

	@Override
	public void setActiveEditor(IEditorPart targetEditor) {
		if(targetEditor instanceof PLSQLPackageFormEditor){
			rlEditor = (PLSQLPackageFormEditor) targetEditor;
		}

		FormPage tmp = (FormPage)rlEditor.getSelectedPage();
		// Only package editor pages supply a nested editor; on any other page the form editor
		// itself is passed on.
		if (tmp instanceof PLSQLPackageEditorPage)
		{
			PLSQLPackageEditorPage curPage = (PLSQLPackageEditorPage)tmp;
	        targetEditor = (IEditorPart) curPage.getPageEditor();
		}

		super.setActiveEditor(targetEditor);
	    setActivePage(targetEditor);
	}

	public IWorkbenchPage getPage() {
		return this.page;
	}

	public void setActivePage(IEditorPart activeEditor) {
		if (rlEditor == null) {
			return;
		}

	    RoutineEditor editor = null;
    	FormPage tmp = (FormPage)rlEditor.getSelectedPage();
		// The nested editor is looked up again here, independently of the argument, from the
		// currently selected page.
		if ( tmp instanceof PLSQLPackageEditorPage )
		{
	        PLSQLPackageEditorPage curPage = (PLSQLPackageEditorPage)tmp;
	        editor = curPage.getPageEditor();
		}

	    if ( tmp != null && tmp.getEditorSite() != null )
	        page = tmp.getEditorSite().getPage();

	    IActionBars ab = getActionBars();
	    if (ab == null)
	      return;

	    IMenuManager mm = ab.getMenuManager();
	    if (mm == null)
	      return;

	    IMenuManager menu = mm.findMenuUsingPath("edit"); //$NON-NLS-1$
	    if (menu == null)
	      return;

		// The listener's menuAboutToShow is empty, so this registration does not change the menu's
		// contents.
		menu.addMenuListener(this);
	    menu.setVisible(true);

    	// Without a package editor page the Edit menu is still made visible, but no actions are
    	// rewired.
    	if (editor == null) return;

	    IAction a;
	    String[] actionIDs ={
	    		ActionFactory.PASTE.getId(),
	    		ActionFactory.DELETE.getId(),
	    		ActionFactory.SELECT_ALL.getId(),
	    		ActionFactory.FIND.getId(),
	    		IDEActionFactory.BOOKMARK.getId(),
	    		IDEActionFactory.ADD_TASK.getId(),
	    		ActionFactory.PRINT.getId(),
	    		ActionFactory.REVERT.getId()
	    };
	    for (int i = 0; i < actionIDs.length; ++i)
	    {
	      // The page editor is a RoutineEditor, and the casts require it to also be an
	      // ITextEditor.
	      a = getAction((ITextEditor) editor, actionIDs[i]);
	      ((ITextEditor) editor).setAction(actionIDs[i], a);
	    }

	    String[] disableActionIDs ={
	    		ActionFactory.UNDO.getId(),
	    		ActionFactory.REDO.getId(),
	    		ActionFactory.CUT.getId(),
	    		ActionFactory.COPY.getId()
	    };
	    for (int i = 0; i < disableActionIDs.length; ++i)
	    {
	      a = getAction((ITextEditor) editor, disableActionIDs[i]);
	      ((ITextEditor) editor).setAction(disableActionIDs[i], a);
	    }

	    // Refreshes the action bars so the rewired actions take effect.
	    ab.updateActionBars();
	}

	public void menuAboutToShow(IMenuManager manager) {
	}
}
