/*
 * Enables debugging of a routine inside a selected PL/SQL package: selection events feed
 * updateSelection, which stores the package node's package and turns the action on only when the
 * package is built and marked for debug. run() checks the connection, lists routines from the
 * server, and lets the user pick one in PLSQLPackageElementsDialog. After a second connection
 * check, it branches on DB2Version.isOracle() to find or create an Eclipse debug launch
 * configuration, fill its attributes and launch it in debug mode. Refused connections are reported
 * in the SQL Results View and the log, and plsqlPackage is the state every step shares.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.datatools.routines.plsql.plsqlpackage.dialogs.PLSQLPackageElementsDialog;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageUtil;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * This class establishes an action that launches the debugger on a routine of a PL/SQL package.
 */
public class DebugPLSQLPackageAction extends Action implements ISelectionChangedListener {
    // selection provider
    protected ISelectionProvider provider;
    
    // the current selection
    protected IStructuredSelection selection;
   
    /**
     * Set only by updatePLSQLPackage; run() and both debug helpers dereference it without a null
     * check, so a package must be selected before run() is called.
     */
    protected OraclePackage plsqlPackage;
    
    /**
     * Constructs the action used for debugging a PL/SQL package on the current connection.
     */
    public DebugPLSQLPackageAction() {
    }

    /**
     * Constructs the action used for debugging a PL/SQL package on the current connection.
     * This specifies a selection provider to use.
     * @param text The text associated with this action.
     * @param selProvider The provider from which a selection will be obtained.
     */
    public DebugPLSQLPackageAction(String text, ISelectionProvider selProvider) {
        super(text);
        // The provider is kept only so dispose() can unregister this listener; the constructor
        // does not register it, so the caller must add it to the provider.
        this.provider = selProvider;
    }

    /**
     * A non-structured selection is replaced by StructuredSelection.EMPTY, so updateSelection
     * always gets a non-null selection; for EMPTY the first element is null, so the previous
     * package and enablement stay as they were.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        ISelection select = event.getSelection();
        if (select instanceof IStructuredSelection) {
            this.selection = (IStructuredSelection) select;
        } else {
            this.selection = StructuredSelection.EMPTY;
        }
        updateSelection(this.selection);
    }

    /**
    * Updates the PL/SQL package used in this action.
    * @param pkg The new PL/SQL package.
    */
    public void updatePLSQLPackage(OraclePackage pkg) {
        this.plsqlPackage = pkg;
        // Enablement is re-evaluated on every new package, and both checks must be true; a package
        // that is built but not marked for debug leaves the action disabled.
        setEnabled(PLSQLPackageUtil.isPackageBuilt(this.plsqlPackage) 
                && PLSQLPackageUtil.isPackageForDebug(this.plsqlPackage));
    }

    /**
     * Allows subclasses to filter out selection and do work on selectionChanged.
     * @param selection The changed selection.
     */
    protected void updateSelection(IStructuredSelection selection) {
        // Only the first selected element counts, so with several package nodes selected the
        // action works on the first; any other element type leaves the stored package unchanged.
        if (selection.getFirstElement() instanceof PLSQLPackageNode) {
            PLSQLPackageNode pkgNode = (PLSQLPackageNode) selection.getFirstElement();
            updatePLSQLPackage(pkgNode.getPackage());
        }
    }

    /**
     * Removes the selection changed listener
     * 
     * We should call this method in the dispose method of
     * the viewpart or view or editorpart contains this action.
     */
    public void dispose() {
        // After the no-argument constructor the provider is null, so there is no listener to
        // remove.
        if (this.provider != null) {
            this.provider.removeSelectionChangedListener(this);
        }
    }

    /**
     * @see org.eclipse.jface.action.IAction#runWithEvent
     */
    @Override
    public void runWithEvent(Event event) {
        // Action.runWithEvent delegates to run(), so this override adds no behavior of its own.
        super.runWithEvent(event);
    }

