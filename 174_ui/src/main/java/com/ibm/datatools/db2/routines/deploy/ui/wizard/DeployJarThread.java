package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.DeployJarStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;

import java.util.ArrayList;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;

/**
 * A separate thread of execution is created to ensure that the actual deploy
 * process of jars utilizes a separate thread.
 */
public class DeployJarThread extends Thread {
	
	
	/**
	 * Deploy Jar States for access to deploy process.
	 */
	protected DeployJarStates deployStates;
	
	/**
	 * The Jars to deploy to the server.
	 */
	protected ArrayList jarList;
	
	/**
	 * Whether the jars are deployed to the same server or not.
	 */
	protected boolean deployToSameServer;
	
	protected boolean fromProjectExplorer;
	
	protected boolean saveInProject;
	
	protected IProject project;
	
	
	/**
	 * Public constructor of the class called to ready this thread for
	 * execution.  (From within the existing thread).
	 * 
	 * @param deployStates DeployStates
	 * @param jarList ArrayList
	 */
	public DeployJarThread (IProject project,
						DeployJarStates deployStates,
						ArrayList jarList,
						boolean saveInProject,
						boolean deployToSameServer,
						boolean fromProjectExplorer) {
		// The list is kept by reference, so changes the caller makes before run reads it are seen
		// by the deploy.
		this.deployStates = deployStates;
		this.jarList = jarList;
		this.deployToSameServer = deployToSameServer;
		this.fromProjectExplorer = fromProjectExplorer;
		this.saveInProject = saveInProject;
		this.project = project;
	}
	
	
	/**
	 * Called by thread.run to execute this thread.
	 * 
	 * @see java.lang.Thread#run()
	 */
	public void run()
	{
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),
				"run");

		try {
			// An empty list skips deployment; jarList itself must not be null. Exceptions are
			// logged and not rethrown, so the thread always ends normally.
			if (!jarList.isEmpty())
				deployStates.deployJarList(project, jarList, true);
		} catch (Exception e) {
			// Log the error.
			DeployUIPlugin.getDefault().writeLog(4,
					0, e.getMessage(), e);
			
		}
		
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),
				"run");
	}
}
