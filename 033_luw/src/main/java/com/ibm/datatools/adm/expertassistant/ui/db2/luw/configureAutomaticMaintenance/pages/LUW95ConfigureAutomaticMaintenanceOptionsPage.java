package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The options page for 9.5 - Adding focus to the automatic statement statistics flag
 */
public class LUW95ConfigureAutomaticMaintenanceOptionsPage extends LUWConfigureAutomaticMaintenanceOptionsPage {

    // DB2 9.5 focus.  The automatic statistics settings
    private Button autoStmtStatsButton;

    /**
     * Creates a new UI for this options page
     * @param body The <code>Composite</code> to add the UI to 
     * @param widgetFactory A <code>TabbedPropertySheetWidgetFactory</code> to create the groups and buttons
     * @param command The command model for this script
     */
    public LUW95ConfigureAutomaticMaintenanceOptionsPage(Composite body,TabbedPropertySheetWidgetFactory widgetFactory,LUW95ConfigureAutomaticMaintenanceCommand command) {
        super(body,widgetFactory,command);
    }
    
    /**
     * Updates the UI with any parameter values in the model
     */
    protected void updateSelectionWithParameterValues() {
        super.updateSelectionWithParameterValues();
        // The box is checked only when the model value equals ON. Any other value leaves it
        // unchecked, and a null value throws here.
        autoStmtStatsButton.setSelection(((LUW95ConfigureAutomaticMaintenanceParameters)parameters).getAutomaticStatementStatistics().equals(ParameterValues.ON));
    }

    /**
     * Builds the UI for the enable group.  We override this here because we offer a new button for 9.5 that can be set
     * for statistics
     */
    protected void setupEnableGroup() {
        // The parent builds the enable group first, so the new box is created inside the existing
        // enableGroup and comes after the parent's controls.
        super.setupEnableGroup();
        autoStmtStatsButton=formToolkit.createButton(enableGroup,IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_STMT_STATS, SWT.CHECK);
        // The page listens to its own box, so the widgetSelected override below is what writes the
        // choice back to the model.
        autoStmtStatsButton.addSelectionListener(this);
        
        GridData autoStmtStatsData=new GridData();
        // The 48-pixel indent sets the box in from the buttons the parent placed in the group.
        autoStmtStatsData.horizontalIndent=48;
        autoStmtStatsButton.setLayoutData(autoStmtStatsData);
        
    }
    
    /**
     * Whenever the user selects a button in the UI, we need to update the model with that set state
     * @param event The <code>SelectionEvent</code> holding an object source that provides the context for this button
     */
    public void widgetSelected(SelectionEvent event) {
        // Let the super class handle any events for it's components
        super.widgetSelected(event); 
        
        // The parent gets every selection first. This page then reacts only when the source is its
        // own statistics box.
        Control control=(Control)event.widget;
        Button button=null;
        
        if(control instanceof Button) {
            button=(Button)control;
            
            if(button.equals(autoStmtStatsButton)) {
                // Save the on/off choice back into the model
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(parameters,LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUW95ConfigureAutomaticMaintenanceParameters_AutomaticStatementStatistics(),
                        autoStmtStatsButton.getSelection() ? ParameterValues.ON : ParameterValues.OFF);
            }
            
        }
    }
}
