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
 * The page for the online maintenance window
 */
public class LUWConfigureAutomaticMaintenanceOnlineMaintenanceWindowPage extends LUWCommonMaintenanceWindowPage {
    
    /**
     * Creates a new UI for this page
     * @param body The <code>Composite</code> to add the UI to 
     * @param widgetFactory A <code>TabbedPropertySheetWidgetFactory</code> to create the groups and buttons
     * @param command The command model for this script
     */  
    public LUWConfigureAutomaticMaintenanceOnlineMaintenanceWindowPage(Composite body, TabbedPropertySheetWidgetFactory widgetFactory,LUW95ConfigureAutomaticMaintenanceCommand command) {
        // windowOptions and helper are set before fillBody builds the controls. This page binds to
        // the online policy instead of the offline one.
        windowOptions=command.getOnlineMaintenancePolicy();
        // The helper is cast to the automatic maintenance helper type, so a command whose helper
        // is of another type throws here.
        helper=(LUWConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
        fillBody(body, widgetFactory);
    }
    
    /**
     * Returns the text associated with this model for the generic methods in the common superclass
     */
    String getFormText() {
        return IAManager.CONFIG_AUTO_MAINT_ONLINE_TITLE;
    }
    
    /**
     * Returns the text from the message bundle to be used on this page
     */
    String getDetailsText() {
        return IAManager.CONFIG_AUTO_MAINT_ONLINE_DETAIL;
    }
    
    /**
     * Returns the group name from the message bundle for this page
     */
    String getGroupText() {
        return IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ONLINE_GROUP_NAME;
    }
    
    /**
     * Updates the online windows policy whether we should use the currently defined windows
     *
     * @param shouldDefine Set to <code>true</code> to use the customer windows defined on the server,
     *        <code>false</code> otherwise
     */
    void setDefineCurrentMaintenanceWindow(boolean shouldDefine) {
        // Writes shouldDefine into the CreatePolicy feature of the online policy only. The offline
        // policy is left as it is.
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions,LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getPolicyInformation_CreatePolicy(),shouldDefine);
    }
}
