/*
 * Drop handler for SQL objects from files with the ndm extension. Transfers come from
 * NDMTransferFactory, consistency checks go to the shared ValidateConsistency, and the group ID
 * prefix is core with a trailing dot.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class NDMSQLModelHandler extends AbstractDropSQLModelHandler {
	private static final String NDM_EXTENSION = "ndm";
    @Override
	protected boolean isFileExtensionSupported(String fileExtension) {
		// Exact, case-sensitive match: "ndm" is accepted, but "NDM" or a null extension is not.
		return NDM_EXTENSION.equals(fileExtension);
	}
	@Override
	protected ITransfer getTransfer(SQLObject[] sqlObjects, Object target) throws Exception {
		return new NDMTransferFactory().getTransfer(sqlObjects, target);
	}
	@Override
	protected boolean validateConsistency(Object object, Object target, boolean isCut) {
		ValidateConsistency.INSTANCE.validateConsistency( object,  target, isCut);
		return ValidateConsistency.INSTANCE.validateConsistency( object,  target, isCut);
	}
	@Override
	protected String getPrefixGroupID() {
		// Supplied to the inherited handler, keeping the trailing dot.
		return "core.";
	}
	/**
	 * Answers true, letting the inherited logic allow copy on a root object.
	 */
	protected boolean shouldEnableCopyOnRoot() {
		return true;
	}

}
