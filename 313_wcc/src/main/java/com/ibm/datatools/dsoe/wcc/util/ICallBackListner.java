/*
 * Declares a listener that takes OSCMessage warnings and reports a boolean invoked flag.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public interface ICallBackListner {
	void showWarning(OSCMessage message);

	boolean isInvoked();
}
