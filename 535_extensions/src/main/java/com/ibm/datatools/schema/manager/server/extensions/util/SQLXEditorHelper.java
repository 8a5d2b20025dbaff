package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorage;
import com.ibm.datatools.sqlxeditor.SQLXEditorStorageEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

/**
 * This class opens a SQLX Editors.
 * 
 */
public class SQLXEditorHelper {

    /**
     * public method to start a SQLX Editor
     * 
     * @param title
     * @param ddl
     * 
     */
    public void startSQLXEditor(String title, String ddl) {
        // This opens a storage input with the fixed SQLX editor id.
        // A null or empty title falls back to the localized default editor name.
        String name = (title == null || title.length() == 0) ? SchemaManagerMessages.Default_DDL_Editor_Name : title;
        SQLXEditorStorageEditorInput input = new SQLXEditorStorageEditorInput(new SQLXEditorStorage(name, ddl));
        // Any failure while opening is logged through the plugin and never thrown to the caller.
        try {
            ServerExtensionsPlugin.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage().openEditor(
                            input, "com.ibm.datatools.sqlxeditor.SQLXEditor");
        } catch (Exception ex) {
            ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
                    ex.getMessage(), ex);
        }
    }

    /**
     * public method to start a SQLX Editor
     *
     * @param title
     * @param ddl
     *
     */
    public void startNewSQLXEditor(String title, String ddl) {
        // This opens the editor with no connection info.
        startNewSQLXEditor(title, ddl, null);
    }

    /**
     * public method to start a SQLX Editor
     * 
     * @param title
     * @param ddl
     * @param connectionInfo
     * 
     */
    public void startNewSQLXEditor(String title, String ddl, ConnectionInfo connectionInfo) {
        try {

            // replace all double quotes in the title
            if (title != null) {
                // Double quotes in the title are replaced with '!'. For example, "A"B becomes
                // !A!B.
                title = title.replace('"', '!');
            }

            IEditorInput input = SQLXUtility
                    .getEditorInput(ddl, title, connectionInfo);
            // The editor id is resolved from the input instead of being fixed as in
            // startSQLXEditor.
            IEditorDescriptor editorDescriptor = SQLXUtility
                    .getEditorDescriptor(input);
            ServerExtensionsPlugin.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage().openEditor(
                            input, editorDescriptor.getId());
        } catch (Exception ex) {
            ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
                    ex.getMessage(), ex);
        }
    }
}
