/*
 * Quick-deploys the stored routines in a selection to the server profile they were dropped on; the
 * constructor only stores the selection and target. On run it checks that the profile is valid,
 * validates its connection properties, creates its connection profile app and takes the shared
 * connection from it. Routines are gathered from both routine node kinds, expanded by DeployHelper
 * to include related routines, deployed through a routines provider and committed. Deploy and
 * commit errors are logged, connection setup errors are reported to the SQL Results view, and an
 * invalid profile opens a dialog.
 */
package com.ibm.datatools.deployment.provider.routines.ui.dnd;

import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderUtil;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.deploy.DeployHelper;
import com.ibm.datatools.deployment.provider.routines.deploy.RoutinesDeployProvider;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class RoutineQuickDeployRunnable implements Runnable {
	
	/**
	 * Expected to be an IStructuredSelection; otherwise run does nothing and returns.
	 */
	protected Object data; 
	/**
	 * Cast to IServerProfile in run without a check, so this must be a profile.
	 */
	protected Object target;
	
	public RoutineQuickDeployRunnable(Object data, Object target) {
		this.data = data;
		this.target = target;
	}
	
		
	public void run(){
	   	if (data instanceof IStructuredSelection) {
			        	
            IServerProfile profile = (IServerProfile) target;
            // When the profile is invalid, only a dialog naming it is shown and no connection is
            // opened.
            if (profile.isValid()) {
            	try {
            			// The connection profile app is created before the shared connection is
            			// read, because that connection is reached through the app.
            			DeploymentManagerUIUtil.validateConnectionProfileProperties(profile);
            			DeployProviderUtil.createConnectionProfileApp((IServerProfile)profile);
	                    
	                    // Committed below only when quickdeploy completes without an exception.
	                    Connection con = profile.getConnectionProfileApp().getConnectionInfo().getSharedConnection();
	                    
	            	      
                    	RoutinesDeployProvider dp = new RoutinesDeployProvider();
                    	                    	
                    	List<Routine> routines = new ArrayList<Routine>(); 
                    	// Elements that are neither routine nor PL/SQL routine nodes are skipped;
                    	// a selection of one routine node, one PL/SQL routine node and one folder
                    	// yields two routines.
                    	for (Object o: ((IStructuredSelection) data).toArray()){
                    		if (o instanceof IRoutineNode){
                    			IRoutineNode r = (IRoutineNode) o;
                    			// Routines from this node kind are cast to DB2Routine before being
                    			// added, while PL/SQL routines are added as they are.
                    			routines.add( (DB2Routine) r.getRoutine()); 
                    		}else if (o instanceof IPLSQLRoutineNode){
                    			IPLSQLRoutineNode plsqlNode = (IPLSQLRoutineNode) o;
                    			routines.add( plsqlNode.getRoutine()); 
                    		}
                    	}
	                    	                    	
                    	// An empty list means no deploy, no commit and no feedback to the user.
                    	if (routines.size() > 0){
                    		// Starts empty and goes to collectRoutines and then to quickdeploy
                    		// with the collected routines.
                    		List<IProject> correspondingProjects = new ArrayList<IProject>(routines.size()); 
                    		// collect all the interrelated routines for the selected routines
                    		List<Routine> collectedRoutines = DeployHelper.collectRoutines(routines,profile, correspondingProjects);	                    	
	                    	
		                    // A failure in quickdeploy skips the commit; SQL and other exceptions
		                    // log the same message with the profile name and end run.
		                    try {
								dp.quickdeploy(profile,collectedRoutines,correspondingProjects);
								con.commit();
							} catch (SQLException e) {
								 RoutinesProviderPlugin.getDefault().writeLog(
										Status.ERROR,
										0, 
										NLS.bind(ProviderMessages.QuickDeployDropStoredProcedureHandler_ERROR_MIGRATING_PROFILE, profile.getName()),
										e);	
								 return;
							} catch (Exception e) {
								 RoutinesProviderPlugin.getDefault().writeLog(
										Status.ERROR,
										0, 
										NLS.bind(ProviderMessages.QuickDeployDropStoredProcedureHandler_ERROR_MIGRATING_PROFILE, profile.getName()),
										e);	
								 return;
							}
                    	}
                   
	            	
                } catch (SQLException e) {
                	// SQL errors raised during setup, outside the inner deploy block, are shown in
                	// the SQL Results view instead of the log.
                	DeploymentManagerUIUtil.reportSQLExceptionToSQLResultsView(e, (IServerProfile) profile);
                } catch (ConnectionProfileException exp) {
                	// Connection profile errors from the setup steps are likewise reported to the
                	// SQL Results view.
                	DeploymentManagerUIUtil.reportConnectionExceptionToSQLResultsView(exp, (IServerProfile) profile);
				}
            	
            }else{
            	ServerProfileManagerUIUtil.openInvalidServerProfileDialog(profile.getName());
                return;
            }
	   	}	   			
		return;	
	}
	
	
}
