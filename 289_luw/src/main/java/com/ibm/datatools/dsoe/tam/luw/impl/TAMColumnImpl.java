package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.impl.TAMColumnCommon;

/**
 * This class represents an column in a table for LUW
 * 
 *
 */
public class TAMColumnImpl extends TAMColumnCommon {

	static final String className = TAMColumnImpl.class.getName();

	private boolean alreadyDisposed = false;

	private String securityLabelName = null;

	public boolean equals(TAMColumn c) {
		return super.equals(c);
	}

	/**
	 * The superclass dispose is called before the guard, so repeated calls still reach it.
	 */
	public void dispose() {
		super.dispose();
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;
	}

	/**
	 * This always returns null, so callers printing an LUW column must handle a null result.
	 */
	public String print(String indent) {
		return null;
	}

	/**
	 * @return the securityLabelName
	 */
	public String getSecurityLabelName() {
		return securityLabelName;
	}

	/**
	 * @param securityLabelName the securityLabelName to set
	 */
	void setSecurityLabelName(String securityLabelName) {
		this.securityLabelName = securityLabelName;
	}
}
