/*
 * Runs the import page's subschema check as a workspace modify operation and stores its boolean
 * result in referenceEntryFlag, the same field the remote reference check writes.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class SubschemaEntryValidationOperation extends WorkspaceModifyOperation {
	final ImportReferenceSelectionPage page;
	
	SubschemaEntryValidationOperation(ImportReferenceSelectionPage page){
		this.page = page;
	}

	protected void execute(IProgressMonitor monitor){
		try {
			page.referenceEntryFlag = page.isSubschemaEntryValid(monitor);
		} 
		catch (Exception e){
			// A thrown exception is logged at error level and then treated as an invalid subschema
			// entry.
			DB2CACUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			page.referenceEntryFlag = false;
		}
		finally {
			// Marks the monitor done whether the check returned or threw.
			monitor.done();
		}
	}

}
