/*
 * Adapts the SQL code generation action to the SQL editor. setActiveEditor records the editor and
 * its project. run takes the editor's connection; failing that, it uses the project's profile, or
 * else asks the user. It then uses the selected text or, if none, the whole editor source,
 * determines the statement type and calls the inherited generate inside a
 * WorkspaceModifyOperation. selectionChanged is empty, so the view-selection state of the
 * superclass plays no part here.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 *
 * GenCodeFromSQLEditorAction determines the type of the SQL statements in the
 * selection or the source of the SQL editor and opens the matching code
 * generation wizard.
 */
public class GenCodeFromSQLEditorAction extends GenCodeFromSQLAction implements
		IEditorActionDelegate {

	/**
	 * Null until an SQLXEditor that is not a DebugRoutineEditor becomes active.
	 */
	protected SQLXEditor editor = null;

	/**
	 * Kept between runs; if no editor has been set, run relies on the value left from an earlier
	 * run.
	 */
	protected ConnectionInfo conInfo;

	/**
	 * Default constructor
	 */
	public GenCodeFromSQLEditorAction() {
		super();
	}

	/**
	 * @see IEditorActionDelegate#setActiveEditor(IAction,
	 *      IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// A null editor leaves the action's enablement and the stored editor unchanged.
		if (targetEditor != null) {
			if (targetEditor instanceof SQLXEditor
					&& !(targetEditor instanceof DebugRoutineEditor)) {
				editor = (SQLXEditor) targetEditor;
				// Only ISQLXEditorInput and IFileEditorInput set the project; other inputs leave
				// the previous project in place.
				if (editor.getEditorInput() instanceof ISQLXEditorInput)
					project = ((ISQLXEditorInput) editor
							.getEditorInput()).getFile().getProject();
				else if (editor.getEditorInput() instanceof IFileEditorInput) {
					project = ((IFileEditorInput) editor
							.getEditorInput()).getFile().getProject();
				}
				
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
		}
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		if (editor != null) {
			if (editor.getConnectionInfo() != null) {
				conInfo = editor.getConnectionInfo();
			} else {
				// A project with either data nature reconnects through its own profile; otherwise
				// the user is asked to pick a connection.
				if(project != null && (ProjectHelper.projectHasDataNature(project) || 
						(com.ibm.datatools.project.dev.util.ProjectHelper.projectHasDataDevelopmentNature(project)))) {
					IConnectionProfile connProfile =  ProjectHelper.getConnectionProfile(project);
					conInfo = Utils.reestablishConnection(connProfile, true, true);
				} else {
					conInfo = editor.requestConnectionFromUser();
				}
				
				// The connection is stored in the editor so the next run takes it directly from
				// the editor.
				if (conInfo != null)
					editor.setConnectionInfo(conInfo);
				else {
					MessageDialog
						.openError(Display.getCurrent().getActiveShell(), PlusResourceLoader.GenCodeFromSQLEditorAction_Error,
								PlusResourceLoader.GenCodeFromSQLEditorAction_FailedConnection);
					return ;
				}
			}
		}

		// Reached with a null connection only when no editor has been set and no earlier run
		// stored one.
		if (conInfo == null)	{
			MessageDialog
			.openError(Display.getCurrent().getActiveShell(), PlusResourceLoader.GenCodeFromSQLEditorAction_Error,
					PlusResourceLoader.GenCodeFromSQLEditorAction_NoConnection);
			return ;
		}

		String sqlin = ""; //$NON-NLS-1$

		ISelection selection = editor.getSelectionProvider()
				.getSelection();
		// An empty, non-text or zero-length selection falls back to the editor's full source.
		if (selection.isEmpty()
				|| !(selection instanceof TextSelection)
				|| ((TextSelection) selection).getText().length() <= 0) {
			SQLXStatementSupport stmtSupport = editor
					.getSQLStatementSupport();
			sqlin = stmtSupport.getSource();
		} else {
			sqlin = ((TextSelection) selection).getText();
		}

		// The terminator comes from the editor's statement support, not from file contents.
		stmtTerminator = editor.getSQLStatementSupport()
				.getStatementTerminator();

		// The type is determined before the operation runs, so stmtString and stmtInfos are
		// already set when generate reads them; final lets the anonymous class capture it.
		final String stmtType = determineStmtType(sqlin, stmtTerminator);

		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor pm) throws CoreException {
				generate(stmtType, conInfo);
			}
		};

		try {
			op.run(new NullProgressMonitor());
		} catch (Exception ex) {
			DataUIPlugin
					.writeLog(
							IStatus.ERROR,
							0,
							"###Error..GenCodeFromSQLEditorAction:run()..Exception..", ex); //$NON-NLS-1$
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), ex
					.getMessage());
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
