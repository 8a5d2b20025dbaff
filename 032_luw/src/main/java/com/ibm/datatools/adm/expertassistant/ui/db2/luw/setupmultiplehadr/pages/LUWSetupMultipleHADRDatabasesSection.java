/*
 * Builds the property-sheet section that hosts the databases page, the same way as the
 * copy-objects section. It also keeps the sheet page and the expert assistant page in fields and
 * passes itself to the databases page. The public reflow and update methods then forward to those
 * cached pages. Both methods do nothing until createControls has stored the matching page.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The section which manages the databases page
 * 
 */
public class LUWSetupMultipleHADRDatabasesSection extends AbstractDMDetailsSection 
{
	/**
	 * Set only when createControls runs on an expert assistant sheet; it stays null otherwise, and
	 * update checks for that.
	 */
	ExpertAssistantPropertySheetPage 	expertAssistantPropertySheetPage;
	/**
	 * Set only when the editor is an ExpertAssistant; reflow does nothing while it is null.
	 */
	ExpertAssistantPage					expertAssistantPage;

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
		super.createControls(parent, tabbedPropertySheetPage
				.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FillLayout l = new FillLayout();
		l.marginWidth = 7;
		l.marginHeight = 7;
		composite.setLayout(l);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) 
		{
			expertAssistantPropertySheetPage = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			LUWSetupMultipleHADRCommand setupMultipleHADRCommand = (LUWSetupMultipleHADRCommand) ((ExpertAssistantInput) input).getAdminCommand();
			// The section passes itself to the page, which gives the page access to reflow and
			// update below.
			LUWSetupMultipleHADRDatabasesPage page = new LUWSetupMultipleHADRDatabasesPage(this, composite,tabbedPropertySheetPage.getWidgetFactory(),setupMultipleHADRCommand);
			addGUIElement(page);

			IEditorPart editor = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getEditor();
			if (editor != null && editor instanceof ExpertAssistant) 
			{
				// The page is cached before the first reflow, so later reflow calls reach the same
				// page.
				expertAssistantPage = ((ExpertAssistant) editor).getExpertAssistantPage();
				((ExpertAssistant) editor).getExpertAssistantPage().reflow(true);
			}
		}
	}

	/**
	 * Forwards to the cached expert assistant page, so calls made before createControls or with
	 * another editor type are ignored.
	 */
	public void reflow(boolean mustReflowWorkspace) 
	{
		if (expertAssistantPage != null)
		{
			expertAssistantPage.reflow(mustReflowWorkspace);
		}
	}
	/**
	 * Refreshes the whole property sheet page; ignored when no expert assistant sheet was stored.
	 */
	public void update()
	{
		if(expertAssistantPropertySheetPage != null)
			expertAssistantPropertySheetPage.update();
	}
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } 
}
