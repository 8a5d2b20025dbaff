/*
 * Builds the restore containers tab of the editor's property sheet. The inherited controls are set
 * up first from the sheet's widget factory, then a flat form composite is created. Only when the
 * sheet is an ExpertAssistantPropertySheetPage is a containers page, bound to the restore command
 * from the sheet's editor input, built in that composite and registered with this section.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWRestoreContainersSection extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Any other sheet type leaves the composite empty. The casts below require the input to be
		// an ExpertAssistantInput whose admin command is a LUWRestoreCommand; otherwise a
		// ClassCastException is thrown.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			LUWRestoreCommand command = (LUWRestoreCommand) ((ExpertAssistantInput)input).getAdminCommand();
			addGUIElement (new LUWRestoreContainersPage (composite, factory, null, command));
			
		}
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
