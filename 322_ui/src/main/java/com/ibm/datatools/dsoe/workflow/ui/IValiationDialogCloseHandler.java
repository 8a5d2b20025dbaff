package com.ibm.datatools.dsoe.workflow.ui;

/**
 * A validation dialog of the workflow that closes without asking the user first (its plain close asks
 * whether to keep what the validation deployed).
 */
public interface IValiationDialogCloseHandler {

	public boolean forceClose();
}
