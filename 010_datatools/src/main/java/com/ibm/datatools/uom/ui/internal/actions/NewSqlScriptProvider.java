/*
 * Supplies the "New SQL Script" entry for the object list menus. It builds a new action on each
 * request, with its icon and text, as long as the selection is a structured one.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Provides the "New SQL Script" menu option.
 * 
 */
public class NewSqlScriptProvider implements ObjectListActionProvider {

    public NewSqlScriptProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider#getAction(org.eclipse.jface.viewers.ISelection)
     */
    public Action getAction(ISelection selection) {
        // A selection that is not structured yields null and so no entry. Beyond this check, the
        // selection's content does not matter, because the action always uses the active editor's
        // connection.
        if (!(selection instanceof IStructuredSelection)) {
            return null;
        }
        // A new action is created on each call, so menus never share an instance. The icon is
        // looked up through IconManager by its platform: URL.
        NewSqlScriptAction action = new NewSqlScriptAction();
        action.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/sql_editor.gif")); //$NON-NLS-1$
        action.setText(IAManager.NewSqlScriptProvider_NEW_SQL_SCRIPT);
        return action;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
