/*
 * Builds the model for a restart database command. getAdminCommand creates the command with its
 * own change notifier, and initializeModel fills the command's database names from the current
 * selection. addSelectedObjectsToAdminCommand is left empty, so the selection reaches the command
 * only as names. The name and title are both made by binding the reference object name into the
 * same message.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restartdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWRestartDatabaseCommandModelHelper extends LUWGenericCommandModelHelper {

    @Override
    protected AdminCommand getAdminCommand() {
        // Creates an empty restart command; its database names are filled in later by
        // initializeModel.
        LUWRestartDatabaseCommand retartDatabaseCommand = LUWRestartDatabaseCommandFactory.eINSTANCE
                .createLUWRestartDatabaseCommand();
        
        // The command gets a fresh notifier with no observers attached, unlike the restore helper,
        // which registers repairers on its notifier.
        AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
        retartDatabaseCommand.setModelChangeNotifier(modelChangeNotifier);
        
        return retartDatabaseCommand;
    }

    @Override
    protected AdminCommandAttributes getAdminCommandAttributes() {
        // Generic attributes are used; there is no restart-specific attributes type.
        return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
    }

    @Override 
    protected void addSelectedObjectsToAdminCommand() {
        // The selected objects are not added to the restart database
        // command; only the database names are stored, in initializeModel().
    }    
    
    @Override
    protected String getAdminCommandName() {
        // Name and title are identical, since both bind the reference object name into the same
        // message.
        return bindTitleAndReferenceObjectName(IAManager.RESTART_DATABASE_TITLE_WITH_NAME);
    }

    @Override
    protected String getAdminCommandTitle() {
        return bindTitleAndReferenceObjectName(IAManager.RESTART_DATABASE_TITLE_WITH_NAME);
    }

    @Override
    protected String getAdminCommandDescription() {
        return IAManager.RESTART_DATABASE_TITLE_DESCRIPTION;
    }

    @Override
    public void initializeModel() {
        // Store only the database names of the selected databases or
        // connection profiles in the command.
        List<String> databaseNames = new ArrayList<String>();
        // Objects of any other type are skipped, so a selection with no databases or profiles
        // leaves the list empty.
        for (Object selectedObject : selection.toArray()) {
            if (selectedObject instanceof LUWDatabase
                    || selectedObject instanceof IConnectionProfile) {
                String selectedDatabaseName = null;
                if (selectedObject instanceof IConnectionProfile) {
                    // For a profile the name comes from connectionProfileUtilities rather than
                    // from the selected object itself.
                    selectedDatabaseName = connectionProfileUtilities.getDatabaseNameFromProfile();
                } else {
                    selectedDatabaseName = ((LUWDatabase)selectedObject).getName();
                }
                // Duplicates are kept: selecting the same database twice adds its name twice. A
                // null name from getName is added as it is.
                databaseNames.add(selectedDatabaseName);
            }
        }

        // Only set the feature when at least one database name was found.
        if (databaseNames.size() > 0) {
            // Stores the whole list as one feature value; with an empty list the feature is left
            // untouched. Example: selecting databases A and B stores [A, B], which the script
            // builder turns into two restart statements.
            AbstractCommandModelHelper.setModelSingleFeatureValue(
                    adminCommand,
                    LUWRestartDatabaseCommandPackage.eINSTANCE.getLUWRestartDatabaseCommand_DatabaseNames(),
                    databaseNames);
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
