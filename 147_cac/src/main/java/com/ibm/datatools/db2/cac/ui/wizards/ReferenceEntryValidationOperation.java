/*
 * Workspace operation that runs the page's remote reference check and stores the boolean outcome
 * in the page's referenceEntryFlag for the caller to read afterwards.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class ReferenceEntryValidationOperation extends WorkspaceModifyOperation {
	final ImportReferenceSelectionPage page;

	/**
	 * Constructor.
	 */
	ReferenceEntryValidationOperation(final ImportReferenceSelectionPage refPage) {
		super();
		this.page = refPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.
	 * core.runtime.IProgressMonitor)
	 */
	protected void execute(final IProgressMonitor monitor) {
		try {
			// The result goes straight into the page's field instead of a return value, so callers
			// must read the flag only after the operation has finished.
			this.page.referenceEntryFlag = this.page.isRemoteReferenceEntryValid(monitor);
		} catch (Exception ex) {
																																					DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR,
																																							IStatus.OK,
																																							ex.getMessage(), ex);

			// After any exception, which is logged above, the flag is forced to false, so a failed
			// check counts as an invalid entry.
			this.page.referenceEntryFlag = false;
		} finally {
			// Placed in finally so the monitor is closed on success and on failure alike.
			monitor.done();
		}
	}
}
