/*
 * Creates the final-state section of the restore property sheet. A flat form composite is made
 * under the parent, the restore command is taken from the editor input of the property sheet page,
 * and a LUWRestoreFinalStatePage built on both is registered, so that page's enablement rules and
 * model writes apply to this section.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWRestoreFinalStateSection extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(final Composite parent,final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		IEditorInput ei = null;
		// The input is available only from an ExpertAssistantPropertySheetPage; for other pages ei
		// remains null.
		if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			ei = ((ExpertAssistantPropertySheetPage)aTabbedPropertySheetPage).getInput();
		}
		// Precondition: the input is an ExpertAssistantInput carrying a LUWRestoreCommand.
		final LUWRestoreCommand cmd = (LUWRestoreCommand)((ExpertAssistantInput) ei).getAdminCommand();
		// The page lays out its controls inside its constructor, so they exist once this line
		// returns.
		addGUIElement(new LUWRestoreFinalStatePage(composite,aTabbedPropertySheetPage.getWidgetFactory(),null,cmd));
	}
	
	/**
	 * Method copyright.
	 * @return String
	 */
	public static String copyright()
	{
		// Returns a fixed licence notice made of concatenated literals.
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright"
			+ " Example Vendor 2005, 2009. All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Example Vendor.";
	}



}
