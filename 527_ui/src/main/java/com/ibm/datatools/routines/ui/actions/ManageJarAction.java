/*
 * Lets a user choose a different JAR for a Java stored procedure on DB2 for z/OS and writes that
 * choice back into the routine model. isAvaiable must run first: checking for z/OS reads the
 * routine file's connection profile into a field that the JAR dialog later uses. run edits a copy
 * of the routine's JAR in a dialog and installs the copy only if the user confirms and the path
 * changed. A routine already marked as built is then flagged as not built and the user is told to
 * redeploy. The model is finally saved under the workspace build rule.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.dialog.JavaPathDialog;
import com.ibm.datatools.routines.ui.dialog.MessageDialogWithCheckBox;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class ManageJarAction extends RoutineAction implements IRoutineEditorAction{
    /**
     * Filled in by isZOS as a side effect; stays null until isAvaiable has run.
     */
    private IConnectionProfile profile;
    /**
     * Set in run from the routine and reused when saving the model.
     */
    private IProject project;
	
	public ManageJarAction(){
	}
	
	/**
	 * Is available?
	 * @return
	 */
	public boolean isAvaiable(){
		boolean isAvaiable = false;
		// isJavaOnZ is evaluated first, so the profile is loaded before it is passed to
		// isMJSSupported.
		if(isJavaOnZ() && isMJSSupported(profile)){
			isAvaiable = true;
		}
		return isAvaiable;
	}
	
	/**
	 * Performs this action.
	 */
	public void run(){
        Routine routine = RoutineModelHelper.getModel(routineFile);
		DB2Jar rJar = ((DB2Procedure)routine).getJavaOptions().getJar();
      	// The dialog edits this copy, so the routine's own JAR is left unchanged if the user
      	// cancels.
      	DB2Jar jarCopy = ModelUtil.createJarCopy(rJar);
        project = ProjectHelper.getProject(routine);
        JavaPathDialog javaPathDialog = new JavaPathDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell() , project , profile , jarCopy);
        javaPathDialog.open();
        // The copy replaces the original only on OK with a different path; an unchanged path means
        // no save and no redeploy notice.
        if(javaPathDialog.getReturnCode()==JavaPathDialog.OK && 
        		jarCopy!=null && !(jarCopy.getPath().equals(rJar.getPath())) ){
            //set the new DB2Jar object copied above to the routine.
        	((DB2Procedure)routine).getJavaOptions().setJar(jarCopy);
        	//process the update to the DB2Jar
        	processJarUpdatesForRoutine(routine);

        }       
	}
	
	/**
	 * does appropriate processing when the selected jar for a routine
	 * changes
	 * @param routine Routine
	 */
	private void processJarUpdatesForRoutine(Routine routine) {
		EList extOptList = ((DB2Routine)routine).getExtendedOptions();
		// Only the first extended-options entry is checked; a routine with no entries skips the
		// notice and is just saved.
		if (extOptList!=null && extOptList.size()>0) {
			DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
			if (extOpts.isBuilt()){
				//display the normal message dialog
				boolean preferenceSetting = RoutinePreferences.getPreferenceStore().getBoolean("HIDE_RE_DEPLOY_INFORMATION_DIALOG");
		     	
		    	// The notice is skipped once the user has ticked the do-not-show-again box, which
		    	// sets this preference to true.
		    	if (!preferenceSetting) {
		    		
		    		//create the dialog message
		        	String dialogMessage = NLS.bind(RoutinesMessages.REDEPLOY_MESSAGE, new Object[] { routine.getName()});

		    		
					MessageDialogWithCheckBox dialog = new MessageDialogWithCheckBox(Display.getCurrent()
							.getActiveShell(), RoutinesMessages.REDEPLOY_TITLE, null,
							dialogMessage, MessageDialog.INFORMATION, new String[] { RoutinesMessages.OK_BUTTON_LABEL },
							0, RoutinesMessages.DO_NOT_SHOW_AGAIN_MESSAGE);
					dialog.open();
					
					if (dialog.getReturnCode() == 0 || dialog.close()) {
						if (dialog.getCheckBoxStatus()) {
							// set the global preference
							RoutinePreferences.getPreferenceStore().setValue("HIDE_RE_DEPLOY_INFORMATION_DIALOG", true);
						}
					}
		    	}
				// Marking the routine unbuilt and changing its change state makes the new JAR path
				// need another deploy.
				extOpts.setBuilt(false);
				((DB2Routine)routine).setChangeState(2);
			}
		}
		//save the file model the routine
	    ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();

	    // The save runs under the workspace build rule, and endRule in finally releases it even
	    // when the save fails.
	    try {
	        Job.getJobManager().beginRule(rule, null);
	        RoutinePersistence.save(routine, project);
	    } catch (Exception exc){
	    	exc.printStackTrace();
	    } finally {
	        Job.getJobManager().endRule(rule);
	    }
	}

	
	private boolean isMJSSupported(IConnectionProfile connProfile){	
		return Utility.isMJSSupported(connProfile);
	}
	
	/**
	 * Is Java on z?
	 * @return
	 */
	private boolean isJavaOnZ(){
		boolean isJavaOnZ = false;
		if(isZOS() && isJava()){
			isJavaOnZ = true;
		}
		return isJavaOnZ;
	}
	
	/**
	 * Is Java?
	 * @return
	 */
	private boolean isJava(){
		String language = RoutinePersistenceHelper.getLanguage(routineFile);
		// Any casing of "java" counts as Java.
		return language.equalsIgnoreCase("Java") ? true : false;
	}
	
	/**
	 * Is z/OS?
	 * @return
	 */
	private boolean isZOS() {
		// Also stores the profile in the field, so a later isMJSSupported call and the JAR dialog
		// get the same profile.
		profile = RoutinePersistenceHelper.getConnProfile(routineFile);
		if (profile != null) {
			DB2Version version = DB2Version.getSharedInstance(profile);
			return version.isDB390();
		} else {
			return false;
		}
	}
}
