/*
 * Script operation that connects a given connection profile directly, without a job, recording the
 * returned status severity as the execution status and any status message as execution output. The
 * profile is supplied at construction, where its name also forms the operation's name.
 */
package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 *
 *         ConnectConnectionProfileJobOperation is an operation that connects a connection profile
 *         to enable operation execution
 *
 */
public class ConnectConnectionProfileJobOperation extends
		ExpertAssistantScriptOperation {
	  
	 private IConnectionProfile connectionProfile = null;

     static public String copyright() {
			return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
					"5724-L29" + //$NON-NLS-1$
					" " + (char) 169 + //$NON-NLS-1$
					" Copyright IBM Corp. 2011. All Rights Reserved. " + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	 }
	 /**
	  * Initializes the name of the operation.
	  * @param connectionProfile
	  */
	
	 public ConnectConnectionProfileJobOperation(IConnectionProfile connectionProfile){
		 // The profile's name is read here, so a null profile fails at construction.
		 super(NLS.bind(IAManager.CONNECT_CONNECTION_PROFILE, connectionProfile
						.getName()));
		 this.connectionProfile = connectionProfile;
		
	 }
			
	 @Override
	 protected void executeOperation(AdminCommand adminCommand) {
		IStatus status = connectionProfile.connectWithoutJob();
		// The severity, such as IStatus.OK or IStatus.ERROR, becomes the operation's execution
		// status.
		executionStatus = status.getSeverity();
		String message = status.getMessage();
		// A status may carry no message, in which case nothing is appended.
		if (message != null) {
			executionOutput.append(message);
		}
	
	 }


}
