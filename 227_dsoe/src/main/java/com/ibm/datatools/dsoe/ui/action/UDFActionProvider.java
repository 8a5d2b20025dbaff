/*
 * Adds the Activate UDF action to a selected catalog object's context menu when its database
 * connection has client UDF info. getConnection resolves the JDBC connection from the first
 * selected element and, as a side effect, stores the ConnectionInfo in coninfo. fillContextMenu
 * then hands that stored value to the action, so getConnection must run before coninfo is read.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.ClientUDFInfoGenerator;
import com.ibm.datatools.dsoe.common.da.LicenseUDFInfo;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;

public class UDFActionProvider extends AbstractActionProvider
{
    /**
     * One action instance is reused for every menu fill, and its connection, info, admin flag and
     * enabled state are overwritten each time.
     */
    ActivateUDFAction activateAction = new ActivateUDFAction();
    /**
     * Written only by getConnection. It keeps its previous value when getConnection returns before
     * the registry lookup.
     */
    private ConnectionInfo coninfo;

    protected ActionContributionItem getActionContributionItem()
    {
        return null;
    }

    protected void initActionContributionItem()
    {

    }

    //If the selection's connection has client UDF info, add the Activate UDF Action menu.
    public void fillContextMenu(IMenuManager menu)
    {
        if (getContext() == null)
            return;

        if (getContext().getSelection() == null)
            return;
        if (getContext().getSelection().isEmpty())
            return;

        // The cast assumes the context selection is structured. The empty check above guarantees
        // the selection has a first element for getConnection to read.
        Connection conn = getConnection((IStructuredSelection) getContext().getSelection());

        LicenseUDFInfo clientUDF = ClientUDFInfoGenerator.getClientUDF(conn);
        if (clientUDF == null)
            return;

        // If the group menu with this id is absent, the action is not added, but it is still
        // configured below.
        IMenuManager submenu = (IMenuManager) menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");

        if (submenu != null)
        {
            submenu.add(activateAction);
        }

        activateAction.setConnection(conn);
        activateAction.setConinfo(coninfo);
        activateAction.setNeedAdmin(clientUDF.isNeedAdmin());
        // The action is shown but disabled when the connection's database product is identified as
        // Big SQL.
        activateAction.setEnabled(!isBigSQL(coninfo));
    }

    public static boolean isBigSQL(ConnectionInfo conInfo)
    {
        return DSOECommonUtil.isBigSQLIdentifier(conInfo.getDatabaseDefinition().getProduct());
    }

    public Connection getConnection(IStructuredSelection selection)
    {
        if (selection == null)
        {
            return null;
        }

        ICatalogObject source = null;

        // Only the first selected element is examined. Any element that is not a catalog object
        // yields a null connection.
        if (ICatalogObject.class.isAssignableFrom(selection.getFirstElement().getClass()))
        {
            source = (ICatalogObject) selection.getFirstElement();
        }

        if (source != null)
        {
            Database db = source.getCatalogDatabase();

            // Caches the connection info for fillContextMenu before returning its shared
            // connection.
            coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
            return coninfo.getSharedConnection();
        }
        else
        {
            return null;
        }

    }
}
