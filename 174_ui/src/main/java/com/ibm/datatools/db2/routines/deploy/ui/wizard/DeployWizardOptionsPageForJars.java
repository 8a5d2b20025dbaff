/*
 * Adapts the general deploy options page to JAR deployment: the constructor hands every argument
 * to DeployWizardOptionsPage unchanged, and the single override supplies the JAR object name that
 * the inherited page substitutes into its messages.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Deploy options page for jars
 */
public class DeployWizardOptionsPageForJars extends DeployWizardOptionsPage {

  //===========================================================================
  //  Constructors
  //===========================================================================	
	public DeployWizardOptionsPageForJars(String pageName, 
			                              String projectName, 
			                              Collection selectedJNsToDeploy, 
                                          ConnectionInfo conInfo, 
                                          String filterProduct,
                                          String filterVersion,
                                          boolean showErrorHandling,
                                          boolean fromProjectExplorer) {
		// All eight arguments are forwarded in the same order with no checks or defaults, so any
		// null handling is left to the superclass constructor.
		super(pageName, projectName, selectedJNsToDeploy, conInfo, filterProduct,filterVersion,showErrorHandling,fromProjectExplorer);
	}
	
  //===========================================================================
  //  Methods
  //===========================================================================	
	/**
	 * Return the string in single format for substitution in messages
	 */
	protected String  getSingularObjectNameForStringSubstitution()
	{
		// Returning the JAR singular name is the only behaviour that differs from the inherited
		// options page.
		return DeployUIPluginMessages.DEPLOY_JAR_OBJECT_NAME_SINGULAR;
	}
}
