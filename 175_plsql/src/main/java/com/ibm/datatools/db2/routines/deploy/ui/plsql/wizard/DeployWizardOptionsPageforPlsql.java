package com.ibm.datatools.db2.routines.deploy.ui.plsql.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardOptionsPage;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Deploy options page for PL/SQL objects. It leaves out the binary deploy
 * option and supplies the singular object name used in page messages.
 */
public class DeployWizardOptionsPageforPlsql 
		extends DeployWizardOptionsPage {

	/**
	 * Kept so the page can supply this name through the getter below; may be null if the caller
	 * passes null.
	 */
	protected String singularObjectNameForStringSubstitution;

	public DeployWizardOptionsPageforPlsql(String pageName, 
								String projectName, 
								Collection selectedRoutines, 
								ConnectionInfo conn,
								String filterProduct, 
								String filterVersion, 
								boolean showErrorHandling, 
								boolean fromProjectExplorer, 
								String singularObjectNameForStringSubstitution) 
	{
		// Parent page is built first, so the name field is still unset while the parent
		// constructor runs.
		super(pageName, projectName, selectedRoutines, conn, filterProduct, filterVersion, showErrorHandling, fromProjectExplorer);
		this.singularObjectNameForStringSubstitution = singularObjectNameForStringSubstitution; 
	}


	/*
	 * Do not allow binary file option for PL/SQL routines.
	 */
	protected void createBinaryDeployGroup(DB2Version deployDbVersion) {
		// do nothing
	}


	/** Returns the singular object name used for message substitution. */
	protected String getSingularObjectNameForStringSubstitution() {
		return singularObjectNameForStringSubstitution;
	}

}
