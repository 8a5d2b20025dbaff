/*
 * Opens DDL text in the SQLX editor on the active workbench page. startSQLXEditor wraps the text
 * in a storage input and falls back to a default name when the name is empty. startNewSQLXEditor
 * builds a file-store input through SQLXUtility, optionally bound to a connection, and opens it
 * with the editor descriptor chosen for the input's name. Any exception while opening is written
 * to the plugin log instead of being thrown.
 */
package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorageEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

public class SQLXEditorHelper {

	public SQLXEditorHelper() {}

	public void startSQLXEditor(String editorName, String ddl)
	{
		SQLXEditorStorageEditorInput newInput = null;
		newInput = new SQLXEditorStorageEditorInput(ddl);
		if (editorName == null || editorName.length() == 0)
			newInput.setName(SchemaManagerMessages.Default_DDL_Editor_Name);
		else
			newInput.setName(editorName);

		try
		{
			ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(newInput, "com.ibm.datatools.sqlxeditor.SQLXEditor");
		}
		catch (Exception ex)
		{
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
	}

	public void startNewSQLXEditor(String editorName, String ddl)
	{
		// Opens the editor with no connection attached.
		startNewSQLXEditor(editorName, ddl, null);
	}

	public void startNewSQLXEditor(String editorName, String ddl, ConnectionInfo connection)
	{
		try
		{
			// Double quotes in the name become '!'; for example "\"T1\"" becomes "!T1!". A null
			// name is passed on unchanged.
			if (editorName != null)		
				editorName = editorName.replace('"', '!');
			
			IEditorInput editorInput = SQLXUtility.getFileStoreEditorInput(ddl, editorName, connection, null, true);
			IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(editorInput.getName());			
			ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, editorDescriptor.getId());
		}
		catch (Exception ex)
		{
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
	}
	
}
