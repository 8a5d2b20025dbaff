/*
 * Mutable holder for an SQL breakdown result, pairing a list of line values with an error message;
 * both start null and are set and read through plain accessors.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.BreakDownLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.SQLBreakDownResult;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.List;

public class SQLBreakDownResultImpl implements SQLBreakDownResult {

	/**
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through the getter.
	 */
	private List<BreakDownLineValue> breakDownLineValueList = null;
	/**
	 * Null until set; nothing here links it to the line list, so both may be set together.
	 */
	private OSCMessage errorMessage = null;

	public List<BreakDownLineValue> getBreakDownLineValueList() {
		return breakDownLineValueList;
	}

	public void setBreakDownLineValueList(List<BreakDownLineValue> breakDownLineValueList) {
		this.breakDownLineValueList = breakDownLineValueList;
	}

	public OSCMessage getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(OSCMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

}