    public void run() {
        // The active window's shell parents the reconnect prompt, the error dialogs and the
        // routine chooser.
        Shell shell = PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
        
        // Obtain project and connection profile
        IProject project = ProjectHelper.getProject(this.plsqlPackage);
        // The profile is found through the project that owns the package, and is reused for every
        // later connection check and for the launch attributes.
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
        
        // This starts empty and is filled from the server listing.
        Collection<Routine> rc = new ArrayList<Routine>();

        // Check that the connection is operational
        if (ConnectionProfileUIUtility.reestablishConnection(
                profile, true, false, shell)) {
            // get routine services
            IRoutineServices services = ServicesAPI.getServices(getConnectionInfo(this.plsqlPackage), plsqlPackage);
            
            // Both catch blocks do the same thing: they clear the package's elements, log the
            // error, show it under the action's text as title, and return before the chooser
            // opens.
            try  {
                rc = services.getRoutineListFromServer();
            } catch (SQLException e) {
                this.plsqlPackage.getPackageElements().clear();
                e.printStackTrace();
                RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                MessageDialog.openError(shell, getText(), e.getMessage());
                return;
            } catch (Exception e) {
                this.plsqlPackage.getPackageElements().clear();
                e.printStackTrace();
                RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                MessageDialog.openError(shell, getText(), e.getMessage());
                return;
            }
            
            // convert the collection to a list
            List<Routine> l = new ArrayList<Routine>(rc);
            
            // create and open the Choose dialog (task 3: debug)
            PLSQLPackageElementsDialog picker = new PLSQLPackageElementsDialog(shell, 3, this.plsqlPackage, l, true);

            // wait for user to select a routine or cancel
            int action = picker.open();
            
            int s = picker.getSelectedIndex();
            int udfs = picker.getUDFSelectionIndex();
            // Work goes on only when open() returned 0 and at least one list has a selection (-1
            // means none); the stored-procedure index wins, e.g. s = 2 and udfs = 0 gives
            // getSP(2).
            if (action == 0 && (s > -1 || udfs > -1)) {
                Routine routine = null;
                if (s > -1) {
                    routine = picker.getSP(s);
                } else {
                    routine = picker.getUDF(udfs);
                }
                
                // Check that the connection is operational
                if ((routine != null) && ConnectionProfileUIUtility.reestablishConnection(
                        profile, true, false, shell)) {
                    // The connection is checked again after the dialog closes, and the version is
                    // read from the profile only once that check passes.
                    DB2Version dbVersion = DB2Version.getSharedInstance(profile);

                        // The isOracle branch keys its launch configuration by project and
                        // profile; the other branch shares one fixed launch name.
                        if (dbVersion.isOracle()) {
                        // perform Oracle debug
                            debugOraclePackage(routine, project, profile);
                        } else {
                        // perform DB2 debug
                            debugDB2Package(routine, project, profile);
                        }
                } else {
                    // Reached when the picked routine is null or the reconnect is refused; a null
                    // routine makes the message name only the package.
                    issueDeniedConnectionMessage(profile, routine);
                }                
            }
            
        } else {
            // Refused at the first check, so no routine has been chosen and null is passed.
            issueDeniedConnectionMessage(profile, null);
        }
    }

