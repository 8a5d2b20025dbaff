/*
 * Shows a warning dialog for an OSCMessage at most once per instance; after the first call, even
 * one whose message text could not be read, later warnings are ignored and isInvoked returns true.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wcc.util.ICallBackListner;

public class MonitorCallBackListner implements ICallBackListner {
	/**
	 * Set once and never reset, so a new instance is needed to show another warning.
	 */
	private boolean isInvoked = false;

	public void showWarning(OSCMessage message) {
		if (this.isInvoked)
			return;
		try {
			OSCMessageDialog.showWarningDialog(OSCUIMessages.WARNING_DIALOG_TITLE, message
					.getString());
		} catch (ResourceReaderException e) {
			// message text could not be read; only traced
			if (GUIUtil.isLogEnabled() & GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly("MonitorCallBackListner", "showWarning", "get message");
		}
		this.isInvoked = true;
	}

	public boolean isInvoked() {
		return isInvoked;
	}

}
