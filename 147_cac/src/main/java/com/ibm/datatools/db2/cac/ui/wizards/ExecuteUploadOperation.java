/*
 * Runs the wizard's upload as a workspace modify operation, storing its result in the wizard's
 * finished flag and logging any exception at error level.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class ExecuteUploadOperation extends WorkspaceModifyOperation {
	final ExportSqlWizard wizard;

	ExecuteUploadOperation(ExportSqlWizard theWizard) {
		super();
		wizard = theWizard;
		}
		protected void execute(IProgressMonitor pm) {

		try {
			// On an exception, finished is left unassigned and keeps its prior value.
			wizard.finished = wizard.executeUpload(pm);
		} catch (Exception e) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		} finally {
			pm.done();
		}

	}
}
