/*
 * Creates the options section of a tabbed property sheet for an unquiesce command. createControls
 * hands the sheet's widget factory to the base class and makes a flat form composite. When the
 * sheet is an expert assistant page, it takes the command from that page's editor input and gives
 * both to a new options page, which it registers as a GUI element. On any other sheet the
 * composite stays empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.unquiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWUnQuiesceOptionsSection extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)  
	{
	    // The base class gets the sheet's widget factory before getWidgetFactory is called on the
	    // next line.
	    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
	    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
		{
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Both casts assume the editor input is an ExpertAssistantInput holding an
			// LUWUnQuiesceCommand; anything else throws ClassCastException.
			LUWUnQuiesceCommand command = (LUWUnQuiesceCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();			
			this.addGUIElement(new LUWUnQuiesceOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), command));
		}
	}
}
