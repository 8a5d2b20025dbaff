package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces.LUWTableSpaceSelectionWidget;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implementation of an adapter for the LUWTableSpaceSelectionWidget which wires the parent class
 * up to a LUWRollForwardCommand object.
 */
public class LUWRollForwardTablespaceSelectionWidget extends
		LUWTableSpaceSelectionWidget {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Constructor, merely passes the operative command object and the initial
	 * table spaces to the super.
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param descriptionText
	 * @param adminCommand
	 * @param initialTableSpaces
	 */
	public LUWRollForwardTablespaceSelectionWidget(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			String descriptionText, LUWGenericCommand adminCommand,
			LUWTableSpace[] initialTableSpaces) {
		// The table spaces given here are only the initial selection. Later changes go through
		// addTableSpace and removeTableSpace.
		super(parent, widgetFactory, descriptionText, adminCommand,
				initialTableSpaces, false);
	}

	/**
	 * Implementation to add the specified table space to the list of
	 * roll forward table spaces associated with the referenced
	 * LUWRollForwardCommand.
	 * 
	 * @param tableSpace
	 */
	protected void addTableSpace(LUWTableSpace tableSpace) {
		// Adds to the RollForwardTableSpaces feature, so adminCommand must be a
		// LUWRollForwardCommand even though the constructor accepts any LUWGenericCommand.
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
				adminCommand,
				LUWRollForwardCommandPackage.eINSTANCE
						.getLUWRollForwardCommand_RollForwardTableSpaces(),
				tableSpace);
	}

	/**
	 * Implementation to remove the specified table space from the list of
	 * roll forward table spaces associated with the referenced
	 * LUWRollForwardCommand.
	 * 
	 * @param tableSpace
	 */
	protected void removeTableSpace(LUWTableSpace tableSpace) {
		// Mirrors addTableSpace on the same feature. Both must target one feature, or additions
		// and removals would reach different lists.
		AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(
				adminCommand,
				LUWRollForwardCommandPackage.eINSTANCE
						.getLUWRollForwardCommand_RollForwardTableSpaces(),
				tableSpace);
	}
}