    /**
     * Writes an entry into the log and prints out a note in the SQL Results View regarding failure of connection
     * @param profile The connection profile that failed to connect.
     * @param routine An optional routine.  This can be null.
     */
    private void issueDeniedConnectionMessage(IConnectionProfile profile, Routine routine) {
        // The database definition lets toSQLFormat render each name by that database's identifier
        // rules.
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

        // Builds schema.package.routine, e.g. schema S, package P, routine R give "S.P.R"; with no
        // schema and no routine the name is just "P".
        ReuseStringBuffer fb = ReuseStringBuffer.getBuffer();
        // compute full name
        if (this.plsqlPackage.getSchema() != null) {
            String schema = SQLIdentifier.toSQLFormat(this.plsqlPackage.getSchema().getName(), dbDef);
            fb.append(schema).append('.');
        }
        String pkgName = SQLIdentifier.toSQLFormat(this.plsqlPackage.getName(), dbDef);
        fb.append(pkgName);
        if (routine != null) {
            fb.append('.');
            String rName = SQLIdentifier.toSQLFormat(routine.getName(), dbDef);
            fb.append(rName);
        }
        String fullName = ReuseStringBuffer.toString(fb);

        // obtain information to output
        String dbName = ConnectionProfileUtility.getDatabaseName(profile);
        String driverName = ConnectionProfileUtility.getDriverClass(profile);
        // The single driver class name fills the placeholder in DENIED_CONNECTION.
        Object[] subs = {driverName};
        ResultsViewAPI outputView = ResultsViewAPI.getInstance();
        // The Results View entry is keyed by the routine's unique id when one is given, else by
        // the package's.
        OperationCommand outItem = new OperationCommand(
                13,
                NLS.bind(
                        RoutinesCoreUIMessages.RUN_OPERATION, 
                        new Object[] {OutputViewUtil.getUniqueId(routine != null ? routine : this.plsqlPackage, profile)}),
                fullName,
                profile.getName(),
                dbName);
        // The entry must exist before its status is set and the denial text is appended to it.
        outputView.createNewInstance(outItem, null);
        outputView.updateStatus(outItem, 6);
        outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
        // Also written to the plugin log at error severity, with no exception attached.
        RoutinesPlugin.getDefault().writeLog(
                IStatus.ERROR,
                0,
                "Denied Connection in RunRoutineServerAction.run() for routine " + fullName, 
                null); 
    }

    /**
     * Returns the ConnectionInfo for a given package element.
     * @param routine The package element to return.
     * @return The ConnectionInfo associated with a specific package element or null if not present.
     */
    protected ConnectionInfo getConnectionInfo(Routine routine) {
        // run() passes the package itself here, which compiles only because OraclePackage is
        // assignable to Routine.
        return DatabaseResolver.determineConnectionInfo(routine);
    }

