/*
 * Runs the wizard's model element creation as a workspace modify operation and stores its outcome
 * in the wizard's finished flag, logging any exception at error level.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class CreateModelElementsOperation extends WorkspaceModifyOperation {
	final CicsAndNativeVsamWizard wizard;

	CreateModelElementsOperation(CicsAndNativeVsamWizard theWizard) {
		super();
		wizard = theWizard;
	}

	protected void execute(IProgressMonitor pm) {

		try {
			// When createModelElements throws, this assignment is skipped, so finished keeps its
			// earlier value.
			wizard.finished = wizard.createModelElements(pm);
		} catch (Exception e) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		} finally {
			pm.done();
		}

	}
}
