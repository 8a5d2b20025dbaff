package com.ibm.datatools.core.ui.dialogs;

/**
 * A dialog that is updated during the course of constraint creation.
 */
public interface IUpdateDialog
{
	/**
	 * The caller has now completed execution and the UI can be updated.
	 */
	public void updateUI();
}
