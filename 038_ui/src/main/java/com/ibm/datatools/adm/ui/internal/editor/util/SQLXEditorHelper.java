/*
 * Opens SQL text in an editor on the active workbench page. startSQLXEditor wraps the text in
 * editor storage and opens a fixed editor id. startNewSQLXEditor has SQLXUtility build the input,
 * optionally bound to a connection, and picks the editor from that input's descriptor. Both log
 * any exception through the plugin and return normally, so callers get no sign of failure.
 */
package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.adm.ui.Activator;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorage;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorageEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

/**
 * Helper class to start the SQLXEditor.
 */
public class SQLXEditorHelper {
	
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	public void startSQLXEditor(String title, String inputSource) {
		SQLXEditorStorage storage = new SQLXEditorStorage(inputSource);
		SQLXEditorStorageEditorInput input =
			new SQLXEditorStorageEditorInput(storage);
		// A null or empty title falls back to the default editor name from the message bundle.
		if (title!=null && title.length()!=0)
			storage.setName(title);
		else
			storage.setName(IAManager.Default_DDL_Editor_Name);
		try {
			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.ibm.datatools.sqlxeditor.SQLXEditor");
		} catch (Exception ex) {
			Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
		}
	}
	
	/**
	 * Passes a null connection, so the input is built without connection details.
	 */
	public void startNewSQLXEditor(String title, String inputSource) {		
		startNewSQLXEditor(title, inputSource, (ConnectionInfo) null);		
	}

	public void startNewSQLXEditor(String title, String inputSource, ConnectionInfo connectionInfo) {
		try {
			IEditorInput input = null;
			if (null==connectionInfo)
				input = SQLXUtility.getEditorInput(inputSource, title);
			else
				input = SQLXUtility.getEditorInput(inputSource, title, connectionInfo);
			// When no descriptor is found, editorId keeps its initial value and is passed on
			// unchanged.
			IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(input);
			String editorId = "";
			if (null!=editorDescriptor) {				
				editorId = editorDescriptor.getId();
			}

			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, editorId);
		} catch (Exception ex) {
			Activator.getDefault().writeLog(4, 0, ex.getMessage(), ex);
		}
	}
	
}
