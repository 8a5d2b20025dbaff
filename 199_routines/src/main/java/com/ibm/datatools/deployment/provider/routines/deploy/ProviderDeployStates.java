package com.ibm.datatools.deployment.provider.routines.deploy;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.deploy.runtime.DeploymentResultsAPI;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Workspace deploy states that deploy a routine artifact to a server profile
 * and report the progress to the deployment results.
 */
public class ProviderDeployStates extends DeployStatesWorkspace {

	
	// references to the current artifact and profile being deployed to
	protected IRoutineArtifact artifact = null;
	protected IServerProfile profile = null;
	protected IDeploymentGroup group = null;
	// mutex to wait for deployment completion
	private Boolean completedMutex = false;
	/**
	 * Starts as OK and is overwritten by every setStatus* call, so deployRoutine returns whichever
	 * status was reported last.
	 */
	protected IStatus deployResultStatus = Status.OK_STATUS;
	
	/** Get mutex which deals with operation completion */
	public synchronized Boolean getCompletedMutex(){	
		// Synchronized on this, the same monitor deployRoutine waits on, so the waiting thread
		// sees the value set by notifyWaiters.
		return completedMutex; 
	}
	/** Set mutex which deals with operation completion */
	public synchronized void setCompletedMutex(Boolean completedMutex){ 
		this.completedMutex = completedMutex;
	}
	
	/**
	 * Creates the deploy states for an artifact of a deployment group and its target profile
	 */
	public ProviderDeployStates(IDeploymentGroup group, IRoutineArtifact artifact, IServerProfile profile, IConnectionProfile cp) {
		super(ConnectionProfileUtility.getConnectionInfo(cp), false);
		this.artifact = artifact;
		this.profile = profile;  
		this.group = group;
	}
	
	/**
	 * Deploy a routine to a database, waiting for completion, and return status
	 * @param routine routine to deploy
	 */
	public IStatus deployRoutine(Routine routine) throws Exception{
		DeploymentResultsAPI.getInstance().displayMessage(group, profile, artifact, NLS.bind(ProviderMessages.ProviderDeployStates_DEPLOY_ROUTINE_NAME, artifact.getFilePath()));

		// The lock is held while the deploy is started. If completion is reported on this thread
		// before wait is reached, the flag is already true and the loop never blocks. The loop
		// also rechecks the flag after any wakeup that did not set it.
		synchronized (this){
			ArrayList routineList = new ArrayList(1);
			routineList.add(routine);
			deployRoutineList(routineList, false);
			while (!getCompletedMutex()) {
				if (!getCompletedMutex()) {		
					this.wait(); // wait for a completion notification
				}
			} 
		}
		// The listener is removed once the wait ends. services may be null here, for example if
		// deployRoutineList threw before setting it.
		if (services != null) services.removeListener(this);
		
		// This is OK if no status was ever reported.
		return deployResultStatus;
	}

	/**
	 * Display a deploy message associated with a particular profile and artifact being deployed. 
	 * @param aMessage message to display
	 */
	public void displayMessage(String aMessage){
		DeploymentResultsAPI.getInstance().displayMessage(group, profile, artifact, aMessage);
	}
	
	/** Handles action events from back-end services, including GetsourceActionEvent */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
		