    /**
     * Checks the connection a third time, without a shell; on success it finds or creates the
     * launch configuration named project.profile, fills it, saves it and launches it, and on
     * CoreException it only logs.
     */
    private void debugOraclePackage(Routine routine, IProject project, IConnectionProfile profile) {
        // Check that the connection is operational
        boolean ok = ConnectionProfileUIUtility.reestablishConnection(
                profile, true, false);
        
        if (ok) {
            // obtain information for launching debugger
            try {
                String url = ConnectionProfileUtility.getURL(profile);
                String driverClass = ConnectionProfileUtility.getDriverClass(profile);
                String driverFile = ConnectionProfileUtility.getDriverPath(profile);
    
                // Index 0 holds the user ID and index 1 the password; either may be null, and both
                // are checked before use.
                String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
                boolean useCurrentID = ConnectionProfileUtility.useClientAuthentication(profile);
    
                ILaunchConfiguration launchConfig = null;
                ILaunchConfigurationType launchType = null;
                ILaunchConfigurationWorkingCopy workingConfig = null;
    
                // there is no guarantee that schema exists
                String schema = "";
                if (plsqlPackage.getSchema() != null) {
                    schema = plsqlPackage.getSchema().getName();
                }
                // A blank or missing schema falls back to the user ID in upper case, when one is
                // stored.
                if (schema.trim().length() == 0 && uidpwd[0] != null) {
                    // E.g. a schema of "" or "  " with user ID "dev" becomes "DEV"; with no stored
                    // user ID the blank schema is kept.
                    schema = uidpwd[0].toUpperCase();
                }
                // Only the routine name is trimmed; the specific name is stored exactly as the
                // model gives it.
                String spName = routine.getName().trim();
                String specific = routine.getSpecificName();
    
                // The schema is passed through convertUserInput with '"' before it is stored; the
                // routine name is not converted.
                schema = SQLIdentifier.convertUserInput(schema, '"');
                EList parameters = routine.getParameters();
                // Only the parameter count reaches the debugger, because ARGLIST is set to null
                // below.
                int argCount = parameters.size();
    
                String projectName = project.getName();
                System.out.println("090202 - projectName: '" + projectName + "'");
                String profileName = profile.getName();
                System.out.println("090202 - profileName: '" + profileName + "'");
                // E.g. project "Proj" and profile "Conn" give "Proj.Conn", so one configuration is
                // reused for every routine debugged through that project and profile.
                String launchName = projectName + "." + profileName;
                System.out.println("090207 - launchName: " + launchName);
    
                // Find the Oracle debugger launch configuration.
                ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
                launchType = launchManager
                        .getLaunchConfigurationType("com.ibm.debug.spd.oracle.SPDLaunchConfiguration");
                ILaunchConfiguration[] myLaunchConfigs = launchManager
                        .getLaunchConfigurations(launchType);
                // match the launch name
                for (int i = 0; i < myLaunchConfigs.length; i++) {
                    String tmpLaunchName = myLaunchConfigs[i].getAttribute(
                            "com.ibm.debug.spd.launch.attrib.LAUNCHNAME", "");
                    // The match ignores case, so a stored "proj.conn" also matches, and the first
                    // match wins.
                    if (launchName.equalsIgnoreCase(tmpLaunchName)) {
                        launchConfig = myLaunchConfigs[i];
                        break;
                    }
                }
                if (launchConfig != null) {
                    // Edits go into a working copy and take effect only when doSave() is called.
                    workingConfig = launchConfig.getWorkingCopy();
                }
                // With no matching configuration a new one is made, and LAUNCHNAME is recorded so
                // the loop above finds it next time.
                if (workingConfig == null) {
                    // Create a new launch configuration
                    workingConfig = launchType.newInstance(null, launchName);
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME", launchName);
    
                }
    
                // The routine's external name is stored as LOCALFILENAME.
                String persistenceFilename = routine.getExternalName();
                if (project != null) {
                    workingConfig.setMappedResources(new IResource[] { project });
                }
    
                // use the connection profile's properties directly
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profile.getName());
                // Optional attributes are written only when a value exists, so a reused
                // configuration keeps its earlier URL, user, password, jar or class when the
                // profile now has none.
                if (url != null) {
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url);
                }
    
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", useCurrentID);
                if (uidpwd[0] != null && uidpwd[0].length() > 0) {
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME", uidpwd[0]);
                }
    
                if (uidpwd[1] != null && uidpwd[1].length() > 0) {
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD", uidpwd[1]);
                }
    
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName);
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST", (List) null);
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LOCALFILENAME", persistenceFilename);
    
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA", schema);
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount);
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT", project.getName());
    
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME", plsqlPackage.getName());
    
                if (driverFile != null && driverFile.length() > 0) {
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE", driverFile);
                }
    
                if (driverClass != null && driverClass.length() > 0) {
                    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS", driverClass);
                }
    
                workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINESPECIFIC", specific);
    
                // doSave() returns the stored configuration, and that is the one launched, not the
                // working copy.
                launchConfig = workingConfig.doSave();
    
                // Now launch the debugger in debug mode
                DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
            } catch (CoreException x) {
                RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, x.getMessage(), x);
            }
        } else {
            // A failed reconnect here only writes an info entry to the log; the user sees no
            // dialog from this method.
            RoutinesPlugin.getDefault().writeLog(
                    IStatus.INFO,
                    0,
                    "Package Debug Action: connection failed. ", 
                    null); 
            
        }
    }

    /**
     * Builds and launches one shared launch configuration with a fixed name, overwriting its
     * attributes on each debug, and logs any CoreException.
     */
    private void debugDB2Package(Routine routine, IProject project, IConnectionProfile profile) {
        String url = ConnectionProfileUtility.getURL(profile);
        String driverClass = ConnectionProfileUtility.getDriverClass(profile);
        String driverFile = ConnectionProfileUtility.getDriverPath(profile);

        String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
        boolean useCurrentID = ConnectionProfileUtility.useClientAuthentication(profile);
        
        // The schema comes from the routine and falls back to the user ID when it is blank or when
        // reading it throws, e.g. a NullPointerException when the routine has no schema; unlike
        // the isOracle branch, no upper-casing is done.
        String schema = null;
        try {
	    schema = routine.getSchema().getName().trim();
            if (schema.length()==0)
               schema = uidpwd[0]; //in case we are debugging a 3-part name for an unqualified sp.
	} catch (Exception e) {
            schema = uidpwd[0];
        }

        String pkgName = plsqlPackage.getName();
        String spName = routine.getName();
        EList parmList = routine.getParameters();
        int argCount = parmList.size();
        
        String projectName = project.getName();
        System.out.println("090202 - projectName: '" + projectName + "'");
        String profileName = profile.getName();
        System.out.println("090202 - profileName: '" + profileName + "'");

        // state 0: connection is closed -- try to re-establish it
        if (profile.getConnectionState() == 0) {
            // The return value is not checked, so the configuration is built and launched whatever
            // the reconnect outcome.
            ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
        } 
       
        IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
        if (managedConnection != null && managedConnection.getConnection() != null) {
            managedConnection.getConnection().getRawConnection();
        }
        
	try {
	    ILaunchConfiguration launchConfig = null;
	    ILaunchConfigurationType launchType = null;
	    ILaunchConfigurationWorkingCopy workingConfig = null;
	    // The schema is passed through convertUserInput with '"' before it is written as SCHEMA.
	    String launchSchema = SQLIdentifier.convertUserInput(schema, '"');
	    
	    // The fixed name means every debug in this branch, from any project, reuses and rewrites
	    // the same configuration.
	    String launchName = "IBM.Routine.Debugger";
            
	    System.out.println("090207 - launchName: " + launchName);
	    
	    // Find the debugger launch configuration.
	    ILaunchManager launchManager = DebugPlugin.getDefault()
		    .getLaunchManager();
	    launchType = launchManager
		    .getLaunchConfigurationType("com.ibm.debug.spd.SPDLaunchConfiguration");
	    ILaunchConfiguration[] myLaunchConfigs = launchManager
		    .getLaunchConfigurations(launchType);
            
	    // match the launch name
	    for (int i = 0; i < myLaunchConfigs.length; i++) {
		String tmpLaunchName = myLaunchConfigs[i].getAttribute(
			"com.ibm.debug.spd.launch.attrib.LAUNCHNAME", "");
		// The match ignores case, and the first configuration whose LAUNCHNAME matches is used.
		if (launchName.equalsIgnoreCase(tmpLaunchName)) {
		    launchConfig = myLaunchConfigs[i];
		    break;
		}
	    }
            
	    if (launchConfig != null) {
		workingConfig = launchConfig.getWorkingCopy();
	    }
	    // With no match a new configuration is created, and LAUNCHNAME is recorded so later
	    // lookups find it.
	    if (workingConfig == null) {
		// Create a new launch configuration
		workingConfig = launchType.newInstance(null, launchName);
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.LAUNCHNAME",
			launchName);
            }
            
	    // Unlike debugOraclePackage, this branch sets no mapped resources, LOCALFILENAME or
	    // ROUTINESPECIFIC.
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PROJECT",
		    projectName);
            
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.CONINFO", profileName);
            
            if (url != null) {
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBURL", url);
            }
            
            workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USECURRENT", useCurrentID);
            
	    if (uidpwd[0] != null && uidpwd[0].length() > 0) {
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.USERNAME",
			uidpwd[0]);
            }
	    
	    if (uidpwd[1] != null && uidpwd[1].length() > 0) {
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PASSWORD",
			uidpwd[1]);
            }            
	    // A null argument list means only ARGCOUNT tells the debugger how many parameters the
	    // routine has.
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGLIST",
		    (List) null);
            
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.SCHEMA",
		    launchSchema);
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.PACKAGENAME",
		    pkgName);
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ROUTINENAME",
		    spName); 
	    workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.ARGCOUNT",
		    argCount);            

	    // Driver jar and class are written only when known, so the shared configuration keeps
	    // earlier values otherwise.
	    if (driverFile != null && driverFile.length() > 0) {
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBJARFILE",
			driverFile);
            }
	    
	    if (driverClass != null && driverClass.length() > 0) {
		workingConfig.setAttribute("com.ibm.debug.spd.launch.attrib.DBCLASS",
			driverClass);
            }
            	    
	    // Saving must come before launching, because the saved configuration is the one launched.
	    launchConfig = workingConfig.doSave();
            
	    // Now launch the debugger in debug mode
	    DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);
	} catch (CoreException x) {
            // The failure goes to the console and the plugin log only; no dialog is shown.
            x.printStackTrace();
            RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, x.getMessage(), x);

        }  
    }
}
