/*
 * Launches an interactive debug session for a single selected PL/SQL procedure. The enablement
 * check in updateSelection looks only at the first selected element, and run() passes the
 * procedure's routine model to the private run(Routine). That method reconnects the project's
 * connection profile and finds or creates a launch configuration named after the project and
 * profile. It fills the configuration with connection, schema and routine attributes, saves it and
 * starts it in debug mode, so each later debug of a routine under the same project and profile
 * reuses and overwrites that one configuration.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;

/**
 * 
 * @see com.ibm.datatools.routines.core.ui.actions.Actions
 * 
 */
public class RoutineDebugAction extends Actions {
    
    /**
     * Creates a new action with the given text
     */
    public RoutineDebugAction(String text) {
        super(text);
    }

    /**
     * Only delegates to the inherited handler, so event handling is whatever Actions does.
     */
    @Override
    public void runWithEvent(Event anEvent) {
        super.runWithEvent(anEvent);
    }

    /**
     * The action is enabled only when the first selected element is a PL/SQL procedure node whose
     * routine Utility.isDebuggable accepts; later elements are ignored, and an empty selection
     * gives a null first element and so false.
     */
    public boolean updateSelection(IStructuredSelection selection) {
        Object obj = selection.getFirstElement();
        if (obj != null) {
            if (obj instanceof IPLSQLProcedureNode) {
                Routine r = ((IPLSQLProcedureNode)obj).getPLSQLProcedure();
                return Utility.isDebuggable(r, null);
            }
        }
        return false;
    }
    
    /**
     * Runs the action.
     */
    public void run() {
        // set up the loop to process the selected objects
        // (in our case we should only have one object which
        // is a procedure)
        Iterator iterSel = getSelection().iterator();
        Object obj = null;
        
        if (iterSel.hasNext()) {
            obj = iterSel.next();
        } // endIf
         
        // Only the first selected element is debugged, and it is cast without a type check, which
        // relies on updateSelection having enabled the action only for procedure nodes.
        Routine routine = ((IPLSQLProcedureNode) obj).getPLSQLProcedure();
        run(routine);
    } // end of run method

