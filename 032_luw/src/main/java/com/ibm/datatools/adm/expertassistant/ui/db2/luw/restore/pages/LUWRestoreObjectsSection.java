/*
 * Builds the restore objects tab. A flat form composite with a FillLayout and 7-pixel margins
 * receives an objects page bound to the LUWRestoreCommand from the
 * ExpertAssistantPropertySheetPage's editor input. When the sheet's editor is an ExpertAssistant,
 * its page is then reflowed so the form takes the new widgets into account.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWRestoreObjectsSection extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// FillLayout lets the single objects page fill the whole composite, inset 7 pixels on each
		// side.
		FillLayout layout = new FillLayout ();
		layout.marginWidth=7;
		layout.marginHeight=7;
		composite.setLayout(layout);
		
		// Other sheet types get only the empty composite. The casts assume an ExpertAssistantInput
		// carrying a LUWRestoreCommand and throw ClassCastException otherwise.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			LUWRestoreCommand command = (LUWRestoreCommand) ((ExpertAssistantInput)input).getAdminCommand();
			addGUIElement (new LUWRestoreObjectsPage (composite, factory, command));
			
			// Reflow runs after the page has been added, so the layout is recomputed with the
			// objects page in place. A null editor, or one that is not an ExpertAssistant, skips
			// the reflow.
			IEditorPart editor = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getEditor();
			if (editor != null && editor instanceof ExpertAssistant)
				((ExpertAssistant) editor).getExpertAssistantPage().reflow(true);
			
		}
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
