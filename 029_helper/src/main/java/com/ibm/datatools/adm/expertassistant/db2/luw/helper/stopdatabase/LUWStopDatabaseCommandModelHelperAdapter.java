/*
 * Supplies the stop-database command's description, name and title as localized messages looked up
 * by key. The name and title bind the referenced object's name into their message, and the command
 * receives no selected objects.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.stopdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.osgi.util.NLS;

public class LUWStopDatabaseCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

    /**
     * Constructs a new LUWStopDatabaseCommandModelHelperAdapter object.
     *
     * @param ac AdminCommand object
     * @param model AbstractCommandModelHelper object
     */
    public LUWStopDatabaseCommandModelHelperAdapter(AdminCommand ac, AbstractCommandModelHelper model) {
        super(ac, model);
    }

    @Override
    public void addSelectedObjectsToAdminCommand() {
        // Returns at once, leaving the admin command as it is.
        return;
    }

    @Override
    public String getAdminCommandDescription() {
        return modelHelper.getLocalizedMessage("STOP_DATABASE_GENERAL_DESCRIPTION");
    }

    @Override
    public String getAdminCommandName() {
        // The referenced object's name fills the message's {0} placeholder; a message without one
        // is returned as is.
        return NLS.bind(modelHelper.getLocalizedMessage("STOP_DATABASE_TITLE_INCLUDE_DATABASE_NAME"), modelHelper
                .getReferencedObjectName());
    }

    @Override
    public String getAdminCommandTitle() {
        // Same key and binding as getAdminCommandName, so the title always equals the name; keep
        // the two in step when editing.
        return NLS.bind(modelHelper.getLocalizedMessage("STOP_DATABASE_TITLE_INCLUDE_DATABASE_NAME"), modelHelper
                .getReferencedObjectName());
    }

    /**
     * Returns a fixed legal notice string, independent of any instance.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme Widgets 5724-L29 \ufffd Copyright Acme Widgets 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";
    }
}
