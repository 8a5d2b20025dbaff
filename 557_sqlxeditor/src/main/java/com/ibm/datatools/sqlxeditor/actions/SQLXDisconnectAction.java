package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.util.ResourceBundle;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Is used to trigger disconnection operations from the menu or toolbar.
 */

public class SQLXDisconnectAction extends ResourceAction {

    /**
     * Stays null until setSQLEditor is called; run does nothing before then.
     */
    private SQLXEditor fSQLEditor;

    public SQLXDisconnectAction(ResourceBundle bundle, String prefix) {
        super(bundle, prefix);
    }

    public SQLXEditor getSQLEditor() {
        return fSQLEditor;
    }

    /**
     * Notifies listeners that the editor's current connection is to be dropped.
     */
    public void run() {
        SQLXEditor editor = getSQLEditor();
        if (editor != null) {
            ConnectionInfo connInfo = editor.getConnectionInfo();
            // The new value is null, so listeners see the current ConnectionInfo as old value and
            // no connection as the new one. With no editor set, nothing fires.
            firePropertyChange("Connection", connInfo, null);
        }
    }

    public void setSQLEditor(SQLXEditor sqlEditor) {
        fSQLEditor = sqlEditor;
    }
}
