/*
 * Points the workbench Edit menu actions at the text editor behind the visible page of a
 * NewRoutineFormEditor. setActiveEditor replaces the multi-page editor with the DDL editor on the
 * source page, or with the editor supplied by the routine language's plug-in on additional pages,
 * and hands that editor to the superclass. setActivePage then records the workbench page, shows
 * the Edit menu and re-registers a fixed set of global action ids on the form editor's active
 * nested editor.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.routine.IRoutinePlugin;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorActionContributor;
import com.ibm.db.models.db2.DB2Routine;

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

public class NewEditorActionBarContributor extends SQLXEditorActionContributor implements IMenuListener
{
    /**
     * The last NewRoutineFormEditor that was activated; it stays set when an editor of another
     * type becomes active.
     */
    private NewRoutineFormEditor rlEditor = null;
    /**
     * Null until setActivePage finds a selected form page with an editor site.
     */
    private IWorkbenchPage page;

	@Override
	public void setActiveEditor(IEditorPart targetEditor)
	{
		if(targetEditor instanceof NewRoutineFormEditor){
			rlEditor = (NewRoutineFormEditor) targetEditor;
			int activePageType = rlEditor.getActivePageType();
			DB2Routine routine = rlEditor.getRoutine();
			// On the source page, edit actions must act on the DDL text editor rather than on the
			// form editor itself.
			if(activePageType == rlEditor.getSourcePageIndex()){
				targetEditor = rlEditor.getDDLEditor();
			}
			else{
			    // additional pages are served by the editor of the routine's registered language
			    if (rlEditor.hasAdditionalPages()) {
			    // The language is lowercased to form the lookup key, so a routine in language
			    // "SQL" is looked up as "sql".
			    IRoutinePlugin r = RoutinePlugin.getDefault().getRegisteredLanguageByContext(routine.getLanguage().toLowerCase()).getIRoutinePlugin();
			    targetEditor = r.getEditor(rlEditor);
			    }
			}
		}
		// The superclass must receive the swapped-in nested editor first, so that its action
		// handlers are bound before the menu is rewired.
		super.setActiveEditor(targetEditor);
	    setActivePage(targetEditor);
	}

	public IWorkbenchPage getPage()
	{
	    return page;
	}

    public void setActivePage(IEditorPart activeEditor)
    {
    	// Does nothing until a NewRoutineFormEditor has been activated.
    	if (rlEditor == null)
    		return;

    	FormPage tmp = (FormPage)rlEditor.getSelectedPage();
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
	    menu.setVisible(true);
		// This uses the form editor's own active nested editor, not the activeEditor argument, and
		// the cast requires it to be an ITextEditor.
		ITextEditor editor = (ITextEditor)rlEditor.getActiveEditor();
	    if (editor == null)
	    	return;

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
	    // Each id is registered on the editor under the same id with the action getAction finds
	    // for it, so the global menu entries resolve to that editor.
	    for (int i = 0; i < actionIDs.length; ++i)
	    {
	      a = getAction(editor, actionIDs[i]);
	      editor.setAction(actionIDs[i], a);
	    }

	    String[] disableActionIDs ={
	    		ActionFactory.UNDO.getId(),
	    		ActionFactory.REDO.getId(),
	    		ActionFactory.CUT.getId(),
	    		ActionFactory.COPY.getId()
	    };
	    // These ids go through the same lookup-and-set loop as the first list.
	    for (int i = 0; i < disableActionIDs.length; ++i)
	    {
	      a = getAction(editor, disableActionIDs[i]);
	      editor.setAction(disableActionIDs[i], a);
	    }

	    // Refreshes the menus and toolbars so the newly registered actions take effect
	    // immediately.
	    ab.updateActionBars();
	}

	public void menuAboutToShow(IMenuManager manager) {
	}
}
