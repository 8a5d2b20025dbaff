/*
 * Sort-column page that takes part in dialog status checks: it registers with the shared validator
 * manager and is valid only while its sort table has at least one row.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;

import org.eclipse.swt.widgets.Composite;

public class StatusSortPageUtil extends SortPageUtil implements IStatusValidator {
	private IStatusChanger statusChanger;
	private StatusValidatorManager statusManager;

	public StatusSortPageUtil(Composite parent, IStatusChanger statusChanger, StatusValidatorManager statusManager) {
		super(parent);
		this.statusChanger = statusChanger;
		this.statusManager = statusManager;
		statusManager.add(this);
	}

	public void checkStatus() {
		statusChanger.setStatusMsg(validate(), OSCUIMessages.QIA_DIALOG_ADD_INDEX_COLUMN_NULL);
		// The OK button depends on every validator registered with the manager, not only on this
		// page.
		statusChanger.setBtnOkStatus(statusManager.validate());
	}

	public boolean validate() {

		if (sortTable.getItems().length > 0) {
			return true;
		}
		// An empty table also sets the missing-column message, so validate has this side effect
		// even when the manager calls it.
		statusChanger.setStatusMsg(false, OSCUIMessages.QIA_DIALOG_ADD_INDEX_COLUMN_NULL);
		return false;

	}
}
