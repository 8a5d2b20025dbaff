package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMConstraintCommon;

/**
 * This class represents an constraint on a table
 * 
 *
 */
public class TAMConstraintImpl extends TAMConstraintCommon {


	static final String className = TAMConstraintImpl.class.getName();

	private boolean alreadyDisposed = false;

	private boolean isEnforced;

	/**
	 * The superclass dispose runs on every call, and only the local flag is guarded.
	 */
	public void dispose() {
		super.dispose();
		
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tam.common.TAMConstraint#print(java.lang.String)
	 */
	public String print(String indent) {
		// This always returns null, so callers must not rely on printed text.
		return null;
	}

	/**
	 * @return the isEnforced
	 */
	public boolean isEnforced() {
		return isEnforced;
	}

	/**
	 * @param isEnforced the isEnforced to set
	 */
	void setEnforced(boolean isEnforced) {
		this.isEnforced = isEnforced;
	}

}
