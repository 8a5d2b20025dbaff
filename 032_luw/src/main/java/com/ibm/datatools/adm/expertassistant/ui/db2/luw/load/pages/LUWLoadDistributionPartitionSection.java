/*
 * Builds a property-sheet section where the user picks the database partitions a DB2 LUW LOAD
 * command uses for distribution. createControls reads the load command from the expert-assistant
 * editor input. It binds a partition-selection widget to the command's distribution-partition
 * options and registers that widget with the section. The widget then starts with nothing
 * selected.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWLoadDistributionPartitionSection extends AbstractDMDetailsSection 
{
    /**
     * return common copyright header
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
		// The superclass call runs first so that getWidgetFactory() on the next line returns the
		// factory passed in here.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Only an expert-assistant page carries the input holding the command; for any other page
		// the composite is created but left empty.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) 
		{
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Both casts assume the input is an ExpertAssistantInput wrapping a load command; any
			// other type throws ClassCastException.
			LUWLoadCommand loadCommand = (LUWLoadCommand)((ExpertAssistantInput) editorInput).getAdminCommand();
			LUWDatabasePartitionsPage distributionPartitionWidgetContainer = new LUWDatabasePartitionsPage(composite, 
					factory, loadCommand, IAManager.LOAD_CHOOSE_PARTITION_TO_USE_FOR_DISTRIBUTION, loadCommand.getPartitionOptions().getDistributionPartitions(), true);
			// Registering the widget puts it under the section's own GUI element handling.
			addGUIElement(distributionPartitionWidgetContainer);
			
			// unselect all
			distributionPartitionWidgetContainer.setNoneSelectedAnError(false);
			// The error flag is cleared before unselecting, so starting with no partitions
			// selected is accepted rather than flagged.
			distributionPartitionWidgetContainer.unselectAllPartitions();
		}
	}
}
