/*
 * Runs a headless deploy of one routine and reports to standard output. initializeOutputTask sets
 * the routine. A successful get-source event copies the fetched source, SQLJ flag and package name
 * into the routine and then starts a build with the bOptions field. The build event unregisters
 * this object from services, and on success or partial success it writes the specific name,
 * package name and built flag back to the routine and resets its change state. createBuildOptions
 * gathers the build settings from the inherited fields.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;

/**
 * Deploy states for file system deployment; handles get-source and build action events
 * and prints their status to the console.
 */
public abstract class DeployStatesFilesystem extends DeployStates {

    protected BuildOptions bOptions = null;
    /**
     * Set by initializeOutputTask; it must be set before events arrive, because both success paths
     * use it.
     */
    protected Routine routine = null;
    


    public DeployStatesFilesystem() {
        
        super(false);
        // Trace output for headless runs is set up from the trace options file when the object is
        // built.
        DbservicesPlugin.initializeTraceForHeadlessMode(getTraceoptionsfile());
 
    }

	public void displayMessage(String aMessage) {
		System.out.println(aMessage);
	}

    public void actionCompleted(Object object, ActionEvent eventInfo) {
		
		if (eventInfo instanceof GetsourceActionEvent) {
			GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;

			// 2: success
			if (gae.getActionEventCode() == 2) {
				if (gae.getMessage() != null && gae.getMessage().length() > 0) {
					System.out.println(gae.getMessage());
				}			

				// For a get-source event the payload object is the fetched source text, and the
				// routine must be a DB2Routine for the cast below.
				String source = (String) object;
				boolean isSQLJ = gae.isSQLJ();				
				String db2Package = gae.getDB2PackageName();
				try {
					// A failed update is only printed; the build below still runs on the routine
					// as it stands.
					Utility.updateObject((DB2Routine) routine, source, isSQLJ, db2Package);
				} catch (Exception e) {
					e.printStackTrace();
				}
				build();
			} else {
				if (gae.getMessage() != null && gae.getMessage().length() > 0) {
					System.out.println(gae.getMessage());
				}		
			}

		} else if (eventInfo instanceof BuildActionEvent) {
            
			// Removed after any build outcome. A get-source event does not remove it, so it keeps
			// listening for the build it starts.
			services.removeListener(this);

			BuildActionEvent bae = (BuildActionEvent) eventInfo;

			// 4: failure
			if (bae.getActionEventCode() == 4) {
				// On failure the message is printed only when the event says the routine does not
				// already exist.
				if (!bae.isRoutineExists() && bae.getMessage() != null && bae.getMessage().length() > 0) {
					System.out.println(bae.getMessage());					
				}
				System.out.println("\n=====================================\n"); //$NON-NLS-1$				
			// 2: success, 3: partial success
			} else if (bae.getActionEventCode() == 2  || bae.getActionEventCode() == 3) {

				if (bae.getMessage() != null && bae.getMessage().length() > 0) {
					System.out.println(bae.getMessage());
				}	
				
				// Null values in the event leave the routine's specific name and package name as
				// they were.
				if (bae.getSpecificName() != null) {
					routine.setSpecificName(bae.getSpecificName());
				}
	
				if (bae.getSQLPackageName() != null) {
					DB2Source source = (DB2Source)routine.getSource();
					source.setDb2PackageName(bae.getSQLPackageName());
				}
				
				EList extOptList = null;
				if (routine instanceof DB2Routine) {
					extOptList = ((DB2Routine)routine).getExtendedOptions();
				}
				
				// Only the first extended options entry is marked built; an empty list marks
				// nothing.
				if (extOptList != null && extOptList.size() > 0) {
					DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
					extOpts.setBuilt(true);
				}							
								
				updateModel();
				
				System.out.println("\n=====================================\n"); //$NON-NLS-1$
				
			} 
			
		} else {
			
			// Other event types only print their message, and only when it is non-empty.
			if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0)
				System.out.println(eventInfo.getMessage());
			
		}

    }
    
	public void actionStatusChanged(ActionEvent ae) {
		if (ae.getMessage() != null && ae.getMessage().length() > 0) {
			System.out.println(ae.getMessage());
		}
	}

    public void initializeOutputTask(Routine routine) {

        this.routine = routine;
    }

	/**
	 * Commits on success, builds in the calling thread and removes the work directory afterwards;
	 * a binary build is requested exactly when always-build is off.
	 */
	public BuildOptions createBuildOptions() {
        
		BuildOptions bOptions = new BuildOptions();
		
		bOptions.setCommitOnSuccess(true);
		bOptions.setWorkDirectory(workingDir);
		bOptions.setJdkHome(jdkLocation);
		bOptions.setDB2Path(db2Home);
		bOptions.setDriverLocation(driverLocation);
		bOptions.setSQLJTranslatorClass(sqljTranslatorClassname);
		bOptions.setSQLJTranslatorPath(sqljTranslatorPath);
		bOptions.setDoInSeparateThread(false);
		bOptions.setCurrentSchema(getCurrentSchema());
		bOptions.setRemoveWorkDirectoryFlag(true);
		bOptions.setMyTargetLoadLib(targetLoadLibrary);
		bOptions.setMyBinaryBuild(!isAlwaysBuild());

		return bOptions;
	}

    private void build() {

        // Build errors are printed and swallowed, so actionCompleted returns normally.
        try {
        	
            services.build(bOptions);
	
        } catch (Exception e) {
            e.printStackTrace();		
        }
    }
    
	private void updateModel() {
		
		// For a DB2Routine the current parameter signature is stored as the original one and the
		// change state is set to 0; for any other routine the signature is computed and then
		// discarded.
		String parmSig = ModelUtil.getParameterSignature(routine, false, false);
		
		if (routine instanceof DB2Routine) {			
			((DB2Routine)routine).setOrigParmSig(parmSig);
			((DB2Routine)routine).setChangeState(0);
		}										
	}

}
