/*
 * Builds the pureScale section of the start-instance assistant. When the sheet page is an
 * ExpertAssistantPropertySheetPage, it casts the input's admin command to
 * LUWStartDatabaseManagerPureScaleCommand. It passes that command and the start-instance
 * description text to the shared LUWPureScaleInstancePage, then registers the page with
 * addGUIElement. The cast throws ClassCastException for any other command type.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWPureScaleInstancePage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstancePureScaleSection extends AbstractDMDetailsSection {

	/**
	 * Adds nothing to the superclass constructor.
	 */
	public LUWStartInstancePureScaleSection() {
		super();
	}

	/**
	 * The superclass call runs before the composite and the inherited factory field are used.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// Create a top level composite to save our new section widgets
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// For any other sheet page type no page is built.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			ExpertAssistantInput input = (ExpertAssistantInput) ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage)
					.getInput();
			LUWStartDatabaseManagerPureScaleCommand startInstancePureScaleCommand = (LUWStartDatabaseManagerPureScaleCommand) input
					.getAdminCommand();

			// The IAManager key picks the start-instance description, so the shared page can serve
			// other commands with their own text.
			LUWPureScaleInstancePage page = new LUWPureScaleInstancePage(composite,
					factory, startInstancePureScaleCommand, IAManager.TA_PURESCALE_WIDGET_START_INSTANCE_DESCRIPTION_TEXT);
			addGUIElement(page);
		}
	}

	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " //$NON-NLS-1$
				+ "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
