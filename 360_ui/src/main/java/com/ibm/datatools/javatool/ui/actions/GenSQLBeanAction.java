/*
 * Opens a wizard that generates a bean for the SQL SELECT or WITH statement in the Java string
 * literal at the editor's cursor. run checks the cursor position, rebuilds the full statement from
 * the literal, checks its first word and reconnects using the project's connection profile. It
 * then runs generate inside a workspace operation. generate reads the sqlStmt and conInfo fields
 * that run has just set, so it must follow run. Each failed check shows an error dialog instead of
 * the wizard.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.GenSQLBeanWizard;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.FileEditorInput;

@SuppressWarnings("nls")
public class GenSQLBeanAction extends AbstractD0AssistAction {

	/**
	 * Full statement text rebuilt from the literal; run sets it and generate passes it to the
	 * wizard.
	 */
	protected String sqlStmt;

	@Override
	public void run(IAction action) {
		try {
			// A CoreException thrown anywhere in this block is only logged, with no dialog for the
			// user.
			SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart);
			if (analyzer.isInStringLiteral()) {
				// A null result means the statement could not be rebuilt, which leads to the
				// NotAllStringLiterals message below.
				sqlStmt = StringLiteralHelper.getCompleteString(analyzer.getStringLiteral());
				if (sqlStmt != null) {
					// Only the first whitespace-separated word is checked, case-insensitively. "select
					// a from t" passes, and so does "with x as (...) select ...".
					StringTokenizer tokenizer = new StringTokenizer(sqlStmt);
					// an empty statement is reported as not being a SELECT
					String firstToken = tokenizer.hasMoreTokens() ? tokenizer.nextToken().toUpperCase() : "";
					if (firstToken.equals("SELECT") || firstToken.equals("WITH")) {
						FileEditorInput fileEditorInput = (FileEditorInput) fTargetPart.getEditorInput();
						// Get the active file
						IFile currentFile = fileEditorInput.getFile();
						// Get the current project from the active file
						IProject project = currentFile.getProject();
							// A null ConnectionInfo here ends the action without the wizard and
							// without any message from this method.
							conInfo = Utils.reestablishConnection(
									ProjectHelper.getConnectionProfile(project, true), true, true);
							boolean connectedOK = conInfo != null;
							if (connectedOK) {
								// The wizard runs through a WorkspaceModifyOperation with a
								// NullProgressMonitor, so no progress is reported.
								WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
									@Override
									protected void execute(IProgressMonitor pm)
											throws CoreException {
										generate();
									}
								};
								try {
									// show a dialog to enter variables
									op.run(new NullProgressMonitor());
								} catch (Exception ex) {
									// Any exception from the operation is logged and its message
									// shown in an error dialog.
									DataUIPlugin
											.writeLog(
													IStatus.ERROR,
													0,
													"###Error..GenSQLBeanAction:run()..Exception.."
															, ex);
									Utils.displayErrorMsg(fTargetPart.getSite()
											.getShell(), ex.getMessage());
								}
							}
					} else {
						Utils
								.displayErrorMsg(fTargetPart.getSite()
										.getShell(),
										ResourceLoader.GenSQLBeanAction_NotSelect);
					}
				} else {
					Utils
							.displayErrorMsg(
									fTargetPart.getSite().getShell(),
									ResourceLoader.GenSQLBeanAction_NotAllStringLiterals);
				}
			} else {
				Utils
						.displayErrorMsg(
								fTargetPart.getSite().getShell(),
								ResourceLoader.GenSQLBeanAction_NotInStringLiteral);
			}
		} catch (CoreException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	protected void generate() throws CoreException {
		FileEditorInput fileEditorInput = (FileEditorInput) fTargetPart.getEditorInput();
		// Get the active file
		IFile currentFile = fileEditorInput.getFile();
		// Get the current project from the active file
		IProject project = currentFile.getProject();
		// The type is passed as SELECT even when the statement begins with WITH.
		GenSQLBeanWizard wizard = new GenSQLBeanWizard(sqlStmt, StatementTypes.getInstance().SELECT, conInfo, project);
		// Display.getCurrent is null outside the UI thread, so generate needs to run on it.
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
		dialog.create();
		dialog.open();
	}
	
}
