/*
 * A sort page that registers itself with a shared StatusValidatorManager when it is built and
 * reports through an IStatusChanger. validate passes a status flag of true when the sort table has
 * rows and false when it is empty, with the same message either way. checkStatus sets the OK
 * button from the manager's validate result.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;

import org.eclipse.swt.widgets.Composite;

public class BaseSortPage extends SortPageUtil implements IStatusValidator
{
	protected IStatusChanger statusChanger = null;

	private StatusValidatorManager statusManager;

	public BaseSortPage(Composite parent, IStatusChanger statusChanger,
			StatusValidatorManager statusManager)
	{
		super(parent);
		this.statusChanger = statusChanger;
		this.statusManager = statusManager;
		this.statusManager.add(this);
	}

	public void checkStatus()
	{
		statusChanger.setBtnOkStatus(statusManager.validate());
	}

	public boolean validate()
	{
		if (sortTable.getItems().length > 0)
		{
			statusChanger.setStatusMsg(true,
					OSCUIMessages.QIA_DIALOG_ADD_INDEX_COLUMN_NULL);
			return true;
		}

		statusChanger.setStatusMsg(false,
				OSCUIMessages.QIA_DIALOG_ADD_INDEX_COLUMN_NULL);
		return false;
	}

	public boolean containIncludeColumn()
	{
		return false;
	}
}
