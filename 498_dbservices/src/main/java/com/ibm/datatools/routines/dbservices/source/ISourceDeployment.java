package com.ibm.datatools.routines.dbservices.source;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The interface defining the deployment function.
 * 
 */
public interface ISourceDeployment {
	
	/**
	 * Definition of various parameters used to control the execution of
	 * source deployment.
	 */
	public interface IDeploymentConfiguration {
		/**
		 * Returns the package owner.
		 * @return The package owner.
		 */
		public String getPackageOwner ()
;
		/**
		 * Returns the build owner. 
		 */
		public String getBuildOwnwer();
		
		/**
		 * Returns the current schema.
		 * @return The current schema.
		 */
		public String getCurrentSchema();
		
		/**
		 * Returns the build utility name 
		 */
		public String getBuildUtilityName();		

		/**
		 * Returns the build utility schema.
		 * @return The build utility schema.
		 */
		public String getBuildUtilitySchema();
		
		/**
		 * Returns the precompile options.
		 */
		public String getPrecompileOptions ( );
		
		/**
		 * Returns the compile options.
		 */
		public String getCompileOptions ( );
				
		/**
		 * Returns the pre-link options.
		 */
		public String getPreLinkOptions ( );
				
		/**
		 * Returns the link options.
		 */
		public String getLinkOptions ( );
				
		/**
		 * Returns the bind options.
		 */
		public String getBindOptions ( );
				
		/**
		 * Returns the run time options.
		 */
		public String getRuntimeOptions ( );
				
		/**
		 * Returns the WLM environment.
		 */
		public String getWLMEnvironment ( );
				
		/**
		 * Returns the collection ID.
		 */
		public String getCollectionID ( );
				
		/**
		 * Returns the connection information for the connection to the 
		 * server to which the source is being deployed.
		 * @return The connection information for the connection to the 
		 * server to which the source is being deployed.
		 */
		public ConnectionInfo getConnectionInfo ( );		
		
		/**
		 * Returns the deploying routine.
		 * @return The deploying routine.
		 */
		public Routine getRoutine ( );

		/**
		 * Returns the DDLText of the deploying routine.
		 * @return The text of the deploying routine.
		 */
		public String getDDLText();
	}
	
	/**
	 * Definition of the results of calling a deploy method.
	 */
	public interface IDeploymentExecution {
		/**
		 * Returns the status of the deployment.
		 * @return An IStatus object describing the status of the deployment.
		 */
		public IStatus getExecutionStatus();
		
		/**
		 * Returns the warning messages from the deployment.
		 * @return The warning messages from the deployment.
		 */
		public String getExecutionWarningMessages();
		
		/**
		 * Returns the error messages from the deployment.
		 * @return The error messages from the deployment.
		 */
		public String getExecutionErrorMessages();		

		/**
		 * Returns the deployment messages from the deployment.
		 * @return The deployment messages from the deployment.
		 */
		public String getExecutionMessages();		
	}
	
	/**
	 * Deploys the stored procedure source to the server.
	 * @param configuration The configuration settings to use during the deployment.
	 * @param monitor The monitor being used to report on the deployment.
	 * @return The result of the deployment.
	 */
	public IDeploymentExecution deploy ( IDeploymentConfiguration configuration, IProgressMonitor monitor );
}
