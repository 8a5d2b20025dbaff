/*
 * Builds the database-partitions section of the start-instance assistant. When the sheet page is
 * an ExpertAssistantPropertySheetPage, it casts the page input's admin command to
 * LUWStartInstanceCommand. It hands the command, its partition list and the start-instance
 * instruction text to the shared LUWDatabasePartitionsPage, then registers that page with
 * addGUIElement. The cast throws ClassCastException for any other command type.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstanceDatabasePartitionsSection extends AbstractDMDetailsSection {

	/**
	 * Returns one constant notice string; the NON-NLS markers tell the externalizer not to
	 * translate it.
	 */
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " //$NON-NLS-1$
				+ "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Order matters: the super call comes before any use of getWidgetFactory() or the inherited
	 * factory field.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage psp) {
		super.createControls(parent, psp.getWidgetFactory()); // make the general composite and widget
																// factory
		// Create a top level composite to save our new section widgets
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		if (psp instanceof ExpertAssistantPropertySheetPage) {
			ExpertAssistantInput input = (ExpertAssistantInput) ((ExpertAssistantPropertySheetPage) psp).getInput();
			// The command is held as its LUWGenericCommand supertype for the page, but the cast
			// here already requires a LUWStartInstanceCommand.
			LUWGenericCommand genericCmd = (LUWStartInstanceCommand) input.getAdminCommand();
			// The page reads the partitions through a second cast of the same object, and the
			// inherited factory field supplies the widgets.
			LUWDatabasePartitionsPage page = new LUWDatabasePartitionsPage(composite, factory, genericCmd,
					IAManager.TA_PARTITION_WIDGET_START_INSTANCE_INSTRUCTIONS, ((LUWStartInstanceCommand) genericCmd)
							.getPartitions(), true);
			addGUIElement(page);
		}
	}
}
