/*
 * Opens a new SQL editor bound to the connection of the object list editor that is currently
 * active.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.schema.manager.server.extensions.util.SQLXEditorHelper;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;

public class NewSqlScriptAction extends Action {

    public NewSqlScriptAction() {
    }

    public void run() {
        // An object list editor must be active when this runs, and its connection profile must be
        // a ConnectionInfo, or the cast fails. Both string arguments are passed empty.
        new SQLXEditorHelper().startNewSQLXEditor(
                "", //$NON-NLS-1$
                "", //$NON-NLS-1$
                (ConnectionInfo) Utility.getActiveObjectListEditor().getConnectionProfile());
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
