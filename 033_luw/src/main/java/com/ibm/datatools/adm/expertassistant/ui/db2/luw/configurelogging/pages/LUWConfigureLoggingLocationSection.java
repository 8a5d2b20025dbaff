/*
 * Builds the property-sheet section that hosts a LUWConfigureLoggingLocationPage for the
 * LUWConfigureLoggingCommand held by the expert-assistant editor input.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureLoggingLocationSection extends AbstractDMDetailsSection {
	
	/**
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite,
	 * 		org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// Created before the type check, so any other kind of property page leaves an empty
		// composite with no page in it.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			// Unchecked casts: a different input type or command type throws ClassCastException
			// here.
			LUWConfigureLoggingCommand adminCommand = (LUWConfigureLoggingCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			// The page builds its whole form and runs validateInput in its constructor, so an
			// empty primary log path shows its error decoration as soon as this section is
			// created; later edits write straight into adminCommand.
			addGUIElement(new LUWConfigureLoggingLocationPage(composite ,
			        tabbedPropertySheetPage.getWidgetFactory(),
			        adminCommand));
		}
	}
}