    /** 
     * This method prepares and launches the Stored Procedure Debugger. 
     * 
     * @param routine The Routine we will attempt to debug
     * 
     */
    private void run(Routine routine) {
        // Routines that are not DB2Procedure models are ignored without any message or log entry.
        if(routine instanceof DB2Procedure) {
            DB2Procedure sp = (DB2Procedure)routine;
            IProject project = ProjectHelper.getProject(routine);
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
            // Nothing is configured or launched unless the profile's connection can be
            // re-established; the attributes below read the URL, driver and credentials from this
            // profile.
            boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
            if (ok) {
                try {
                    String url = ConnectionProfileUtility.getURL(profile);
                    String driverClass = ConnectionProfileUtility.getDriverClass(profile);
                    String driverFile = ConnectionProfileUtility.getDriverPath(profile);
                    String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
                    boolean useCurrentID = ConnectionProfileUtility.useClientAuthentication(profile);
                    ILaunchConfiguration launchConfig = null;
                    ILaunchConfigurationType launchType = null;
                    
                    ILaunchConfigurationWorkingCopy workingConfig = null;
                    
                    // Get the schema or username where the profile hosted
                    String remoteSchema = "";
                    // The schema falls back to the profile's user name both when the routine's
                    // schema name is blank after trimming (for example "  " becomes "") and when
                    // reading it throws, such as when the routine has no schema.
                    try {
						remoteSchema = routine.getSchema().getName().trim();
                        if (remoteSchema.equals("")) {
                            remoteSchema = uidpwd[0];
                        }
                    } catch (Exception e) {
                        remoteSchema = uidpwd[0];
                    }
                    
                    String spName = sp.getName().trim();
                    String spVersion = sp.getVersion();
                    String specific = sp.getSpecificName();
                    
                    // The converted schema name replaces the unconverted value of
                    // remoteSchema.
                    remoteSchema = SQLIdentifier.convertUserInput(remoteSchema, '"');
                    
                    EList parameters = sp.getParameters();
                	int argCount = parameters.size();
                	
                    String projectName = project.getName();
					System.out.println("090202 - projectName: '" + projectName + "'");
					String profileName = profile.getName();
					System.out.println("090202 - profileName: '" + profileName + "'");
					// created a value that is unique to this profile so we won't conflict with other launches as we attempt to reuse them
					String launchName = projectName + "." + profileName;
					System.out.println("090207 - launchName: " + launchName);
					
                    ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
                    launchType = launchManager.getLaunchConfigurationType("com.ibm.debug.spd.oracle.SPDLaunchConfiguration");
                    ILaunchConfiguration myLaunchConfigs[];
                    myLaunchConfigs = launchManager.getLaunchConfigurations(launchType);
                    
                    String tmpLaunchName;
                    // Scans every saved configuration of the Oracle stored procedure debug type
                    // and keeps the first whose LAUNCHNAME equals launchName ignoring case, so
                    // "p1.ora" would match "P1.ORA"; configurations without the attribute read as
                    // "" and never match a non-empty name.
                    for(int i = 0; i < myLaunchConfigs.length; i++) {
                    	tmpLaunchName = myLaunchConfigs[i].getAttribute("com.ibm.debug.spd.plsql.launch.attrib.LAUNCHNAME", "");
                    	if(launchName.equalsIgnoreCase(tmpLaunchName)) {
                    		launchConfig = myLaunchConfigs[i];
                    		break;                    		
                    	}
                    	
                    }
                    
                    if(launchConfig != null) {
                    	workingConfig = launchConfig.getWorkingCopy();
                    }
                    
                    // With no match, a new configuration is created; the null container makes it a
                    // local configuration rather than a file in the workspace, and LAUNCHNAME is
                    // set so the next run finds and reuses it.
                    if (workingConfig == null) {
                        workingConfig = launchType.newInstance(null, launchName);
                        workingConfig.setAttribute("com.ibm.debug.spd.plsql.launch.attrib.LAUNCHNAME", launchName);
                    }
                    
                    String persistenceFilename = sp.getExternalName();
                    if (project != null) {
                        // Mapping the configuration to the project ties it to that resource in the
                        // debug framework.
                        workingConfig.setMappedResources(new IResource[]{project});
                    }
                    // ------------------------------------------------------
                    // Set attributes for the launch configuration 
                    // ------------------------------------------------------
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profile.getName());
                    if (url != null) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url);
                    }
                    // The credential attributes below are written only when non-empty, so a reused
                    // configuration keeps whatever user name or password an earlier run saved when
                    // the profile now supplies none.
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", useCurrentID);
                    if (uidpwd[0] != null && uidpwd[0].length() > 0) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]);
                    }
                    if (uidpwd[1] != null && uidpwd[1].length() > 0) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]);
                    }
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName);
                    // Setting the argument list to null removes any list stored by an earlier run
                    // of a reused configuration.
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List)null);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", persistenceFilename);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", remoteSchema);
                    // ARGCOUNT is the size of the procedure's parameter list, for example 3 for a
                    // procedure with three parameters.
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", project.getName());
                    String packageName = "";
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", packageName);
                    // Set the JAR file if it was set.
                    if (driverFile != null && driverFile.length() > 0) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", driverFile);
                    }
                    // Set the DB Class name if it was set.
                    if (driverClass != null && driverClass.length() > 0) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", driverClass);
                    }
                    // Set the routine specific name
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", specific);
                    // Set the routine version parameter
                    if (spVersion != null && spVersion.length() > 0) {
                        workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.VERSION", spVersion);
                    }
                    // This second LOCALFILENAME write replaces the external name set earlier, so
                    // the saved value is the name of the routine's source object.
                    String srcName = routine.getSource().getName();
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", srcName);
                    // ------------------------------------------------------
                    // Save and Launch
                    // ------------------------------------------------------
                    launchConfig = workingConfig.doSave();
                    
                    DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
                } // endTry
                catch (CoreException x) {
                    // Failures from reading, saving or launching the configuration are logged
                    // rather than rethrown, so the action ends quietly.
                    RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, x.getMessage(), x);
                } // endCatch
            } // endIf 
            else {
                RoutinesPlugin.getDefault().writeLog(IStatus.INFO, 0, "SP Debug Action: selection not a Stored Procedure ", null);
            }
        }
    }
}
