/*
 * Builds the database partitions section of the roll forward editor. It resolves the roll forward
 * command from an Expert Assistant sheet and reads the connected database version through the
 * command's model helper to choose a description text. It then hands the command and its current
 * partitions to the shared LUWDatabasePartitionsPage.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation of a property section used to display the elements related to
 * the ROLL FORWARD DATABASE command database partition specification.
 */
public class LUWRollForwardDatabasePartitionsSection extends
        AbstractLUWRollForwardSection
{
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // Runs the inherited setup with the sheet's widget factory before getWidgetFactory() is
        // used to create the composite.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);
        
        // Only an Expert Assistant sheet carries the ExpertAssistantInput that the command lookup
        // casts to, so other sheets get an empty composite.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
        {
            LUWRollForwardCommand luwRollForwardCommand = getLUWRollForwardCommand((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
            // The version is read from the connection profile utilities that the command's model
            // helper supplies, so it follows the database that this command targets.
            ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities
                    .getAdminCommandModelHelper(luwRollForwardCommand)
                    .getConnectionProfileUtilities();
            
            // V9.1 databases use a different description text
            String descriptionText = IAManager.ROLL_FORWARD_SCOPE_DB_PARTITION_GROUP;
            // Exact string match: "V9.1" selects the SSV text, while any other value, such as
            // "V9.5", keeps the partition group text. The filters' isVersion91 uses the same test.
            if (connectionProfileUtilities.getDatabaseVersion().equals("V9.1")) //$NON-NLS-1$
            {
                descriptionText = IAManager.ROLL_FORWARD_SCOPE_DB_PARTITION_GROUP_SSV;
            }
            
            // The partitions already held by the command seed the page, so an existing selection
            // is shown when the section opens.
            addGUIElement(new LUWDatabasePartitionsPage(
                    composite,
                    tabbedPropertySheetPage.getWidgetFactory(),
                    luwRollForwardCommand,
                    descriptionText,
                    luwRollForwardCommand.getPartitions(),
                    true));
        }
    }
}
