package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.util.ResourceBundle;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Lets the user pick the connection profile the editor's script runs against; the editor hears the new
 * connection ("Connection").
 */
public class SQLXConnectAction extends ResourceAction {

	private SQLXEditor fSQLEditor;
	private ConnectionInfo fConnInfo;

	public SQLXConnectAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}

	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}

	public void setSQLEditor(SQLXEditor sqlEditor) {
		fSQLEditor = sqlEditor;
	}

	public void run() {
		SQLXEditor editor = getSQLEditor();
		if (editor != null) {
			ConnectionInfo oldInfo = editor.getConnectionInfo();
			ConnectionInfo newInfo = editor.requestConnectionFromUser();
			fConnInfo = newInfo;
			// a cancelled choice, or a profile that gave no connection, leaves the editor as it was
			if (newInfo != null) {
				firePropertyChange("Connection", oldInfo, newInfo); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return the connection the last run gave, or null when it was cancelled or gave none
	 */
	public ConnectionInfo getConnectionInfo() {
		return fConnInfo;
	}
}
