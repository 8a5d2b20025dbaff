/*
 * Drop handler for SQL objects in physical model files with the "dbm" extension. It plugs this
 * plug-in's transfer factory, consistency checks and "core." group prefix into the shared
 * drop-handling base class.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PhysicalSQLModelHandler extends AbstractDropSQLModelHandler {
	
	private static final String EXTENSION = "dbm"; //$NON-NLS-1$
	
	protected boolean isFileExtensionSupported(String fileExtension) {
		return EXTENSION.equals(fileExtension);
	}
	
	/**
	 * A new PhysicalTransferFactory is made on every call, and any exception it throws passes to
	 * the caller.
	 */
	protected ITransfer getTransfer(SQLObject[] sources, Object target) throws Exception {
		return (new PhysicalTransferFactory()).getTransfer(sources,target);
	}
	
	protected boolean validateConsistency(Object source, Object target, boolean isCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}
	
	protected String getPrefixGroupID() {
		return "core."; //$NON-NLS-1$
	}
	
	protected boolean shouldEnableCopyOnRoot() {
		return ValidateConsistency.INSTANCE.shouldEnableCopyOnRoot();
	}
}
