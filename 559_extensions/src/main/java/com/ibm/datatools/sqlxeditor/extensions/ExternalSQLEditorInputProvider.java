package com.ibm.datatools.sqlxeditor.extensions;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.wst.rdb.core.internal.ui.explorer.virtual.IConnectionNode;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.server.extensions.internal.editorlaunch.IExternalSQLEditor;
import org.eclipse.wst.rdb.server.internal.ui.services.IServicesManager;

/**
 * This class is used to create an editorInput for the External SQLX Editor.
 */
public class ExternalSQLEditorInputProvider implements
		IExternalSQLEditor {

	/**
	 * Create a temporary file resource in workspace, and pass the content into
	 * an instance of IEditorInput to be passed to an editor.
	 * 
	 * @param initialContent
	 *            is the content that will be initially displayed in the editor.
	 * @param title
	 *            is the name used for the temporary file in the internal
	 *            project. It can be null if it is not important.
	 * 
	 */
	public IEditorInput getEditorInput(String initialContent, String title) {

		// iFile is null if the temporary file could not be created, and the input is built anyway.
		IFile iFile = ExternalEditorFileInput
				.createTempFileResourceInWorkspace(initialContent, title);
		ExternalEditorFileInput input = new ExternalEditorFileInput(iFile);
		return input;
	}

	public IEditorInput getEditorInput(IFile file) {
		return new ExternalEditorFileInput(file);
	}

	/**
	 * Create a temporary file resource in workspace, and pass the content into
	 * an instance of IEditorInput to be passed to an editor.
	 * 
	 * @param initialContent
	 *            is the content that will be initially displayed in the editor.
	 * @param title
	 *            is the name used for the temporary file in the internal
	 *            project. It can be null if it is not important.
	 * @param selectedObject
	 *            connection node or database whose connection info is set on the input.
	 * 
	 */
	public IEditorInput getEditorInputWithConnectionInfo(String initialContent,
			String title, Object selectedObject) {
		// The cast holds because the two-argument overload always returns an
		// ExternalEditorFileInput.
		ExternalEditorFileInput input = (ExternalEditorFileInput) getEditorInput(
				initialContent, title);
		ConnectionInfo connInfo = null;
		IConnectionNode connNode = null;
		Database db = null;
		if (selectedObject instanceof IConnectionNode) {
			connNode = (IConnectionNode) selectedObject;
		} else if (selectedObject instanceof Database) {
			// For a database, the connection node is found as its parent in the Server Explorer
			// tree.
			db = (Database) selectedObject;
			connNode = (IConnectionNode) IServicesManager.INSTANCE
					.getServerExplorerNavigationService().getParent(db);
		} 
		if (connNode != null) {
			connInfo = connNode.getConnectionInfo();
		}
		// The input keeps no connection info when the selection is neither kind or the node has
		// none.
		if (connInfo != null) {
			input.setConnectionInfo(connInfo);
		}
		return input;
	}

}
