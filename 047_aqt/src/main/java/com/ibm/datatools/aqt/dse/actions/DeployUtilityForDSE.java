/*
 * Turns a selected accelerator into a mart deployment. It opens the deploy wizard on the
 * accelerator's parent connection profile. Only if the wizard finished and its first page has a
 * selected target does it gather the page values and schedule a DeployMartJob. The source database
 * and its name come from the accelerator's parent's parent, and the target profile from its
 * parent.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployMartWizard;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployMartWizardFirstPage;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.martmodel.utilities.sp.DeployMartJob;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;

public class DeployUtilityForDSE {
    public static void runJobFromDSE(AbstractAccelerator acc) {
		IConnectionProfile iConnectionProfile = acc.getParent().getProfile();
		String accName = acc.getName();
		// The wizard is examined after this call returns, and nothing is scheduled unless it
		// reports finished.
		DeployMartWizard wizard = DeployUtilityForDiagram.openDeployWizard(iConnectionProfile, accName, null);
    	if(wizard.isFinished()){
    		IWizardPage page = wizard.getStartingPage();
    		// All deployment values come from the starting page; if that page is of another type,
    		// the method does nothing.
    		if(page instanceof DeployMartWizardFirstPage){
    			DeployMartWizardFirstPage firstPage = (DeployMartWizardFirstPage) page;
    			// Without a selected target on the first page there is nothing to deploy to, so no
    			// job is built.
    			if(firstPage.getSelectedDWA() != null){
	    			// build a job to deploy the mart
	    			String jobTitle = null;
	    			String martName = firstPage.getMartName();
	    			// With a mart name such as "SALES", the name is bound into the
	    			// JobtitleWithMart pattern; without one, the generic title is used.
	    			if(martName != null){
	    				String pattern = DSEMessages.DeployUtilityForDSE_JobtitleWithMart;
	    				jobTitle = NLS.bind(pattern, martName);
	    			}else{
	    				jobTitle = DSEMessages.DeployUtilityForDSE_Jobtitle;
	    			}
	    			runDeployJobFromDSE(
	    					jobTitle, 
	    					firstPage.getXMLText(), 
	    					acc.getParent().getParent(),
							acc.getParent().getProfile(),
	    					acc.getParent().getParent().getName(), 
							firstPage.getSelectedDWA().getName(),
							firstPage.getSelectedDWA().isVirtual(),
	    					firstPage.isLoadDataMart(),
	    					firstPage.getLockMode()
					);
    			}
    		}
    	}
	}

	private static void runDeployJobFromDSE(
			String jobTitle, String xmlText, Database srcDatabase, IConnectionProfile targetProfile, String databaseName, String dwaName, boolean isVirtual, boolean loadDataMart, LoadMartLockModeComposite.LockModes lockMode) {
		// A null XML text means no job is created. setUser(true) marks the job as user-initiated
		// for the Eclipse job framework before it is scheduled.
		if (xmlText != null) {
			DeployMartJob job = new DeployMartJob(jobTitle, xmlText, srcDatabase, targetProfile, databaseName, dwaName, isVirtual, loadDataMart, lockMode);
			job.setUser(true);
			job.schedule();
		}
	}
}
