/*
 * Parses the COBOL copybook through the wizard's first page inside a workspace modify operation
 * and records on the wizard whether the data definition is valid.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class ParseCopybookOperation extends WorkspaceModifyOperation {
	final CicsAndNativeVsamWizard wizard;

	ParseCopybookOperation(CicsAndNativeVsamWizard theWizard) {
		super();
		wizard = theWizard;
	}

	protected void execute(IProgressMonitor pm) {

		try {
			// If parsing throws, dataDefinitionValid keeps its previous value and the exception is
			// logged instead.
			wizard.dataDefinitionValid = wizard.firstPage.parseCOBOLCopybook(pm);
		} catch (Exception e) {
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		} finally {
			pm.done();
		}

	}
}
