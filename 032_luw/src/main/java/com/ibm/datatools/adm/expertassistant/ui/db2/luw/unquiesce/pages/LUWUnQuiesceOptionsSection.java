/*
 * Builds the unquiesce options section of a tabbed property sheet. It creates a flat form
 * composite, pulls the unquiesce command out of the editor input, and hands both to the options
 * page it registers as a GUI element.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.unquiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWUnQuiesceOptionsSection extends AbstractDMDetailsSection {

	public void createControls(Composite aParentComposite,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {

		// The base call must run first, because getWidgetFactory below relies on the factory it
		// stores.
		super.createControls(aParentComposite, tabbedPropertySheetPage
				.getWidgetFactory());

		Composite optionsComposite = getWidgetFactory().createFlatFormComposite(
				aParentComposite);

		// For any other sheet page type, only the empty composite is created and no options page
		// is added.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {

			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage)
					.getInput();

			// The input is assumed to be an ExpertAssistantInput holding an unquiesce command;
			// anything else fails with ClassCastException.
			LUWUnQuiesceCommand unQuiesceCommand = (LUWUnQuiesceCommand) ((ExpertAssistantInput) input)
					.getAdminCommand();

			addGUIElement(new LUWUnQuiesceOptionsPage(optionsComposite,
					tabbedPropertySheetPage.getWidgetFactory(),
					unQuiesceCommand));

		}

	}

}