		// Special to the deployment scenario,  the compilation monitor for GETSOURCE
		// simply writes the returned source to a routine object, rebuilds, and sets up
		// to commit the change.
		if (eventInfo instanceof GetsourceActionEvent){
			GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
			// Code 2 is handled as success here and in the other branches, 3 as warning and 4 as
			// error.
			if (gae.getActionEventCode() == 2){
				// updateRoutine part 1 - operation completed with success
				if (gae.getMessage() != null && gae.getMessage().length() > 0){				
					displayMessage(gae.getMessage());
				}
				
				// updateRoutine part 2 - replace source code in routine with updated source
				String source = (String) object;
				boolean isSQLJ = gae.isSQLJ();
				String db2Package = gae.getDB2PackageName();
				
				// set updated source in routine
				try { Utility.updateObject((DB2Routine) routine, source, isSQLJ, db2Package); }catch (Exception e){
					displayMessage(e.getMessage());
					DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(ProviderMessages.ProviderDeployStates_ERROR_DEPLOYING_ROUTINE, routine.getName()), e);		    	   		    	   
					setErrorOccurred(true);
					setStatusError(group, profile, artifact, e.getMessage());
					return;
				}
				
				// updateRoutine part 3 - rebuild the routine to commit the new definition
				build();
			}
			else { 
				if (gae.getMessage() != null && gae.getMessage().length() > 0)
					displayMessage(gae.getMessage());			
			}
		}
		
		// Take special actions if this is completion of build request for routine
		else if (eventInfo instanceof BuildActionEvent) {
			
			// The listener is dropped before the build result is handled, so later events from
			// services no longer reach this instance.
			services.removeListener(this);
			BuildActionEvent bae = (BuildActionEvent) eventInfo;
			if (bae.getActionEventCode() == 4){
				setStatusError(group, profile, artifact, bae.getMessage());
			}
			else if (bae.getActionEventCode() == 3){
				setStatusWarning(group, profile, artifact, bae.getMessage());
			}
			else if (bae.getActionEventCode() == 2) {
				// update successful, display ok message and save build information to member 
				setStatusOK(group, profile, artifact, bae.getMessage());
				if (bae.getSpecificName() != null) routine.setSpecificName(bae.getSpecificName()); 
				if (bae.getSQLPackageName() != null){ 
					// This assumes the routine's source is a DB2Source whenever the build returns
					// a package name.
					DB2Source source = (DB2Source) routine.getSource();
					source.setDb2PackageName(bae.getSQLPackageName());
				}
				EList extOptList = null;
				if (routine instanceof DB2Routine) 
					extOptList = ((DB2Routine)routine).getExtendedOptions();
				if (extOptList != null && extOptList.size() > 0) {
					// Only the first extended options entry is marked as built.
					DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);	 
					extOpts.setBuilt(true);
				}		
				
				// Runs only on a successful build, after the specific name and package name are
				// copied back.
				updateModel();
			}
			
		}
		
		// If this is not an action we handle here and there's an associated message, display it.
        else if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0){
        	if (eventInfo.getActionEventCode() == 2){				
				setStatusOK(group, profile, artifact, eventInfo.getMessage());									
			}
			else if (eventInfo.getActionEventCode() == 4){
				setStatusError(group, profile, artifact, eventInfo.getMessage());
			}
			else if (eventInfo.getActionEventCode() == 3){
				setStatusWarning(group, profile, artifact, eventInfo.getMessage());
			}
			else{
				displayMessage(eventInfo.getMessage());
			}
        }
		
		// Every completion releases the waiter, including the GETSOURCE success branch that has
		// just started a rebuild.
		notifyWaiters();
	}
	
	protected void notifyWaiters(){
		synchronized (this) {
			setCompletedMutex(true);
			// notify wakes a single waiting thread. The flag stays true, so any later
			// deployRoutine call on this instance does not wait.
			this.notify(); // raise threads waiting on this object (possibly just one)
		}
	}
	
	public void actionStatusChanged(ActionEvent ae){
		
		String message = null;
		if (ae.getMessage() != null && ae.getMessage().length() > 0){
			message = ae.getMessage();
		}
		if (ae.getActionEventCode() == 2){
			setStatusOK(group, profile, artifact, message);
		}
		else if (ae.getActionEventCode() == 4){
			// Only errors and exceptions set the error flag; warnings do not.
			setErrorOccurred(true);
			setStatusError(group, profile, artifact, message);
		}
		else if (ae.getActionEventCode() == 3){
			setStatusWarning(group, profile, artifact, message);
		}
		else if (ae.getException() != null){
			setErrorOccurred(true);
			setStatusError(group, profile, artifact, message);
		}
		else{
			// The message may be null here when the event carried none.
			DeploymentResultsAPI.getInstance().displayMessage(group, profile, artifact, message);
		}
		
	}
	
	protected  void setStatusOK(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message){

        
		DeploymentResultsAPI.getInstance().setStatusOK(group, profile, artifact, message);
		// Each setStatus* call records the result locally and releases the waiter. Any status
		// report, including from actionStatusChanged, can end the wait in deployRoutine.
		deployResultStatus = new Status(IStatus.OK, "com.ibm.datatools.deployment.manager.core", message); //$NON-NLS-1$
		notifyWaiters();
	}

	protected  void setStatusWarning(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message){
		
		DeploymentResultsAPI.getInstance().setStatusWarning(group, profile, artifact, message);
		deployResultStatus = new Status(IStatus.WARNING, "com.ibm.datatools.deployment.manager.core", message); //$NON-NLS-1$
		notifyWaiters();
	}

	protected  void setStatusError(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message){
		
		DeploymentResultsAPI.getInstance().setStatusError(group, profile, artifact, message);
		deployResultStatus = new Status(IStatus.ERROR, "com.ibm.datatools.deployment.manager.core", message); //$NON-NLS-1$
		notifyWaiters();
	}
	
	/** Saves the routine object, which is used for all backend operations if provided. */
	public void initializeOutputTask(Routine routine) {
		this.routine = routine;
	}
	
	/** Accessor for advanced build/compile options */
	public AdvancedOptions getAdvancedOptions() {
		return advancedOptions;
	} 
	
	/** Rebuilds the routine. */
	private void build() {
		try {
			// Failures thrown here are displayed, logged and reported as an error status, which
			// also notifies the waiter.
			services.build(bOptions);
		}catch (Exception e){
			displayMessage(e.getMessage());
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(ProviderMessages.ProviderDeployStates_ERROR_BUILDING_ROUTINE, routine.getName()), e);		    	   		    	
			setStatusError(group, profile, artifact, e.getMessage());
		}
	}
	
	protected void updateModel(){
		// The signature is computed for any routine but stored only on a DB2Routine, which is also
		// marked unchanged.
		String parmSig = ModelUtil.getParameterSignature(routine, false, false);
		if (routine instanceof DB2Routine){
		    ((DB2Routine) routine).setOrigParmSig(parmSig);
		    ((DB2Routine) routine).setChangeState(0);
		}
	}
	
}
