package com.ibm.datatools.filter.ui;

import com.ibm.datatools.filter.ui.i18n.IAManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The warning shown when a filter dialog that opened by itself is cancelled: Continue (go back to
 * the filter) or Dismiss (leave the objects unfiltered).
 */
public class FilterMessageDialog extends MessageDialog {

	public FilterMessageDialog(Shell parentShell, String title, String message) {
		super(parentShell, title, null, message, WARNING,
				new String[] { IAManager.FILTER_WARNING_DIALOG_CONTINUE_LABLE, IAManager.FILTER_WARNING_DIALOG_DISMISS_LABLE }, 0);
	}

	/** Whether the user chose Continue. */
	public static boolean openConfirm(Shell parent, String title, String message) {
		return new FilterMessageDialog(parent, title, message).open() == 0;
	}
}
