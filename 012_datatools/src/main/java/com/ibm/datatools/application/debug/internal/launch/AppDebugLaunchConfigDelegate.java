/*
 * Launches application debugging. It creates a Launch and a debug target right away, then
 * schedules a UI job that does the slow setup and starts the run. The job first runs
 * initializeDebugger inside a cancelable progress dialog. That method fills the job's shared
 * fields: connection info, session manager wrapper, client session manager and runner connection.
 * It returns 0 or an error code. Only when the code is 0 does runInUIThread read those fields to
 * create the thread and set JCC debug info on the runner. It then starts the sender and receiver
 * threads, and finally runs the routine or the registered application runner.
 */
package com.ibm.datatools.application.debug.internal.launch;

import com.ibm.datatools.application.debug.runner.AppRunner;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.debug.spd.internal.core.ClientSessionManager;
import com.ibm.debug.spd.internal.core.ClientSessionManagerController;
import com.ibm.debug.spd.internal.core.DB2ToolingUtils;
import com.ibm.debug.spd.internal.core.DB2iJavaHome;
import com.ibm.debug.spd.internal.core.ErrorMessage;
import com.ibm.debug.spd.internal.core.RoutineRunner;
import com.ibm.debug.spd.internal.core.RoutineService;
import com.ibm.debug.spd.internal.core.SPDDebugTarget;
import com.ibm.debug.spd.internal.core.SPDMessages;
import com.ibm.debug.spd.internal.core.SPDSourceLocator;
import com.ibm.debug.spd.internal.core.SPDStartupInfo;
import com.ibm.debug.spd.internal.core.SPDThread;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.debug.spd.internal.core.SessionManagerWrapper;
import com.ibm.debug.spd.internal.core.StoredProcedureDebugger;
import com.ibm.debug.spd.internal.dialogs.SQLExceptionDialog;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * A launch configuration launch delegate for application debugging.
 * A Launch is created here, and then initialization gets passed off
 * to a job.
 */
public class AppDebugLaunchConfigDelegate implements ILaunchConfigurationDelegate {

	/**
	 * Shared static counter that hands out connection ids, kept in the range 1 to 10000.
	 */
	private static int fNextConnectionId = 1;
	
    /**
     * Returns the next Connection Id to use when a debugger is started to
     * debug routines that were called from this app.
     * 
     * @return The next Connection Id to use 
     */
    static String getNextConnectionId() {
      // Example: when the counter is 10000, this returns "10000" and sets the counter to 10001.
      // That is over the limit, so the next call returns "1".
      int conId = fNextConnectionId;
      String connectString = String.valueOf(conId);

      fNextConnectionId = conId + 1;

      if (fNextConnectionId > 10000) {
        fNextConnectionId = 1;
      }   

        return connectString;
    }

	public ILaunch launch(ILaunchConfiguration configuration, String mode,
			IProgressMonitor monitor) throws CoreException {
		
		// The source locator is built from the PROJECT attribute, which defaults to the empty
		// string when the attribute is absent.
		SPDSourceLocator sl = new SPDSourceLocator(configuration.getAttribute("com.ibm.debug.spd.launch.attrib.PROJECT",""));
		// The launch is always created in debug mode, whatever mode is passed in.
		ILaunch launch = new Launch(configuration,ILaunchManager.DEBUG_MODE, sl);
		launch(configuration, mode, launch, monitor);
		return launch;

	}

