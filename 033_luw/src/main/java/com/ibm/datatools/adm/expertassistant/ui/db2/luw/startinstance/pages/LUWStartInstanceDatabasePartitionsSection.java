/*
 * Builds a property-sheet section for starting an instance, whose content is a database partitions
 * page bound to the command being edited. createControls first hands the sheet's widget factory to
 * the superclass, then makes a flat form composite for the content. The page is added only when
 * the sheet is an ExpertAssistantPropertySheetPage; with any other sheet the composite stays
 * empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstanceDatabasePartitionsSection extends AbstractDMDetailsSection
{

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = (Composite) getWidgetFactory().createFlatFormComposite(parent);
		if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
		{
			ExpertAssistantPropertySheetPage localPage = (ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage;
			IEditorInput editorInput = localPage.getInput();
			// The editor input must be an ExpertAssistantInput and its admin command an
			// LUWGenericCommand, or these casts throw ClassCastException.
			LUWGenericCommand command = (LUWGenericCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
			// The partitions page is given the instructions text meant for partitioned databases.
			addGUIElement(new LUWDatabasePartitionsPage(composite, factory, command, IAManager.START_INSTANCE_INSTRUCTIONS_FOR_DPF));
		}
	}

  public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; } //$NON-NLS-1$
}
