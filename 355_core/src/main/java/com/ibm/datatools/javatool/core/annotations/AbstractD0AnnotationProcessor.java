/*
 * Runs an annotation-processing pass only in the build phase, and only for projects with the data
 * nature, wrapping the subclass's processAnnotations with database connection setup and teardown.
 * It reads the project's connection profile, and if the profile is connected it takes the shared
 * connection and applies the project's current schema and path, saving the prior settings. After
 * processAnnotations returns, the saved settings are restored. The env field must be set before
 * process is called, because process reads it first.
 */
package com.ibm.datatools.javatool.core.annotations;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.Messager;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.apt.core.env.EclipseAnnotationProcessorEnvironment;
import org.eclipse.jdt.apt.core.env.Phase;

public abstract class AbstractD0AnnotationProcessor implements AnnotationProcessor
{
	protected AnnotationProcessorEnvironment env = null;
	/**
	 * Assigned only when the profile is connected and never cleared afterwards, so a later
	 * unconnected run keeps the previous connection.
	 */
	protected Connection conn = null;    
	protected Messager messager = null;
	protected IConnectionProfile conProfile = null;
	protected ConnectionInfo conInfo = null;
	protected ConnectionSettings existingConSettings = null, newConSettings = null;

	public void process()
	{
		messager = env.getMessager();
    
		// The cast assumes an Eclipse environment; any other environment throws ClassCastException
		// here.
		EclipseAnnotationProcessorEnvironment bEnv = (EclipseAnnotationProcessorEnvironment)env;
	
		if(bEnv.getPhase() != Phase.BUILD)
		    return;
	
		IProject project = bEnv.getJavaProject().getProject();
		if(ProjectHelper.projectHasDataNature(project)==false)
			return;
		
		conProfile = ProjectHelper.getConnectionProfile(project, true);
		conInfo = CoreUtils.getConnectionInfo(conProfile);
		// Cleared on each run so the restore after processing never reuses settings saved by an
		// earlier run.
		existingConSettings = null;
		newConSettings = null;
    
		if(ConnectionProfileUtility.isConnected(conProfile))
		{ 
			conn = conInfo.getSharedConnection();
			
			//apply the project's schema and path to the connection, keeping the previous settings
			newConSettings = new ConnectionSettings();
			newConSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
			newConSettings.setPath(ProjectHelper.getCurrentPath(project));			
			try{
				// If the update fails, the exception is only logged, existingConSettings stays
				// null, and processing still continues.
				existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo);
			}
			catch(Exception e)
			{
               DataCorePlugin.writeLog(e);
			}
		}

		// Called whether or not a connection was obtained.
		processAnnotations();

		try 
		{
			CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);    	
        } 
		catch (SQLException e) 
		{
        	//settings could not be restored; logged
        	DataCorePlugin.writeLog(e);
		}  
	}
  
	protected abstract void processAnnotations();
}
