package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Offline window specific page for the window options
 */
public class LUWConfigureAutomaticMaintenanceOfflineMaintenanceWindowPage extends LUWCommonMaintenanceWindowPage {
    
    /**
     * Creates a new UI for this page
     * @param body The <code>Composite</code> to add the UI to 
     * @param widgetFactory A <code>TabbedPropertySheetWidgetFactory</code> to create the groups and buttons
     * @param command The command model for this script
     */  
    public LUWConfigureAutomaticMaintenanceOfflineMaintenanceWindowPage(Composite body, TabbedPropertySheetWidgetFactory widgetFactory,LUW95ConfigureAutomaticMaintenanceCommand command) {
        // windowOptions and helper must be set before fillBody, because the common superclass
        // builds the page from them. This page binds to the offline policy.
        windowOptions=command.getOfflineMaintenancePolicy();
        // The helper is looked up from the command and cast to the automatic maintenance helper
        // type, so a helper of another type throws here.
        helper=(LUWConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
        fillBody(body, widgetFactory);
    }
    
    /**
     * Returns the text associated with this model for the generic methods in the common superclass
     */
    String getFormText() {
        return IAManager.CONFIG_AUTO_MAINT_OFFLINE_TITLE;
    }
    
    /**
     * Returns the text from the message bundle to be used on this page
     */
    String getDetailsText() {
        return IAManager.CONFIG_AUTO_MAINT_OFFLINE_DETAIL;
    }
    
    /**
     * Returns the group name from the message bundle for this page
     */
    String getGroupText() {
        return IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OFFLINE_GROUP_NAME;
    }
    
    /**
     * Updates the offline windows policy whether we should use the currently defined windows
     *
     * @param shouldDefine Set to <code>true</code> to use the customer windows defined on the server,
     *        <code>false</code> otherwise
     */
    void setDefineCurrentMaintenanceWindow(boolean shouldDefine) {
        // Writes shouldDefine into the CreatePolicy feature of the offline policy only. The online
        // policy is left as it is.
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions,LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getPolicyInformation_CreatePolicy(),shouldDefine);
    }
}
