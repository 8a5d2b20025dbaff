/*
 * Tabbed property section that builds the reorg table options page. When it is shown in an expert
 * assistant property sheet page, it takes the reorg table command from that page's editor input
 * and adds the options page to a flat form composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class LUWReorgTableOptionsSection extends AbstractDMDetailsSection 
{

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);

    	// With any other kind of property sheet page the composite stays empty.
    	if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) 
    	{
    		IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
    		// The casts require the input to be an ExpertAssistantInput holding a reorg table
    		// command; any other command type causes a ClassCastException here.
    		LUWReorgTableCommand command = (LUWReorgTableCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();    		
			addGUIElement(new LUWReorgTableOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), command));
    	}

	}



}
