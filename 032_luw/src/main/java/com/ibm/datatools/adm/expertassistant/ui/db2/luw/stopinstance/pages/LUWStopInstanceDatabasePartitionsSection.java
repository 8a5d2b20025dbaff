/*
 * Builds the database partitions section of the stop instance editor. createControls reads the
 * LUWStopInstanceCommand from the editor input of the property sheet page. It hands that command,
 * its partition list and the stop instance instruction text to a shared LUWDatabasePartitionsPage,
 * then registers the page with addGUIElement. The section fills its composite only when it is
 * hosted on an ExpertAssistantPropertySheetPage.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Stop instance database partitions group page. 
 * 
 *
 */
public class LUWStopInstanceDatabasePartitionsSection extends AbstractDMDetailsSection {
    public LUWStopInstanceDatabasePartitionsSection() {
        super();
    }

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Passes the page's widget factory to the superclass first, since getWidgetFactory() and
        // this.factory are read below.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // On any other kind of property sheet page the flat composite stays empty.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
            // Both casts assume the editor input is an ExpertAssistantInput holding a stop
            // instance command; any other input throws ClassCastException here.
            LUWStopInstanceCommand stopInstanceCommand = (LUWStopInstanceCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();
            LUWDatabasePartitionsPage stopInstanceDatabasePartitionsPage =
            new LUWDatabasePartitionsPage(composite, this.factory, stopInstanceCommand, IAManager.TA_PARTITION_WIDGET_STOP_INSTANCE_INSTRUCTIONS, stopInstanceCommand.getPartitions(), true);
            addGUIElement(stopInstanceDatabasePartitionsPage);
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
