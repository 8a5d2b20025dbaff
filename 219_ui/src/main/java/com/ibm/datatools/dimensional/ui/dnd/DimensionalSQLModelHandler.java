package com.ibm.datatools.dimensional.ui.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.dnd.TransferData;

/**
 * Drop handler for logical and physical model files that routes drops to dimensional transfers.
 */
public class DimensionalSQLModelHandler extends AbstractDropSQLModelHandler {
	/**
	 * File extension for a logical data model
	 */
	private final static String LDM_EXTENSION = "ldm"; //$NON-NLS-1$
	/**
	 * File extension for a physical data model
	 */
	private final static String PDM_EXTENSION = "dbm"; //$NON-NLS-1$
	
	/**
	 * Set by validateDrop and read later by getTransfer, so validation must run before the
	 * transfer is built.
	 */
	protected int operation;
	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler
	 * .isFileExtensionSupported(java.lang.String)
	 */
	@Override
	protected boolean isFileExtensionSupported(String gettedExtension) {
		// Extensions are compared exactly, so case matters and null is simply unsupported.
		if (LDM_EXTENSION.equals(gettedExtension) || PDM_EXTENSION.equals(gettedExtension))
			return true;	

		return false;
	}
	
	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler#getTransfer(SQLObject[], java.lang.Object)
	 * @param targetParent
	 * @return
	 */
	protected ITransfer getTransfer(SQLObject[] sqlObjects, Object targetParent) throws Exception {
		return new DimensionalTransferFactory().getTransfer(sqlObjects, targetParent, operation);
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler#validateConsistency(java.lang.Object, java.lang.Object, boolean)
	 * @param sqlObjects
	 * @param targetParent
	 * @return
	 */
	protected boolean validateConsistency(Object sqlObjects, Object targetParent, boolean link) {
		return ValidateConsistency.INSTANCE.validateConsistency(sqlObjects, targetParent, link);

	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	public IStatus validateDrop(Object targetParent, int operation, TransferData transferType) {
		// The operation is recorded before delegation so the transfer built later knows copy from
		// move.
		this.operation = operation;
		return super.validateDrop(targetParent, operation, transferType);
	}

	/**
	 * Supports dropping copy transfer on the root model.
	 * 
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler#shouldEnableCopyOnRoot()
	 */
	protected boolean shouldEnableCopyOnRoot() {
		// Allows copy drops onto the model root.
		return true;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.AbstractDropSQLModelHandler#getPrefixGroupID()
	 * @return
	 */
	@Override
	protected String getPrefixGroupID() {
		return "core."; //$NON-NLS-1$
	}
}
