/*
 * Hosts the revalidate summary tab. It creates a flat form composite with a FillLayout and 7-pixel
 * margins. For an ExpertAssistantPropertySheetPage, it builds a LUWRevalidateSummaryPage from the
 * revalidate command in the editor input and registers it with the section. It then asks an
 * ExpertAssistant editor to reflow its page.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.revalidate.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWRevalidateSummarySection extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		FillLayout layout = new FillLayout ();
		layout.marginWidth=7;
		layout.marginHeight=7;
		composite.setLayout(layout);
		
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			
			IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			LUWRevalidateCommand command = (LUWRevalidateCommand) ((ExpertAssistantInput)input).getAdminCommand();
			// The page is given the sheet's widget factory directly. Its constructor builds the
			// whole form at once, including fetching the invalid schemas through the command's
			// model helper, so the schema table reflects the command's state at this moment.
			LUWRevalidateSummaryPage summaryPage = new LUWRevalidateSummaryPage (composite, tabbedPropertySheetPage.getWidgetFactory(), command);
			addGUIElement (summaryPage);
			
			IEditorPart editor = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getEditor();
			// Reflow follows construction so the editor lays out the finished form, whose content
			// composite asks for a 600-pixel width. A null or non-ExpertAssistant editor skips it.
			if (editor != null && editor instanceof ExpertAssistant)
				((ExpertAssistant) editor).getExpertAssistantPage().reflow(true);
		}
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
