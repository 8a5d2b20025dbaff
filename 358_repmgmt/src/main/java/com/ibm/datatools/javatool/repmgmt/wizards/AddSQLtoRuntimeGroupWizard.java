package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.ui.util.Utils;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

/**
 * Wizard for adding SQL to a Runtime Group
 */

public class AddSQLtoRuntimeGroupWizard extends Wizard{
	
	protected RuntimeGroupVersionNode runtimeGroupVersionNode;
	protected AddSQLtoRuntimeGroupPage addSQLPage;
	protected AddSQLtoRuntimeGroupConnectionPage conPage;
	

	/**
	 * Constructor.
	 */
	public AddSQLtoRuntimeGroupWizard(RuntimeGroupVersionNode selectedRuntimeGroupVersion) {
		this.runtimeGroupVersionNode = selectedRuntimeGroupVersion;		
		this.setDefaultPageImageDescriptor(RepMgmtPlugin.getImageDescriptor("icons/addSQLtoRuntimeGroup_wz.gif")); //$NON-NLS-1$
		this.setWindowTitle(ResourceLoader.AddSQLtoRuntimeGroupWizard_AddSQLTitle);
	}
	/**
	 * Add pages for the wizard. Pages for selecting the SQL file
	 * and the connection to use.
	 */
	public void addPages() 
	{		
		addSQLPage = new AddSQLtoRuntimeGroupPage("sqlFile"); //$NON-NLS-1$
		addPage(addSQLPage);
		conPage = new AddSQLtoRuntimeGroupConnectionPage("connection"); //$NON-NLS-1$
		addPage(conPage);
	}
	/**
	 * Performs the processing when clicking on the Finish button
	 */
	@Override
	public boolean performFinish() 
	{
		boolean rtnCode = true;
		
		// If no connection can be reestablished, nothing is run and the wizard still closes.
		ConnectionInfo conInfo = Utils.reestablishConnection(conPage.getSelectedConnectionProfile(), true, true);
		if (conInfo != null) {
			
			AddSQLtoRuntimeGroupOperation op = new AddSQLtoRuntimeGroupOperation(
					runtimeGroupVersionNode,
					addSQLPage.useExistingWorkingCopy(), 
					addSQLPage.getSqlFilePath(), 
					addSQLPage.getStmtTerminator(),
					conInfo, 
					conPage.getConnectionSettings());
	
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(
					Display.getCurrent().getActiveShell());
			try {
				// Runs on the UI thread and can be cancelled; failures are logged and reported,
				// and the wizard stays open.
				dialog.run(false, true, op);
			}
			catch (Exception e) {
				RepMgmtPlugin.writeLog(e);
				Throwable cause = (e.getCause() != null) ? e.getCause() : e;
				MessageDialog.openError(getShell(), getWindowTitle(), cause.getLocalizedMessage());
				rtnCode = false;
			}
		}

		return rtnCode;
	}
	
	

	/**
	 * @return the runtimeGroupVersionNode
	 */
	public RuntimeGroupVersionNode getRuntimeGroupVersionNode() {
		return runtimeGroupVersionNode;
	}
	
	

}
