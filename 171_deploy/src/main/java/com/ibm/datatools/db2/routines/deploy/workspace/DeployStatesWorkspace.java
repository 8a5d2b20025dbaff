package com.ibm.datatools.db2.routines.deploy.workspace;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * DeployStatesWorkspace class - deploy states for routines of a workspace connection. Each routine gets an
 * OperationCommand entry in the output view. See DeployStates for more documentation
 * 
 */
public class DeployStatesWorkspace extends DeployStates {

	protected OperationCommand outItem = null; // item for output View

	protected BuildOptions bOptions = null;
	protected Routine routine = null;
	protected ConnectionInfo info;

	public DeployStatesWorkspace(ConnectionInfo info, boolean fromDeploymentTool) {
		super(fromDeploymentTool);
		this.info = info;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.routines.deploy.DeployStates#displayMessage(java .lang.String)
	 */
	public void displayMessage(String aMessage) {
		super.displayMessage(outItem, aMessage);
	}

	// implementation of actionCompleted
	public void actionCompleted(Object object, com.ibm.datatools.routines.dbservices.ActionEvent eventInfo) {

		// 1. receive event info from /get source/
		if (eventInfo instanceof GetsourceActionEvent) {
			GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
			if (gae.getActionEventCode() == 2) {
				if ((null != gae.getMessage()) && (gae.getMessage().length() > 0)) {
					// update outputView
					displayMessage(gae.getMessage());
				}

				// call updateObject in Utility
				String source = (String) object;
				boolean isSQLJ = gae.isSQLJ();
				String db2Package = gae.getDB2PackageName();
				try {
					// A failure to update the routine from the retrieved source is only printed.
					// The build below still runs with whatever source the routine holds.
					Utility.updateObject((DB2Routine) this.routine, source, isSQLJ, db2Package);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// build the routine with the retrieved source
				build();

			} else {

				// update outputView
				if ((null != gae.getMessage()) && (gae.getMessage().length() > 0)) {
					displayMessage(gae.getMessage());
				}
			}

			// 2. receive event info from /build/
		} else if (eventInfo instanceof BuildActionEvent) {
			// The listener is removed on the first build event, so later build events from the
			// same services object are not delivered to this instance.
			services.removeListener(this);
			BuildActionEvent bae = (BuildActionEvent) eventInfo;

			boolean activeErrorHandling = true;

			// Every build event code is recorded in sqlresItem, including failures, before the
			// code is examined.
			sqlresItem.add(Integer.valueOf(bae.getActionEventCode()));

			// 2.1 if build failed
			if (bae.getActionEventCode() == 4) {

				try {
					DatabaseService dbService = ServiceFactory.createDatabaseService(this.conInfoTarget,
							this.jdbcConnection);
					// check if routine already exists
					if (bae.isRoutineExists()) {
						// an existing duplicate is not an error if the duplicate handling allows it or the server ignores it
						if (getDuplicateHandlingCode() == 20
								|| dbService.shouldIgnoreExistingDuplicateInServer(routine)) {
							activeErrorHandling = false;
							setErrorOccurred(activeErrorHandling);
						} else {
							setErrorOccurred(activeErrorHandling);

							// update outputView
							if ((null != bae.getMessage()) && (bae.getMessage().length() > 0)) {
								displayMessage(bae.getMessage());
							}
							// Changing state icon to error
							ResultsViewAPI.getInstance().updateStatus(outItem, 6);
						}
					} else {
						setErrorOccurred(activeErrorHandling);

						// update outputView
						if ((null != bae.getMessage()) && (bae.getMessage().length() > 0)) {
							displayMessage(bae.getMessage());
						}
						// Changing state icon to error
						ResultsViewAPI.getInstance().updateStatus(outItem, 6);

					}
				} catch (Exception e) {
					DeployPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}

			// 2.2 if build completed or activation completed
			if ((bae.getActionEventCode() == 2)
					|| (bae.getActionEventCode() == 3)) {

				if ((null != bae.getMessage()) && (bae.getMessage().length() > 0)) {
					// update outputView
					displayMessage(bae.getMessage());
				}

				//update routine model with values returned from the build action
				if (null != bae.getSpecificName()) {
					routine.setSpecificName(bae.getSpecificName());
				}
				if (null != bae.getSQLPackageName()) {
					// This assumes the routine's source is a DB2Source. Any other source type
					// makes this cast throw.
					DB2Source source = (DB2Source) routine.getSource();
					source.setDb2PackageName(bae.getSQLPackageName());
				}
				//mark the routine as built
				updateExtendedOption();
				
				//Use asyncExec to update the model
				Display display = Display.getDefault();
				if (display != null) {
					// Model updates and catalog refresh run later on the UI thread through
					// asyncExec, so they happen after this callback returns. Code placed after
					// this block must not rely on updateModel having already run.
					display.asyncExec(new Runnable() {

						public void run() {
							// update model
							updateModel();
							// refresh catalog tree
							if (IServicesManager.INSTANCE.getServerExplorerNavigationService() != null) {
								//Get the active current schema
								String routineSchema = (DeployStatesWorkspace.this.routine.getSchema() != null) ? DeployStatesWorkspace.this.routine
										.getSchema().getName()
										: getCurrentSchema();
								Schema schema = DeployStatesWorkspace.this.mf.createSchema(
										DeployStatesWorkspace.this.conInfoTarget, routineSchema);
								// A schema that is not a catalog object means the shared database
								// has not loaded it yet. The database is refreshed and the schema
								// is looked up again so the explorer refresh gets a catalog
								// schema.
								if ((schema != null) && (!(schema instanceof ICatalogObject))
										&& (DeployStatesWorkspace.this.info.getSharedDatabase() instanceof ICatalogObject)) {
									ICatalogObject db = (ICatalogObject) DeployStatesWorkspace.this.info
											.getSharedDatabase();
									db.refresh();
									schema = ModelUtil.findSchema((Database) db, routineSchema);
								}
								//will not do inline refresh if can't refresh
								if (schema != null)
									IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(schema);
							}
						}

					});
				} else {
					// update model
					updateModel();
					// refresh catalog tree
					if (IServicesManager.INSTANCE.getServerExplorerNavigationService() != null) {
						Object parent = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(
								routine);
						if (parent != null) {
							// refresh selected proc
							IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(parent);
						}
					}
				}

				// The ok (3) or activated (4) icon is set unless the error handling code is 11 on
				// a non-z/OS server. In that case the status is left for other code to set.
				if (getErrorHandlingCode() != 11
						|| DB2Version.getSharedInstance(conInfoTarget).isDB390()) {					
					if (bae.getActionEventCode() == 2) {
						ResultsViewAPI.getInstance().updateStatus(outItem, 3);

					} else {
						ResultsViewAPI.getInstance().updateStatus(outItem, 4);

					}
				}

			}

			// 2.3 if not completed or fail
		} else {

			// update outputView
			if ((null != eventInfo.getMessage()) && (eventInfo.getMessage().length() > 0)) {
				displayMessage(eventInfo.getMessage());
			}
			// Only code 4 marks an error for events that come from neither get source nor build.
			if (eventInfo.getActionEventCode() == 4) {
				setErrorOccurred(true);
				// Changing state icon to error
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		}
	}

	/** {@inheritDoc} */
	public void actionStatusChanged(ActionEvent ae) {
		// update outputView
		if ((null != ae.getMessage()) && (ae.getMessage().length() > 0)) {
			displayMessage(ae.getMessage());
		}

		if (ae.getActionEventCode() == 2) {
			// Changing state icon to ok
			ResultsViewAPI.getInstance().updateStatus(outItem, 3);
		} else if (ae.getActionEventCode() == 4) {
			// Code 4 from a status change also counts as a deployment error, not just as an icon
			// change.
			setErrorOccurred(true);
			// Changing state icon to error
			ResultsViewAPI.getInstance().updateStatus(outItem, 6);
		}

	}

	/**
	 * 
	 *outItem is later report to output box, information receives is save to list
	 */
	public void initializeOutputTask(Routine routine) {
		ResultsViewAPI outputView = ResultsViewAPI.getInstance();

		// The unique id and the location name both go into the output view title, so routines with
		// the same name in different projects or connections can be told apart.
		String uniqueid = OutputViewUtil.getUniqueId(routine, this.info);
		String path = getLocationOfRoutine();

		// add outItem to list
		this.outItem = new OperationCommand(4, NLS.bind(DeployPluginMessages.DEPLOY_OPERATION,
				new Object[] {path, uniqueid}), routine.getName(), this.info.getConnectionProfile().getName(),this.info.getDatabaseName());

		// save outItem to item list
		outItemList.add(this.outItem);

		// build Item is added to Output View.
		if (groupOperationCommand == null) {
			// The entry becomes top level when there is no group command, and a child of the group
			// otherwise.
			outputView.createNewInstance(this.outItem, null);
		} else {
			outputView.createSubInstance(groupOperationCommand, this.outItem, null);
		}
		// Changing state icon to running
		outputView.appendStatusMessage(this.outItem, OperationCommand.getStatusString(2));

		// save routine to variable
		this.routine = routine;
	}

	private String getLocationOfRoutine() {
		// A hidden project falls back to the connection name, the same as having no project at
		// all.
		if (null != project && !project.isHidden()) {
			return project.getName();
		} else {
			return this.info.getName();
		}
	}

	/**
	 * create new build options by setting values
	 */
	public BuildOptions createBuildOptions() {
		BuildOptions bOptions = new BuildOptions();

		bOptions.setCommitOnSuccess(true);
		bOptions.setWorkDirectory(this.workingDir);
		bOptions.setJdkHome(this.jdkLocation);
		bOptions.setJdkVersion(this.jdkVersion);
		bOptions.setJreVersion(this.jreVersion);
		bOptions.setSQLJTranslatorClass(this.sqljTranslatorClassname);
		bOptions.setSQLJTranslatorPath(this.sqljTranslatorPath);
		// Builds run on the caller's thread, so completion events come back before build()
		// returns.
		bOptions.setDoInSeparateThread(false);
		bOptions.setCurrentSchema(getCurrentSchema());
		bOptions.setCurrentPath(getCurrentPath());
		// The work directory is kept only when the user asked to keep files after a build failure.
		bOptions.setRemoveWorkDirectoryFlag((keepFilesAfterBuildFailure ? false : true));
		bOptions.setMyTargetLoadLib(this.targetLoadLibrary);
		// Binary build is requested only when "always build" is off.
		bOptions.setMyBinaryBuild((isAlwaysBuild() ? false : true));
		bOptions.setBindPQInterfaces(isBindPQInterfaces());
		bOptions.setActivate(isActivate());
		return bOptions;
	}

	/**
	 * build the routine with the current build options
	 */
	private void build() {
		if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployPlugin.getTraceManager().entering(this.getClass().getName(), "build"); //$NON-NLS-1$

		try {
			// bOptions is the field, which createBuildOptions does not assign because it builds a
			// local. The field must be set elsewhere before a get-source event triggers this call.
			services.build(bOptions);

		} catch (Exception e) {
			// Changing state icon to error
			ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			DeployPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			setErrorOccurred(true);
		}

		if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
			DeployPlugin.getTraceManager().exiting(this.getClass().getName(), "build"); //$NON-NLS-1$
	}

	/**
	 * store the current parameter signature and reset the change state of the routine
	 */
	protected void updateModel() {
		// The signature is stored as the original and the change state is reset to 0, so the
		// deployed routine is no longer seen as modified.
		String parmSig = ModelUtil.getParameterSignature(routine, false, false);

		if (routine instanceof DB2Routine) {
			((DB2Routine) routine).setOrigParmSig(parmSig);
			((DB2Routine) routine).setChangeState(0);
		}
	}
	
	/**
	 * update extended option
	 */
	protected void updateExtendedOption(){
		EList extOptList = null;
		if (routine instanceof DB2Routine) {
			extOptList = ((DB2Routine) routine).getExtendedOptions();
		}
		
		if (extOptList != null && extOptList.size() > 0) {
            // Only the first extended options entry is marked as built. A routine without extended
            // options is left unchanged.
            DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
            extOpts.setBuilt(true);
        }	
	}
	
	/**
	 * Method getServices.
	 * 
	 * @param routine
	 *            Routine
	 * @return a IRoutineServices for the given routine
	 */
	public IRoutineServices getServices(Routine routine) {
		return ServicesAPI.getServices(this.info, routine);
	}

}