	/**
	 * Returns as soon as the job is scheduled, so the debug session is not ready when this method
	 * returns.
	 */
	public void launch(ILaunchConfiguration configuration_v, String mode, ILaunch launch_v, IProgressMonitor monitor) throws CoreException {
		
		final ILaunchConfiguration configuration = configuration_v;
		final ILaunch launch = launch_v;
		
		String loading = SPDMessages.SPDLaunchConfigurationMainTab_loading;
				
		SPDUtils.logText("\n\n\n\n\nSPDLaunchConfigurationDelegate.launch: Routine debugger is initializing... ************************************************************************************");
		SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: CODE LEVEL: 110525");
	
		final SPDDebugTarget target;
		IPreferenceStore ips= StoredProcedureDebugger.getDefault().getPreferenceStore();
		// Copies the configuration's output row limit settings into the debugger's preference
		// store. The defaults are limit enabled and 1000 rows.
		ips.setValue("SPDPreferences.outputLimit", launch.getLaunchConfiguration().getAttribute("com.ibm.debug.spd.launch.attrib.OUTPUT_ROW_LIMIT_BOOL",true));
		ips.setValue("SPDPreferences.outputLimitValue", launch.getLaunchConfiguration().getAttribute("com.ibm.debug.spd.launch.attrib.OUTPUT_ROW_LIMIT_VALUE",1000));
		//prepare parameters for debugging i.e. setup stored procedure debugger info		
		//obtain routine for debugging stored procedure
		ClientSessionManagerController csmCtrl = ClientSessionManagerController.getInstance();
		// Falls back to the previous init routine when no current one is set.
		Routine toDebug = csmCtrl.getInitRoutine();
		if (toDebug == null)
			toDebug = csmCtrl.getPreviousInitRoutine();	

		SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: checking language...");
		ArrayList<String> langList = new ArrayList<String>();
		RoutineService.getInstance().getRoutineLanguage(langList);	

		// Target creation and registration run under the debugger's shared launch lock, so
		// concurrent launches add their targets one at a time.
		synchronized(StoredProcedureDebugger.SPDLaunchConfigurationDelegateLock) {
			
			if (monitor != null)
				monitor.beginTask(loading,10);

			// If the DBURL attribute cannot be read, info is null. The method then returns here,
			// the lock is released, and no target is added and no job is scheduled.
			SPDStartupInfo info = startupInfoFactory(configuration);

			if (info == null)
				return;

			target = new SPDDebugTarget(info);	
			// The target must know its launch before it is added, so its debug events go to this
			// launch.
			target.setLaunch(launch); // from DebugElement
			launch.addDebugTarget(target);
       
		}

		//-------------------------------------------------------- create + start job --------------------------------------------------------

		final ILaunchConfiguration config = configuration;
		final SPDDebugTarget f_target = target;
		final Routine f_toDebug = toDebug;
		
		// Passed to initializeDebugger as an empty vector.
		final Vector<String> procArgValues2 = new Vector<String>();
		SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: creating new UIJob...");
		
		//-------------------------------------------------------------------------------------------------------------------------------------------------------
		// the UI-Job: does init (conn, prelim. processes, etc.) and launches app. as routine debug session
		//-------------------------------------------------------------------------------------------------------------------------------------------------------
		
		UIJob job = new UIJob("SPDLaunch") {
			
		    // Fields of the job that initializeDebugger sets and runInUIThread later reads. They
		    // stay null or false when setup stops before reaching them.
		    ConnectionInfo conInfo = null;
		    ClientSessionManager csm = null;
		    boolean usePortMgr = false;
		    Connection runner = null;
		    SessionManagerWrapper smgrw = null;
		 	
		 	int initRC = 0;
		 	// Each job takes one connection id when it is created and uses it for both setup and
		 	// thread creation.
		 	String connectionId = AppDebugLaunchConfigDelegate.getNextConnectionId();
		    
		    public IStatus runInUIThread(IProgressMonitor monitor) {
		
				IRunnableWithProgress op = new IRunnableWithProgress() {
					
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						
						SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: launching debugger...");

						// Runs on the dialog's worker thread. The result is stored in a field so
						// the UI thread can inspect it after the dialog returns.
						initRC = initializeDebugger(config, f_toDebug, f_target, procArgValues2, connectionId, monitor);
					}
				};
				
				try	{
					//------------------------------------------------------------------------------------------------------------------
					// init all procedure/debugging stuff, set debugging options for connection; set other defaults
					//------------------------------------------------------------------------------------------------------------------
					
					ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
					// fork=true runs op outside the UI thread, and cancelable=true lets the user
					// cancel. The call returns only when op is done, so initRC and the fields are
					// set by the next line.
					d.run(true, true, op);
					
					//-------------------------------------------------------------------------------------------------------------------------------
					// now start debugging and launch the user app
					//-------------------------------------------------------------------------------------------------------------------------------
				
					if (initRC != 0) { // something during initialization went wrong...
						// On every nonzero path, initializeDebugger has already tried to terminate
						// the target, so nothing more is done here.
						SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: Can't launch debugger with initRC: " + initRC);
					}
					else { // no init problem, do as usual
						
						// Note initializeDebugger also returns 0 after an ArrayIndexOutOfBoundsException,
						// so csm or runner may be unset here.
						SPDThread thread = f_target.newProcedure(conInfo,f_toDebug, new String[2], connectionId);
						
						// set JCC debug property here
						String debugInfo = csm.getDebugInfoString(thread.getConnectionId(), usePortMgr);

						// print to log file
						SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: debugInfo: '" + debugInfo + "'");

						//
						// We need to use the setBlah methods
						// for V8 zOS but not for Java for DB2. This is one of those
						// other places that we have to know what kind of target we
						// are running against to do the right thing.
						//
						DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
						// z/OS at version 8 or lower takes three separate debug values through a
						// dedicated setter. All other servers take the single debug info string.
						if (db2Version.isDB390() && db2Version.isAtMost(8))	{
							String[] zOSDebugInfo = csm.getDebugInfoForzOSV8( thread.getConnectionId());

							// getDebugInfoForzOSV8 returns an array, and the first three entries
							// go to the setter.
							DB2ToolingUtils.setJCCforV8zOS(runner,zOSDebugInfo[0],zOSDebugInfo[1],zOSDebugInfo[2]);

						}
						else {
							try	{
								monitor.subTask(NLS.bind(SPDMessages.ProgressMonitor_SetDebugInfo, new String[] {debugInfo}));
								// Sets the debug info string on the runner connection created
								// during initializeDebugger.
								DB2ToolingUtils.setJCCClientDebugInfo(runner, debugInfo);
							}
							catch(SQLException se) {
								// When setting debug info fails, the target is marked as having no
								// runner debug info and the SQL error is shown. The thread is then
								// removed and the target terminated.
								SPDUtils.logError(se);
								try {
									f_target.setDebuggeeRunnerDebugInfoSet(false);
									SQLExceptionDialog dialog;
									
									dialog = new SQLExceptionDialog(SPDUtils.getShell(), se);
									dialog.open();

									f_target.removeThread(thread, thread.getConnectionId());
									f_target.terminate();
								} catch(org.eclipse.debug.core.DebugException de) {
									SPDUtils.logError(de);
								}
								// OK status is returned even on failure, because the error has
								// already been shown in a dialog.
								return Status.OK_STATUS;
							}
							catch(java.lang.ClassNotFoundException cnfe) {
								SPDUtils.logError(cnfe);
								try {
									f_target.setDebuggeeRunnerDebugInfoSet(false);
									f_target.removeThread(thread, thread.getConnectionId());
									f_target.terminate();
								} catch(org.eclipse.debug.core.DebugException de) {
									SPDUtils.logError(de);
								}
								// The class-not-found case shows a generic error dialog, and only
								// after the target has been torn down.
								SPDUtils.displayErrorDialog(StoredProcedureDebugger.getDefault().getShell(), 
												            SPDMessages.SPDLaunchConfigurationMainTab_errorTitle,
												            SPDMessages.SPDLaunchConfigurationMainTab_unableToSetDebugInfo);
								return Status.OK_STATUS;
							}
							// Only reached when setJCCClientDebugInfo succeeded.
							f_target.setDebuggeeRunnerDebugInfoSet(true);
						}	
						
						// start the receiver and sender threads
						if(!csm.isPSMDVersion40orHigher()) {
							// A session manager older than PSMD 4.0 uses the original receiver and
							// sender threads, and 4.0 or higher uses the V4 pair. csm's version
							// was set from the wrapper during setup.
							smgrw.startReceiverThread(csm);
							smgrw.startSenderThread(csm); 
						}
						else {
							smgrw.startReceiverThreadV4(csm);
							smgrw.startSenderThreadV4(csm); 
						}
					
						// With no registered runner, the thread runs the routine itself. Otherwise
						// the registered runner starts the user's application.
						RoutineRunner routineRunner = ClientSessionManagerController.getInstance().getRoutineRunner();
												
						if(routineRunner == null) {
							thread.runRoutine();
						}
						else {
							// run the user app here

							if(routineRunner instanceof AppRunner)
								((AppRunner)routineRunner).setThread(thread); // gives the runner a link to the SPDThread
							
							// The runner is given the debuggee runner connection that
							// initializeDebugger stored in the target.
							routineRunner.run(thread.getConnectionInfo(), thread.getSPDDebugTarget().getDebuggeeRunner());
						}
					}
				}
				catch(Exception ex) {
					// Any failure in the steps above is logged, and the job still ends with OK
					// status.
					SPDUtils.logError(ex);
					ex.printStackTrace();
					return Status.OK_STATUS;
				}
				
				return Status.OK_STATUS;
		
			} // runInUIThread -----------------------------------
		
			// Returns 0 on success; -9900 session manager not started, -9909 cancelled, -9910
			// verify error, -9911 debug manager too old for PL/SQL, or the failing ping rc. Other
			// exceptions are logged, terminate the target and return -1, except an
			// ArrayIndexOutOfBoundsException, which still returns 0.
			final int initializeDebugger(ILaunchConfiguration config,
					                                               final Routine routine,
					                                               final SPDDebugTarget spdTarget,
					                                               final Vector<String> procArgValues2,
					                                               final String connectionId,
					                                               final IProgressMonitor monitor) {
	        // Progress is reported against 100 units, and the steps below mark 60 of them before
	        // done().
	        try {
	            monitor.beginTask(NLS.bind(SPDMessages.ProgressMonitor_InitDebugSession, new String[] {}), 100);	      

	            ClientSessionManagerController csmCtrl = ClientSessionManagerController.getInstance();
	
	            // get Connection Info           
	            monitor.subTask(NLS.bind(SPDMessages.ProgressMonitor_GetConnectionInfo, new String[] {}));
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: getting conInfo...");
	            // Connection info comes from the launch configuration, and later steps depend on
	            // it: the wrapper, the version checks and the runner connection.
	            conInfo = DB2ToolingUtils.getConnectionInfo(config);         
	            monitor.worked(10);
	
	                  
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: creating temp project if not exist...");
	            // The debugger's project is created if it is absent, then opened and hidden.
	            IProject spdProject = SPDUtils.getProject();
	            if (!spdProject.exists()) spdProject.create(null);
	            spdProject.open(null);
	            spdProject.setHidden(true);
	      
	            // Start session manager                
		        SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: get SessionManagerWrapper.");
		        // The session manager wrapper is obtained for this connection from the controller.
		        smgrw = csmCtrl.getSessionManagerWrapper(conInfo); 
	
	            // local session manager exist and work, then use it.
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: starting session manager if not up...");		
	            // A nonzero rc means the session manager could not be started. If terminate()
	            // throws here, the generic catch returns -1 instead of -9900.
	            int rc = smgrw.startSessionManager(monitor);
	
	            if (rc != 0) {
	                // cannot start session manager	               				
	                SPDUtils.logText("Cannot start session manager.");
	                spdTarget.terminate();
	                
	                // The wrapper is dropped from the controller after a failed start.
	                csmCtrl.removeSessionManagerWrapper(smgrw.getId());	
	                
	                return -9900; 
	            }
	           
	            monitor.worked(10);
	            	
	            if (monitor.isCanceled()) {
	                try {	                    
	                    spdTarget.terminate();
	                    return -9909;
	                }
	                catch(org.eclipse.debug.core.DebugException de) { 
	                	return -9909;
	                }
	            }	           
	            // ping session manager
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: pinging session manager...");
	            ErrorMessage emsg = smgrw.pingSessionManager(monitor);
	
	            rc = emsg.getRc();
	            // SM_STARTED_SUCCESSFULLY is treated as success along with 0.
	            if (rc != 0 && rc != ClientSessionManager.SM_STARTED_SUCCESSFULLY) {
	                // cannot ping session manager               
	                SPDUtils.logText("Cannot ping session manager.");	
	             
	                // Each known ping rc gets its own message. -9906 includes the manager's
	                // address and port, -440 includes the SQL message, and -9907 shows nothing
	                // here.
	                if(rc == -9906) {
	                    StoredProcedureDebugger.reportError(NLS.bind(SPDMessages.PingSessionMessager6, 
	                    		new String[]{smgrw.getIP() + ":" + smgrw.getPort()}));
	                }
	                else if(rc == -9814) {
	                    StoredProcedureDebugger.reportError(NLS.bind(SPDMessages.PingSessionMessager7, 
	                    		new String[]{}));
	                }
	                else if(rc == -440) {
	                    StoredProcedureDebugger.reportError(NLS.bind(SPDMessages.PingSessionMessager5, 
	                    		new String[]{emsg.getSQLMessage()}));
	                }
	                else if (rc == -9907) {
	                	// do nothing as we have already displayed the error from pingSessionManager
	                }
	                else
	                    StoredProcedureDebugger.reportError(SPDMessages.PingSessionMessager2);
	              
	               // After a failed ping, every wrapper except the one with id "builtinId" is
	               // removed from the controller.
	               if(!"builtinId".equals(smgrw.getId()))
	            	   csmCtrl.removeSessionManagerWrapper(smgrw.getId());
	               
	               try {
	                   spdTarget.terminate();	                	    
	                   return rc; // terminate debug process
	              }
	              catch(org.eclipse.debug.core.DebugException de){  
	              	return rc;
	              }	
	            }	           
	            
	            // The client session manager is built from a working copy of the wrapper. It takes
	            // the wrapper's PSMD version, which the version checks here and in runInUIThread
	            // depend on.
	            csm = csmCtrl.createClientSessionManager(smgrw.createWorkingCopy());
	            csm.setPSMDVersion(smgrw.getPsmdVersion());
	            
	            // Check version of debug manager for PL/SQL
	    		if(!csm.isPSMDVersion31orHigher()) {
	    			// have inadequate version of debug manager
	    			if (routine instanceof DB2Procedure) {
	    				// Only PL/SQL procedures and functions need PSMD 3.1 or higher. Routines
	    				// in other dialects continue with an older manager.
	    				if (((DB2Procedure)routine).getDialect()  == SourceDialect.PLSQL_LITERAL) {
	    					StoredProcedureDebugger.reportError(SPDMessages.ErrorDialog_inCompatibleManager);
	    					try {
	    						spdTarget.terminate();
	    						return -9911;
	    					} catch (DebugException de) {
	    						return -9911;
	    					}
	    				}
	    			} else 	if (routine instanceof DB2UserDefinedFunction) {
	    				if (((DB2UserDefinedFunction)routine).getDialect()  == SourceDialect.PLSQL_LITERAL) {
	    					StoredProcedureDebugger.reportError(SPDMessages.ErrorDialog_inCompatibleManager);
	    					try {
	    						spdTarget.terminate();
	    						return -9911;
	    					} catch (DebugException de) {
	    						return -9911;
	    					}
	    				}
	    			}
	    		}	    		
	              
	            monitor.worked(20);
	            
	            if (monitor.isCanceled()) {
	            	// Unlike the other cancel checks, a DebugException here falls to the generic
	            	// catch and the method returns -1.
	            	spdTarget.terminate();
	                return -9909; // terminate debug process
	            }
	           
	            // Always false on this path, and passed later to getDebugInfoString.
	            usePortMgr = false;
	                       
				DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
				// For DB400 servers, the Java home is updated for this connection.
				if (db2Version.isDB400()) {
					DB2iJavaHome javaHome = new DB2iJavaHome(conInfo);
					javaHome.updateJavaHome();
				}
	            
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: ClientSessionManager is created.");
	            
	            csm.setConnectionInfo(conInfo);
	            // Registers csm with the target under this job's connection id.
	            spdTarget.setClientSessionManager(csm, connectionId);

	            // initialize client session manager
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: initializing client manager...");
	            monitor.subTask(NLS.bind(SPDMessages.ProgressMonitor_InitClient, new String[] {}));
	      	    
	            // Initializes the client session manager with the job's connection id and the
	            // routine being debugged.
	            csm.initialize(connectionId,routine);
	            
	            monitor.worked(10);
	            
	            if (monitor.isCanceled()) {
	                try {
	                	spdTarget.terminate();
	                    return -9909; // terminate debug process
	                } catch(org.eclipse.debug.core.DebugException de){
	                	return -9909;
	                }
	            }
	            // debug options are registered before the runner connection is created
	            if(!csm.isPSMDVersion40orHigher()) {
	              // Managers at PSMD 4.0 or higher skip this registration.
	              csm.registerDebugOptions();
	            } 
	        
	            monitor.subTask(NLS.bind(SPDMessages.ProgressMonitor_GetConnection, new String[] {}));
	                  
	            boolean needToClose = false;
	           
	            // this is where the debuggee runner is created
	            SPDUtils.logText("SPDLaunchConfigurationDelegate.launch: creating runner connection...");
	           
	            // A null result means no separate connection was made. The shared connection is
	            // used instead, and needToClose=false tells the target not to close it.
	            runner = DB2ToolingUtils.createConnection(conInfo);
	            
	            if(runner != null) { // usual case: runner is *not* Eclipse's shared Connection
	                needToClose = true;
	            }
	            else {     // fall back to the shared connection
	                runner = conInfo.getSharedConnection();
	                needToClose = false;
	            }
	            
	            spdTarget.setDebuggeeRunner(runner, needToClose);
	                        
	            monitor.worked(10);
	        	monitor.done();
	            
	        }
	        catch(ArrayIndexOutOfBoundsException ae) {
	        	SPDUtils.logError(ae);
	            SPDUtils.logText("Not enough input arguments in 'configuration'.");	           
	        }
	        catch (VerifyError e) {
		        // A VerifyError is reported with its message, the target is terminated if
		        // possible, and -9910 is returned.
		        StoredProcedureDebugger.reportError(e.getMessage());
		        try {
		        	spdTarget.terminate();
		        } catch (DebugException el) {
		        	/* do nothing */
		        }
		        return -9910;
	        }
	        catch(Exception ce){
	        	SPDUtils.logError(ce);
	        	ce.printStackTrace();
	        	System.out.println("110810");
	        	try {
	        		spdTarget.terminate();
	        	} catch (DebugException de) {
	        		SPDUtils.logError(de);
	        	}
	        	// Any other exception returns -1, after the target has been terminated where
	        	// possible.
	        	return -1;
	        }
	      
	        return 0;
		 } // initializeDebugger - body end --------------------------

		}; // end UIJob + body end

		// The job runs later on the UI thread, and the launch returns without waiting for it.
		job.schedule();
		return;
	 }
	  
	 // #### -------------------------------- Factory -------------------------------------------- ###
	  
	private SPDStartupInfo startupInfoFactory(ILaunchConfiguration configuration) {
		SPDStartupInfo info;
		try {
			// The URL defaults to "jdbc:db2:sample" when the DBURL attribute is absent. A
			// CoreException while reading it yields null, and the caller then aborts the launch.
			info = new SPDStartupInfo(configuration.getAttribute("com.ibm.debug.spd.launch.attrib.DBURL","jdbc:db2:sample"));
		} catch (CoreException e) {
			SPDUtils.logError(e);
			info = null;
		}	
		return info;
	}
}
