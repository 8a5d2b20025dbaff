/*
 * Builds the options section of the stop instance editor. createControls takes the
 * LUWStopInstanceCommand carried by the editor input and builds an LUWStopInstanceOptionsPage on a
 * flat form composite. It then registers that page with the section through addGUIElement, so the
 * command is edited through the options page's widgets.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Stop instance options single page.
 * 
 *
 */
public class LUWStopInstanceOptionsSection extends AbstractDMDetailsSection {

    /**
     * LUWStopInstanceOptionsSection constructor.
     */
    public LUWStopInstanceOptionsSection() {
        super();
    }

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // The superclass receives the widget factory before getWidgetFactory() and this.factory
        // are used to build the composite and page.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = 
        	getWidgetFactory().createFlatFormComposite(parent);
        // Widgets are added only when the host page is an ExpertAssistantPropertySheetPage, since
        // the command is read through its getInput(); otherwise the composite is left empty.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
            IEditorInput editorInput = 
            	((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // The casts require an ExpertAssistantInput whose admin command is a
            // LUWStopInstanceCommand, or a ClassCastException is thrown.
            LUWStopInstanceCommand stopInstanceCommand = 
            	(LUWStopInstanceCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
            LUWStopInstanceOptionsPage stopInstanceOptionsPage = 
            	new LUWStopInstanceOptionsPage(composite, this.factory, stopInstanceCommand);
            addGUIElement(stopInstanceOptionsPage);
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
