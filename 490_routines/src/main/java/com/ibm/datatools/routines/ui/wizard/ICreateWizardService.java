/*
 * Contract for finishing a creation wizard from an assist, closing its resource listener, and
 * querying domain configuration.
 */
package com.ibm.datatools.routines.ui.wizard;

public interface ICreateWizardService {
	
    public void performFinish(SpCreateWizardAssist assist);
    
    public void closeResourceListener();
    
    public boolean hasDomainConfiguration();

}
