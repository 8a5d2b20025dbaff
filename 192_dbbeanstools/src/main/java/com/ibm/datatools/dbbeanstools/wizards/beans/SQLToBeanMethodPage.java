/*
 * Adapts the embedded SQL method wizard page for bean generation; the full constructor stores the
 * project and the connection's shared database, then publishes both along with the connection info
 * to the SQLWizardPagesAssist singleton, so any code reading that shared instance sees this
 * context.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedMethodPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SQLToBeanMethodPage extends SQLWizardEmbeddedMethodPage {

	public static final String copyright = "(c) Copyright Example Software Co. 2002."; //$NON-NLS-1$
	public SQLToBeanMethodPage(String pageName) {
		super(pageName);
	}
	
	public SQLToBeanMethodPage(String aName, boolean needStatementType, boolean needConnectionPage, IProject aProject, ConnectionInfo conInfo) {
		super(aName, needStatementType, needConnectionPage);
		myProject = aProject;
		// conInfo must be non-null; the database is read first because the calls below pass it on.
		myDatabase = conInfo.getSharedDatabase();
		SQLWizardPagesAssist.getInstance().setConnectionInfo(conInfo);
		SQLWizardPagesAssist.getInstance().setProject(myProject);
		SQLWizardPagesAssist.getInstance().setDatabase(myDatabase);
		SQLWizardPagesAssist.getInstance().setItemProvider(myDatabase);
	}
	
	/**
	 * Returns a constant false whatever the page's state.
	 */
	public boolean isManuelEdit() {
		return false;
	}
}
