/*
 * Provides the options page for trigger deployment by reusing the general deploy options page as
 * it is, hiding its binaries group once the inherited controls are built, and supplying the
 * trigger name for the page's message text.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Composite;

public class TriggerDeployWizardOptionsPage extends DeployWizardOptionsPage {

    public TriggerDeployWizardOptionsPage(String pageName, String projectName, Collection selectedDeployObjects, 
    		ConnectionInfo cp, String filterProduct, String filterVersion, 
            boolean showErrorHandling, boolean fromProjectExplorer) {
        super(pageName, projectName, selectedDeployObjects, cp, filterProduct, filterVersion, 
        		showErrorHandling, fromProjectExplorer);
    }
	
    /** 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        
        // The inherited controls are built first so that the binaries group exists when it is
        // hidden below.
        super.createControl(parent);
         
        // Hide the binaries options group for triggers.
        grpBinaries.setVisible(false);
    }
    
    /**
     * Overrides this hook so that the inherited page's string substitutions use the singular
     * trigger name.
     */
    protected String getSingularObjectNameForStringSubstitution() {
        return DeployUIPluginMessages.SINGLE_TRIGGER_NAME;
    }
}
