package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.ArrayList;

/**
 * The OSCWarning class contains an array of warnings.
 */
public class OSCWarning {
	/**
	 * Holds OSCMessage objects. getAllWarnings returns this same list, so changes made by callers
	 * affect this object.
	 */
	ArrayList warningArray;

	/**
	 * Constructor
	 */
	OSCWarning() {
		warningArray = new ArrayList();
	}

	ArrayList getAllWarnings() {
		return warningArray;
	}

	/**
	 * Adds one warning message to the warningArray. The warning message is an instance of
	 * OSCMessage.
	 * 
	 * @see com.ibm.datatools.dsoe.common.resource.OSCMessage
	 */
	void addWarning(OSCMessage warning) {
		this.warningArray.add(warning);
	}

	/**
	 * Adds one warning message to the warningArray. The warning message is an instance of
	 * OSCMessage.
	 * 
	 * @see com.ibm.datatools.dsoe.common.resource.OSCMessage
	 */
	void addWarning(String warning_msg, String[] warning_token) {
		OSCMessage warning = new OSCMessage(warning_msg, warning_token);
		this.warningArray.add(warning);
	}

	/**
	 * Cleans existing results in the warningArray.
	 */
	void clean() {
		// Removing the list's own elements from itself leaves it empty, the same effect as
		// clear().
		warningArray.removeAll(warningArray);
	}
}
