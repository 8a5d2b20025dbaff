package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class CopybookParseOperation extends WorkspaceModifyOperation {
	final ModifyTableCopybookPage page;

	/**
	 * Creates a new instance of an COBOL Copybook Parse Operation
	 * for the given page.
	 */
	CopybookParseOperation(ModifyTableCopybookPage page) {
		super();
		this.page = page;
	}

	/**
	 *  This method implements the parse operation
	 */
	protected void execute(IProgressMonitor monitor) {
		try {
			// If parsing throws, copybookValid keeps its earlier value and the error is only
			// logged. monitor.done() is called whether parsing succeeds or fails.
			page.copybookValid = page.parseCOBOLCopybook(monitor);
		} catch (Exception e) {
			DB2CACUIPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
		} finally {
			monitor.done();
		}
	}
}
