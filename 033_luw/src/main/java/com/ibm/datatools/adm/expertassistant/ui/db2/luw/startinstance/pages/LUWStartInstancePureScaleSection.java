/*
 * Builds the property-sheet section that hosts LUWStartInstancePureScalePage for the pureScale
 * start command being edited. createControls first passes the sheet's widget factory to the
 * superclass, then creates a flat form composite as the page's parent. Only an
 * ExpertAssistantPropertySheetPage yields the page; for any other sheet the composite is left
 * empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstancePureScaleSection extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = (Composite) getWidgetFactory().createFlatFormComposite(parent);
		if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
		{
			ExpertAssistantPropertySheetPage localPage = (ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage;
			IEditorInput editorInput = localPage.getInput();
			// The editor input must be an ExpertAssistantInput holding an
			// LUWStartDatabaseManagerPureScaleCommand, or these casts throw ClassCastException.
			LUWStartDatabaseManagerPureScaleCommand startDatabaseManagerPureScaleCommand = (LUWStartDatabaseManagerPureScaleCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
			// The page builds all its controls inside its own constructor, so they already exist
			// when it is passed to addGUIElement.
			addGUIElement(new LUWStartInstancePureScalePage(composite, factory, startDatabaseManagerPureScaleCommand));
		}
	}

  public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; } //$NON-NLS-1$
}
