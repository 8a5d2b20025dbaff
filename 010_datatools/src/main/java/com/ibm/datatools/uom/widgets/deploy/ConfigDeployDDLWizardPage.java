/*
 * Shows a wizard page of checkboxes that switch DDL generation options on or off, working on a
 * copy of an LUW change plan's options so the plan's own options are not changed by the page. The
 * constructor takes the copy, createControl builds one checkbox per option from the copy's current
 * values, and each checkbox's listener passes its new state to the static
 * changePlanOptionChangeAction and marks the plan for DDL regeneration. Callers read the edited
 * copy through getChangePlanOptions, and code that never shows the page can call
 * changePlanOptionChangeAction directly on any options object.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * produce a wizard page with a set of options available to use.
 * The option action method is static, so callers that do not show this
 *      page can invoke it directly.
 *      
 *
 */
public class ConfigDeployDDLWizardPage extends WizardPage {
    public static final String CONTEXT_HELP_ID = "com.ibm.datatools.uom.ui.adv_deployment_options"; //$NON-NLS-1$
    /**
     * Copy of the plan's options that every checkbox edits; it is set only in the constructor and
     * only when the plan is an LUWChangePlan, so for other plans it stays null.
     */
    private DB2ChangePlanOptions changePlanOptions;
    private ChangePlan changePlan;
    public ConfigDeployDDLWizardPage(String pageName, ChangePlan changePlan) {
        super(pageName);
        this.changePlan = changePlan;
        
        // The cast to DB2ChangePlanOptions relies on an LUW plan's getOptions clone being of that
        // type; for any other ChangePlan no copy is made.
        if( this.changePlan instanceof LUWChangePlan ){
            //clone the options, so changes made on this page are not applied to the ChangePlan directly
            changePlanOptions = (DB2ChangePlanOptions)((LUWChangePlan)this.changePlan).getOptions().clone();
        }

        
    }
    
    /**
     * Returns the edited copy, not the plan's options, so page edits reach the plan only if the
     * caller applies this object.
     */
    public DB2ChangePlanOptions getChangePlanOptions(){
        return changePlanOptions;
    }
    @Override
    public void createControl(Composite parent) {
        // createControl reads changePlanOptions for each initial checkbox state, so the
        // constructor must have made the copy before the page is shown.
        setTitle(IAManager.ConfigDeployDDLWizardPage_Page_Title);
        setDescription(IAManager.ConfigDeployDDLWizardPage_Page_Description);
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout parentLayout = new GridLayout();
        parentLayout.marginHeight = 0;
        parentLayout.marginWidth = 5;
        parentLayout.marginBottom = 10;
        parentLayout.numColumns = 1;
        parentLayout.makeColumnsEqualWidth = false;
        setControl(composite);
        composite.setLayout(parentLayout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        //for Enable DDL Creation options
        Composite partentCP = new Composite(composite, SWT.NONE);
        partentCP.setLayout(new GridLayout(1, false));
        
        Label label = new Label(partentCP, SWT.NONE);
        label.setText(IAManager.ConfigDeployDDLWizardPage_0);
        
        // Each of these four maintenance checkboxes starts from the copy's current flag and is
        // bound to one DDLOptions id, which selects the setter its listener calls.
        createOptions(partentCP,IAManager.MaintanceOptionPage_Reorg_Command,changePlanOptions.isEnableReorg(),DDLOptions.REORG);
        createOptions(partentCP,IAManager.MaintanceOptionPage_Runstats_Command,changePlanOptions.isEnableRunstats(),DDLOptions.RUNSTATS);
        createOptions(partentCP,IAManager.MaintanceOptionPage_Flash_Package_Cache_Command,changePlanOptions.isEnableFlushPackageCache(),DDLOptions.FLUSH_CACHE);
        createOptions(partentCP,IAManager.MaintanceOptionPage_Rebind_Commands,changePlanOptions.isEnableRebind(),DDLOptions.REBIND);
        
        //for Enable Fail Safe Options
        
        Composite recoverCP = new Composite(composite, SWT.NONE);
        recoverCP.setLayout(new GridLayout(1, false));
        
        Label recoverLabel = new Label(recoverCP, SWT.NONE);
        recoverLabel.setText(IAManager.ConfigDeployDDLWizardPage_1);
        
        // The undo checkbox goes in its own fail-safe group, and its button is kept only to add a
        // tooltip.
        Button undoButton = createOptions(recoverCP,IAManager.FailSafeOptionPage_Generate_Undo_Command,changePlanOptions.isEnableUNDO(),DDLOptions.UNDO);
        
        undoButton.setToolTipText(IAManager.ConfigDeployDDLWizardPage_Undo_Button_Tooltip);

    }
    
    /**
     * Returns the new checkbox so callers can adjust it further, as createControl does with the
     * undo tooltip.
     */
    private Button createOptions(Composite partent, String label,boolean isSelected, final DDLOptions actionId){
        final Button button = new Button(partent, SWT.CHECK);
        button.setText(label);
        button.setSelection(isSelected);
        button.setLayoutData(new GridData());
        
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // On every toggle the checkbox's current state is written to the copy, not the
                // plan, and the plan is then flagged so its DDL is rebuilt with the new option.
                changePlanOptionChangeAction(button.getSelection(),actionId,changePlanOptions);
                
                //when an option changed, the ddl should be regenerate, so set the flag as true
                changePlan.setRegenerateDDL(true);
            }
            
        });
        
        return button;
    }

    /**
     * Sets the one option named by actionId to selected; options that are not DB2ChangePlanOptions
     * are left untouched. For example, (false, REBIND, opts) calls setEnableRebind(false). BACKUP
     * and PRESERVED_FOR_DROP have no checkbox on this page but are handled here for direct
     * callers.
     */
    public static void changePlanOptionChangeAction(boolean selected, DDLOptions actionId,  ChangePlanOptions changePlanOptions){
        if(!(changePlanOptions instanceof DB2ChangePlanOptions) ){
            return;
        }
        
        // UNDO, BACKUP and PRESERVED_FOR_DROP use setters reached through the ChangePlanOptions
        // reference, while the other cases need the DB2 cast.
        DB2ChangePlanOptions db2Options = (DB2ChangePlanOptions) changePlanOptions;
        switch (actionId) {
        case UNDO:
            changePlanOptions.setEnableUNDO(selected);
            break;
        case REORG:
            db2Options.setEnableReorg(selected);
            break;
        case RUNSTATS:
            db2Options.setEnableRunstats(selected);
            break;
        case FLUSH_CACHE:
            db2Options.setEnableFlushPackageCache(selected);
            break;
        case REBIND:
            db2Options.setEnableRebind(selected);
            break;
        case BACKUP:
            changePlanOptions.setEnableAutoBackUp(selected);
            break;
        case PRESERVED_FOR_DROP:
            changePlanOptions.setEnableDataPreservation(selected);
            break;
        default:
            break;
        }

    }
    
    /**
     * Opens the workbench help topic registered under CONTEXT_HELP_ID when the user asks for help
     * on this page.
     */
    public void performHelp() {
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(CONTEXT_HELP_ID);
    }
    

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 " //$NON-NLS-1$
        + "\ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
        + "by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
