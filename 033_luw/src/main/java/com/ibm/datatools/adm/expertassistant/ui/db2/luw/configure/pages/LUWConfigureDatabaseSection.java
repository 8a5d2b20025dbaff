/*
 * Property section for the database configure tab: when shown on an
 * ExpertAssistantPropertySheetPage it takes the LUWConfigureCommand from the editor input and adds
 * a LUWConfigureDatabasePage in a flat form composite. Unless the command's referenced object is a
 * ConnectionProfile, it then selects the second-to-last tab of the surrounding tabbed property
 * composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.TabHelper;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureDatabaseSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent); 
		
		// On any other kind of sheet page the section keeps only the empty composite.
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput editorInput = 
				((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
                // Assumes the editor input is an ExpertAssistantInput whose admin command is a
                // LUWConfigureCommand; otherwise the cast throws.
                LUWConfigureCommand command = (LUWConfigureCommand)
			((ExpertAssistantInput)editorInput).getAdminCommand();
			{
				addGUIElement(new LUWConfigureDatabasePage(composite,tabbedPropertySheetPage.getWidgetFactory(),(LUWConfigureCommand)command));
			}
			
			Object selectedObject =  
    	 		   ExpertAssistantUtilities.getAdminCommandReferencedObject(command);
			 // unless opened on a connection profile, switch to the second-to-last tab
			 if (!(selectedObject instanceof ConnectionProfile)) {
				TabHelper tabhelper = new TabHelper();
			   	TabbedPropertyComposite tpc = null;
			   	tpc = tabhelper.getTabbedPropertyComposite(parent);
			   	TabbedPropertyList tabs = tpc.getList();
			    // The tab index is counted from the end, so with five tabs this selects index 3.
			    tabhelper.selectTab(tabs,tabs.getTabList().length - 2);
			 }

		
		}
	}
}
