/*
 * Builds the pureScale section of the stop instance editor. Instead of a LUWStopInstanceCommand,
 * createControls reads the editor input's admin command as an
 * LUWStopDatabaseManagerPureScaleCommand. It passes that command, with the stop instance
 * description text, to the shared LUWPureScaleInstancePage and registers the page through
 * addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWPureScaleInstancePage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStopInstancePureScaleSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Hands the widget factory to the superclass before getWidgetFactory() and factory are
		// used below.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Hosting on any other kind of property sheet page leaves the composite empty.
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			// Throws ClassCastException if the editor input is not an ExpertAssistantInput or its
			// command is not the pureScale stop command type.
			LUWStopDatabaseManagerPureScaleCommand stopInstance = (LUWStopDatabaseManagerPureScaleCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			LUWPureScaleInstancePage page = new LUWPureScaleInstancePage(composite, factory, stopInstance, IAManager.TA_PURESCALE_WIDGET_STOP_INSTANCE_DESCRIPTION_TEXT);
			addGUIElement(page);
		}
	}
	
	/**
	 * Method returns the IBM Copyright string.
	 * 
	 * @return The copyright string.
	 */
	   public static String copyright() {
		        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		    }
}
