/*
 * Builds the property-sheet section that hosts the copy-objects page. It creates a padded
 * composite, reads the setup command from the editor input, and registers a page built on that
 * composite as a GUI element of the section. Once the page exists, the editor's expert assistant
 * page is reflowed so the new controls are laid out.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The section which manages the copy objects page
 * 
 */
public class LUWSetupMultipleHADRCopyObjectsSection extends AbstractDMDetailsSection 
{
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
		super.createControls(parent, tabbedPropertySheetPage
				.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// FillLayout gives the single page the whole composite, with a 7-pixel margin on each
		// side.
		FillLayout l = new FillLayout();
		l.marginWidth = 7;
		l.marginHeight = 7;
		composite.setLayout(l);

		// Only an expert assistant sheet carries the command input; on any other sheet the
		// composite stays empty.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) 
		{
			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Both casts assume the input is an ExpertAssistantInput holding a setup-multiple-HADR
			// command; anything else throws ClassCastException.
			LUWSetupMultipleHADRCommand setupMultipleHADRCommand = (LUWSetupMultipleHADRCommand) ((ExpertAssistantInput) input).getAdminCommand();
			LUWSetupMultipleHADRCopyObjectsPage page = new LUWSetupMultipleHADRCopyObjectsPage(composite,tabbedPropertySheetPage.getWidgetFactory(),setupMultipleHADRCommand);
			addGUIElement(page);

			IEditorPart editor = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getEditor();
			// The reflow happens only for an ExpertAssistant editor; other editors leave the
			// layout as it is.
			if (editor != null && editor instanceof ExpertAssistant) 
			{
				((ExpertAssistant) editor).getExpertAssistantPage().reflow(true);
			}
		}
	}
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } 
}
