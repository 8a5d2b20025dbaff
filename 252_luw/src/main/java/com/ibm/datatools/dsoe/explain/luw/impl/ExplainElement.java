/*
 * Abstract base of the explain model's elements: each subclass fills itself from a result-set row
 * in loadData and drops its references in dispose.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Elements contained in the model
 */

public abstract class ExplainElement implements Cloneable {
	protected boolean isInFactory;

	ExplainElement() {
		isInFactory = false;
	}

	abstract boolean loadData(ResultSet rs, ExplainInfoImpl epInfo) throws SQLException;

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	abstract void dispose();

	/**
	 * Reads and writes of the flag share the element's own lock.
	 */
	protected synchronized boolean isInFactory() {
		return isInFactory;
	}

	protected synchronized void setInFactory(boolean isInFactory) {
		this.isInFactory = isInFactory;
	}

}
