package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;

/**
 * Editor action for the SQLX editor that makes sure a connection is available before it looks at
 * the current selection.
 */
public class ShowDependencyFromSQLEditorAction implements IEditorActionDelegate {

	protected SQLXEditor editor = null;
	/**
	 * Kept between runs; cleared when the editor reports no connection, so a connection found for
	 * another editor is not reused.
	 */
	protected ConnectionInfo conInfo;
	
	protected IProject project;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		if (targetEditor != null) {			
			// Debug routine editors are SQLXEditors too, but they are excluded here.
			if (targetEditor instanceof SQLXEditor && !(targetEditor instanceof DebugRoutineEditor)) {
				// Found
				editor = (SQLXEditor) targetEditor;
				if (editor.getEditorInput() instanceof ISQLXEditorInput) {
					project = ((ISQLXEditorInput)editor.getEditorInput()).getFile().getProject();					
				}
				else if (editor.getEditorInput() instanceof IFileEditorInput) {
					project = ((IFileEditorInput)editor.getEditorInput()).getFile().getProject();					
				}				 
				// Enabled even when no project could be derived from the input; run then skips the
				// server-project branch and asks the user instead.
				action.setEnabled(true);
			} 
			else {				
				action.setEnabled(false);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {

		/*
		 * If an SQL Editor has been found, retrieve its connection.
		 */
		if (editor != null) {
			// The editor's own connection wins; the project profile or a user prompt is used only
			// when it has none.
			if (editor.getConnectionInfo() != null) {
				conInfo = editor.getConnectionInfo();
			}
			else {
				conInfo = null;
				// Check to see if launched from a server project.
				if (project != null && (ProjectHelper.projectHasDataNature(project) || com.ibm.datatools.project.dev.util.ProjectHelper.projectHasDataDevelopmentNature(project))) {
					// This is a server project.
					IConnectionProfile connProfile = ProjectHelper.getConnectionProfile(project);				
					ConnectionResult connResult = SQLXDBUtils
							.getConnectionInfoFromConnectionProfile(connProfile);
					if (connResult != null) {
						conInfo = connResult.connInfo;					
					}
				}
				else {
					// Not a server project, so ask the user for a connection.
					conInfo = editor.requestConnectionFromUser();
				}

				if (conInfo != null) {
					editor.setConnectionInfo(conInfo);
				}
				else {
					// No connection could be obtained.
					String errorTitle = PlusResourceLoader.GenCodeFromSQLEditorAction_Error;
					// A new top-level Shell is created just to parent the dialog and is
					// disposed once the dialog closes.
					Shell sh = new Shell();
					String errorMsg = PlusResourceLoader.GenCodeFromSQLEditorAction_FailedConnection;
					MessageDialog.openError(sh, errorTitle, errorMsg);
					sh.dispose();
					return;
					
				}
			}
		}

		// If we got here and the connection is null,
		// we didn't find a connection.
		// So bail.
		if (conInfo == null) {
			// No connection found.
			String errorTitle = PlusResourceLoader.GenCodeFromSQLEditorAction_Error;
			Shell sh = new Shell();
			String errorMsg = PlusResourceLoader.GenCodeFromSQLEditorAction_NoConnection;
			MessageDialog.openError(sh, errorTitle, errorMsg);
			sh.dispose();
			return;
		}
		
		
		// The editor is non-null here only if setActiveEditor found one. If conInfo came from an
		// earlier run with no editor set, this dereference throws.
		ISelection selection = editor.getSelectionProvider().getSelection();
		if (selection != null && !selection.isEmpty()) {
			boolean isTextSelection = selection instanceof ITextSelection;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		/*
		 * No update needed here.
		 */
	}

}
