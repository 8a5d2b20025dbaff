/*
 * Supplies the stop-database command's text to the model helper. The description and the name or
 * title are each read as localized messages by key, and the title message is bound to the
 * referenced object's name. No selected objects are added to the command.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.startdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.osgi.util.NLS;

public class LUWStartDatabaseCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

    /**
     * Constructs a new LUWStartDatabaseCommandModelHelperAdapter object.
     *
     * @param ac AdminCommand object
     * @param model AbstractCommandModelHelper object
     */
    public LUWStartDatabaseCommandModelHelperAdapter(AdminCommand ac, AbstractCommandModelHelper model) {
        super(ac, model);
    }

    @Override
    public void addSelectedObjectsToAdminCommand() {
        return;
    }

    @Override
    public String getAdminCommandDescription() {
        return modelHelper.getLocalizedMessage("START_DATABASE_GENERAL_DESCRIPTION");
    }

    @Override
    public String getAdminCommandName() {
        // NLS.bind puts the referenced object's name into the message's {0} placeholder, so a
        // message without a placeholder comes back unchanged.
        return NLS.bind(modelHelper.getLocalizedMessage("START_DATABASE_TITLE_INCLUDE_DATABASE_NAME"), modelHelper
                .getReferencedObjectName());
    }

    @Override
    public String getAdminCommandTitle() {
        // Uses the same key and binding as getAdminCommandName, so both return equal strings;
        // change both together to keep them matching.
        return NLS.bind(modelHelper.getLocalizedMessage("START_DATABASE_TITLE_INCLUDE_DATABASE_NAME"), modelHelper
                .getReferencedObjectName());
    }

    /**
     * Returns a fixed legal notice string that does not depend on any instance.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme Widgets 5724-L29 \ufffd Copyright Acme Widgets 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";
    }
}
