/*
 * Opens or brings forward the statement tuning editor for one statement and, when a version name
 * is given, shows that version's result tab. run reuses an editor already registered for the
 * statement. Otherwise it reloads the statement, requires a connection for a non-demo project of
 * unknown database type, and opens a new editor. The editor and tab handler that run ends with
 * stay available through the getters.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.DSOEEditorInput;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.EditorRegister;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenEditorAction extends Action {
	private static final String CLASS_NAME = OpenEditorAction.class.getName();

	private IStatement stmt;

	private String versionName;

	private DSOEEditor editor;

	private TabHandler tabHandler;

	private boolean isReloadSQL;

	public OpenEditorAction(IStatement stmt) {
		this(stmt, null);
	}

	public OpenEditorAction(IStatement stmt, String versionName) {
		super();
		this.stmt = stmt;
		this.versionName = versionName;
		this.isReloadSQL = true;
	}

	public void run() {
		IWorkbench workbench = PlatformUI.getWorkbench();

		// Without a workbench, an active window or an active page, run returns silently and leaves
		// editor unchanged.
		if (workbench == null)
			return;

		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();

		if (window == null)
			return;

		IWorkbenchPage page = window.getActivePage();

		if (page == null)
			return;
		try {
			editor = EditorRegister.getEditorByStatement(stmt);

			if (editor == null) {
				// The statement is reloaded only when no editor is open for it; isReloadSQL is
				// true unless setReloadSQL changed it.
				stmt.reload(isReloadSQL);
				DSOEEditorInput input = new DSOEEditorInput(stmt);

				// do not open the editor before the data server connection is validated
				if (!input.project.isDemo() && input.project.getDBType() == DatabaseType.UNKNOWN
						&& (new ConnectionProvider(input.project.getConnectionProfile()).getConnectionInfo() == null)) {
					MessageDialog.openError(GUIUtil.getShell(), "Error", "Cannot open the editor without validating the data server!");
					return;
				}

				editor = (DSOEEditor) page.openEditor(input, "com.ibm.datatools.dsoe.ui.editor");

				// tabHandler is set only when a version name was given; otherwise it keeps its
				// earlier value.
				if (versionName != null)
					tabHandler = editor.showResultTab(versionName);
			} else {

				page.activate(editor);
				// For an editor that is already open, a null version name shows the query tab
				// instead of a result tab.
				if (versionName == null)
					editor.showQueryTab();
				else
					tabHandler = editor.showResultTab(versionName);
			}

			// The project explorer view is activated after either path.
			GUIUtil.activeView("org.eclipse.ui.navigator.ProjectExplorer");
		} catch (PartInitException e) {
			// A failed open is only traced, and editor keeps whatever value the lookup above gave
			// it.
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to open the DSOE editor");
			}
			return;
		}
	}

	public void setReloadSQL(boolean isReloadSQL) {
		this.isReloadSQL = isReloadSQL;
	}

	public DSOEEditor getEditor() {
		return editor;
	}

	public TabHandler getTabHandler() {
		return tabHandler;
	}
}
