/*
 * Converts run settings stored on DB2 stored procedures and user-defined functions in a project
 * into saved launch configurations, working in a background job. migrateProject builds a
 * RunMigrateProject, whose run schedules a job that walks the procedure folder first. Unless that
 * pass is cancelled, the job then walks the function folder, reporting one progress unit per child
 * node. For each routine, migrate reads every routine extension, and each one that yields settings
 * becomes a launch configuration built and saved by createTestCaseConfiguration and counted in
 * migrateCount. The same object listens to the job, and when the job ends with a zero count it
 * shows an information dialog on the UI thread.
 */
package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.RetrieveDB2RoutineRunSettings;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class MigrateRoutineRunSettingsUtility {
	
	/**
	 * Terminator appended after each before-run and after-run statement, and also stored as the
	 * terminator attribute of both scripts.
	 */
	private static final String DEFAULT_STMT_TERMINATOR = ";";
	
	/**
	 * Returns as soon as the job is scheduled; migration and any dialog happen later, so callers
	 * cannot rely on the configurations existing when this returns.
	 */
	public static void migrateProject(IProject project) throws Exception{
    	RunMigrateProject migration = new RunMigrateProject();
    	migration.run(project);

    }
	
	
	/**
	 * migrateCount is never reset, so calling run twice on one instance carries the first count
	 * into the second done check.
	 */
	public static class RunMigrateProject implements IJobChangeListener {

		/**
		 * Number of configurations started by createTestCaseConfiguration; it is incremented on
		 * the job's thread and read in done, where zero triggers the no-settings dialog.
		 */
		private int migrateCount = 0;
		public void run(final IProject project) {

			Job job = new Job(RoutinesMessages.RunSettingsMigrationJob) {

				protected IStatus run(IProgressMonitor monitor) {

					IVirtual spFolder = ProjectHelper.getFolder(
			        		project, SPFolder.class);
			        IVirtual udfFolder = ProjectHelper.getFolder(
			        		project, UDFFolder.class);
					
			        // Total work is the child count of both folders, e.g. 3 procedure nodes and 2
			        // function nodes give 5, matching the one unit each loop reports per child,
			        // including children that are not routine nodes.
			        int totalWork = 0;

			        if(spFolder != null) {
			            totalWork = totalWork + spFolder.getChildren().size();
			        }
			        if(udfFolder != null) {
			            totalWork = totalWork + udfFolder.getChildren().size();
			        }
			        monitor.beginTask(RoutinesMessages.MigrateRunSettings, totalWork);
			        int workDone = 0;
			        IStatus status = migrateProcedures(project, spFolder, monitor, workDone);

			        // A cancel during the procedure pass returns CANCEL_STATUS, which skips the
			        // function pass and becomes the job result.
			        if(status.isOK()) {
			            status = migrateUDFs(project, udfFolder, monitor, workDone);
			        }

					monitor.done();

					return status;
				}

			};

			// The listener is added before schedule so done cannot fire before it is registered.
			job.addJobChangeListener(this);

			job.schedule();

		}
		final IStatus migrateProcedures(IProject project, IVirtual spFolder,
	            IProgressMonitor monitor, int workDone) {

	        // A project without a procedure folder contributes no work and counts as success.
	        if(spFolder == null) {
	            return Status.OK_STATUS;
	        }

	        List elements = spFolder.getChildren();
	        for(Object element : elements) {

	            // Cancellation is checked once per child, so the node in progress finishes before
	            // the job stops.
	            if(monitor.isCanceled()) {
	                return Status.CANCEL_STATUS;
	            }

	            if(element instanceof SPNode) {
	                SPNode node = (SPNode) element;
	                Routine routine = node.getProcedure();
					try {
						// Only CoreException is caught here, so a procedure that is not a
						// DB2Procedure ends the job with the ClassCastException; a CoreException
						// is printed and the loop goes on to the next node.
						migrate(project, routine, ((DB2Procedure) routine).getRoutineExtensions());
					} catch (CoreException e) {
						e.printStackTrace();
					}
	            }

	            workDone++;
	            // worked() takes an increment, so one unit is reported per node.
	            monitor.worked(1);
	        }

	        return Status.OK_STATUS;
	    }
		final IStatus migrateUDFs(IProject project, IVirtual udfFolder,
	            IProgressMonitor monitor, int workDone) {

	        if(udfFolder == null) {
	            return Status.OK_STATUS;
	        }

	        List elements = udfFolder.getChildren();
	        for(Object element : elements) {
	            if(monitor.isCanceled()) {
	                return Status.CANCEL_STATUS;
	            }

	            if(element instanceof UDFNode) {

	                UDFNode node = (UDFNode) element;

	                Routine routine = node.getUDF();

	                try {
						// Unlike the procedure pass, any Exception is caught here, so a failed
						// cast or migration of one function is printed and the loop continues.
						migrate(project, routine, ((DB2Function)routine).getRoutineExtensions());
					} catch (Exception e) {
						e.printStackTrace();
					}
	            }

	            workDone++;
	            monitor.worked(1);
	        }

	        return Status.OK_STATUS;
	    }
		
		/**
		 * Each extension gets one getSettings call with a fresh collection ID buffer but with the
		 * same beforeRun and afterRun lists, which are created once before the loop and not
		 * cleared between extensions; only extensions for which getSettings returns true produce a
		 * configuration.
		 */
		private void migrate(IProject project, Routine routine, List routineExtensions) throws CoreException{
			List<String> beforeRun = new ArrayList<String>();
			List<String> afterRun = new ArrayList<String>();
			for (Object o: routineExtensions) {
				StringBuffer collectionId = new StringBuffer();
				if (RetrieveDB2RoutineRunSettings.getSettings(o, beforeRun, afterRun, collectionId)){
					boolean isAutoCommit = RetrieveDB2RoutineRunSettings.isAutoCommit(o);
					createTestCaseConfiguration(project, routine, beforeRun, afterRun, collectionId.toString(), isAutoCommit);
				}
			}
		}
		
		/**
		 * Builds one launch configuration of the routines launch type in the project, named from
		 * the routine name and made unique by the launch manager against existing names;
		 * migrateCount is raised before the save, so a configuration whose save throws is still
		 * counted.
		 */
		private void createTestCaseConfiguration(IProject project, Routine routine, List<String> beforeRun, 
				List<String> afterRun, String collectionId, boolean isAutoCommit) throws CoreException {
			
				migrateCount++;

				ILaunchConfigurationType configType = DebugPlugin
						.getDefault()
						.getLaunchManager()
						.getLaunchConfigurationType("com.ibm.datatools.routines.ui.launchConfigurationType");	

				String launchName = DebugPlugin.getDefault().getLaunchManager()
						.generateLaunchConfigurationName(routine.getName());
				try {
					ILaunchConfigurationWorkingCopy wc = configType.newInstance(
							project, launchName);

					wc.setAttribute("ServiceOptions.Project",
							project.getName());
					// Connection
					IConnectionProfile conProfile = ProjectHelper
							.getConnectionProfile(project);

					// The connection profile attribute is left unset when the project has no
					// profile.
					if (conProfile != null) {
						wc.setAttribute("RunRoutineConfiguration.ConnectionProfile",
								conProfile.getName());
					}

					wc.setAttribute("RunRoutineConfiguration.DefaultSchema",
							ProjectHelper.getCurrentSchema(project));

					wc.setAttribute("RunRoutineConfiguration.EnableComparison",
							false);

					// Writes the routine identity attributes; the routine type set there is
					// overwritten further down.
					initializeFromSelection(wc, routine);


					Hashtable<Parameter, ParameterValue> parameters = new Hashtable<Parameter, ParameterValue>();
					Properties properties = new Properties();
					RunUtility.getRoutineParameters(routine, parameters);
					for (Parameter parameter : parameters.keySet()) {
						ParameterValue value = parameters.get(parameter);
						if (value != null) {
							wc.setAttribute("RoutineParameter."
									+ parameter.getName(), value.getInString());
						}
					}

					// The commit option mirrors the auto-commit flag read from the extension.
					wc.setAttribute("RunOptions.CommitChanges",
							isAutoCommit);

					// This second RoutineType write decides the stored value; it tests
					// DB2Procedure rather than Procedure, and only procedures get the collection
					// ID.
					if (routine instanceof DB2Procedure) {
						wc.setAttribute("RunRoutineConfiguration.RoutineType",
								"RunRoutineConfiguration.StoredProcedure");

						wc.setAttribute("RunOptions.CollectionId", collectionId);
					} else {
						wc.setAttribute("RunRoutineConfiguration.RoutineType",
								"RunRoutineConfiguration.UserDefinedFunction");
					}

					wc.setAttribute("RunRoutineConfiguration.BeforeRunStmtTerminator", DEFAULT_STMT_TERMINATOR);
					wc.setAttribute("RunRoutineConfiguration.AfterRunStmtTerminator", DEFAULT_STMT_TERMINATOR);
					// Statements are joined with the terminator after each, e.g. ["SET A", "",
					// "SET B"] gives "SET A;SET B;".
					wc.setAttribute("RunRoutineConfiguration.BeforeRunScript", createScript(beforeRun, DEFAULT_STMT_TERMINATOR));
					wc.setAttribute("RunRoutineConfiguration.AfterRunScript", createScript(afterRun, DEFAULT_STMT_TERMINATOR));

					// Nothing is persisted until doSave; an exception from it propagates to the
					// caller's catch.
					wc.doSave();

				} catch (CoreException e) {
					throw e;
				}
			}
		
		/**
		 * Writes the routine's schema, name, mangled name, signature, type and version, skipping
		 * schema, signature and version when their source is null.
		 */
		private void initializeFromSelection(ILaunchConfigurationWorkingCopy wc, Routine routine) {

			Schema routineSchema = routine.getSchema();

			if (routineSchema != null) {
				wc.setAttribute("RunRoutineConfiguration.RoutineSchema",
						routine.getSchema().getName());
			}

			wc.setAttribute("RunRoutineConfiguration.RoutineName",
					routine.getName());

			wc.setAttribute("RunRoutineConfiguration.RoutineMangledName", Utility
					.getMangledName(routine));

			// The profile comes from the routine's own project, which for an Oracle package
			// element is the project of its package, not necessarily the project being migrated.
			IConnectionProfile conProfile = ProjectHelper
					.getConnectionProfile(getProject(routine));

			if (conProfile != null) {
				wc.setAttribute("RunRoutineConfiguration.RoutineSignature",
						OutputViewUtil.getUniqueIdWithVersion(routine,
								conProfile));
			}

			if (routine instanceof Procedure) {
				wc.setAttribute("RunRoutineConfiguration.RoutineType",
						"RunRoutineConfiguration.StoredProcedure");
			} else {
				wc.setAttribute("RunRoutineConfiguration.RoutineType",
						"RunRoutineConfiguration.UserDefinedFunction");
			}

			String version = OutputViewUtil.getVersion(routine);
			if (version != null) {
				wc.setAttribute("RunRoutineConfiguration.RoutineVersion", version);
			}
		}
		
		/**
		 * Package elements are resolved through their owning package before the project lookup.
		 */
		private IProject getProject(SQLObject anSQLObj) {
			if (anSQLObj instanceof OraclePackageElement) {
				anSQLObj = ((OraclePackageElement) anSQLObj).getPackage();
			}
			return ProjectHelper.getProject(anSQLObj);
		}
		
		/**
		 * Returns null for a null list and an empty string when every entry is null or empty;
		 * empty statements are dropped rather than emitted as a bare terminator.
		 */
		private String createScript(List<String> sqls, String terminator) {
			if(sqls != null) {
				StringBuffer buffer = new StringBuffer();
				for(String sql : sqls) {
					if (sql != null && sql.length() > 0) {
						buffer.append(sql);
						buffer.append(terminator);
					}
				}
				return buffer.toString();
			}
			return null;
		}

		public void aboutToRun(IJobChangeEvent arg0) {

		}

		public void awake(IJobChangeEvent arg0) {

		}

		/**
		 * Runs when the job ends for any reason, including cancellation, so a job cancelled before
		 * any migration also shows the message; the dialog is posted to the UI thread with
		 * asyncExec rather than opened directly.
		 */
		public void done(IJobChangeEvent arg0) {
			// Tell the user when no run settings were found to migrate
			if (this.migrateCount == 0){
				Display d = Display.getDefault();
				Runnable r = new Runnable() {
					public void run() {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(), RoutinesMessages.MigrateRunSettings,
								RoutinesMessages.NoRunSettingsMigrated);
					}
				};
				
				d.asyncExec(r);				
			}
		}

		public void running(IJobChangeEvent arg0) {

		}

		public void scheduled(IJobChangeEvent arg0) {

		}

		public void sleeping(IJobChangeEvent arg0) {

		}
	}
}
