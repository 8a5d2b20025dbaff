/*
 * Collects, from the statement node selected in a view, what a tuning launch needs and hands it to
 * the subclass's launchAction. selectionChanged keeps the node and enables the action only when
 * the first selected element is a SQLBaseNode. run then resolves the node's project, its
 * connection profile, the SQL text, the default schema and the first source location. init must
 * have run before run, so the window's shell is available. Any failure of the launch is logged and
 * reported in an error dialog.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.Utils;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Hands the statement selected in the SQL outline to the SQL tuning tool: its SQL, the connection of its
 * project, the project, its default schema and where the source runs it. Subclasses launch the tuner's
 * function.
 */
public abstract class TuneSQLActionBase implements IViewActionDelegate {

	/**
	 * Set by init; its shell parents the error dialog and supplies the display passed to
	 * launchAction.
	 */
	protected IWorkbenchWindow window;
	protected SQLBaseNode selectedNode;

	public void init(IViewPart view) {
		window = view.getSite().getWorkbenchWindow();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so selecting anything else leaves the action disabled and run does
		// nothing.
		selectedNode = null;
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof SQLBaseNode) {
			selectedNode = (SQLBaseNode) ((IStructuredSelection) selection).getFirstElement();
		}
		action.setEnabled(selectedNode != null);
	}

	public void run(IAction action) {
		if (selectedNode == null)
			return;
		String projectName = selectedNode.getProjectName();
		// getProject gives a handle even for a name with no project, so accessibility is checked
		// before the profile is read; otherwise the profile passed on is null.
		IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
		IConnectionProfile connectionProfile = project.isAccessible() ? ProjectHelper.getConnectionProfile(project) : null;
		// Processed nodes hand over their processed SQL rather than the query text.
		String sql = (selectedNode instanceof ProcessedSQLNode) ? selectedNode.getProcessedSql() : selectedNode.getQueryText();
		String sourceFile = null;
		String lineNumber = null;
		if (selectedNode instanceof SQLNode) {
			SourceLocation location = ((SQLNode) selectedNode).getSourceLocation();
			// Only the first recorded source location is used; with none, the file and line stay
			// null.
			if (location != null && !location.isEmpty()) {
				SourceInfo source = (SourceInfo) location.get(0);
				sourceFile = source.getPath();
				lineNumber = String.valueOf(source.getLineNumber());
			}
		}
		// Any exception from the launch is logged and shown to the user as the tuner not being
		// supported.
		try {
			launchAction(connectionProfile, sql, projectName, selectedNode.getDefaultSchema(), sourceFile, lineNumber,
					window.getShell().getDisplay());
		} catch (Exception e) {
			PlusUIPlugin.writeLog(e);
			Utils.displayErrorMsg(window.getShell(), ResourceLoader.TuneSQLActionBase_QueryTunerNotSupported);
		}
	}

	/**
	 * May receive null for the profile, the source file and the line number.
	 */
	protected abstract void launchAction(IConnectionProfile connectionProfile, String sql, String projectName, String schema,
			String sourceFile, String lineNumber, Display display) throws Exception;
}
