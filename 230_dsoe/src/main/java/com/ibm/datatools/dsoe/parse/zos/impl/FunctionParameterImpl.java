/*
 * Common base for the function-argument kinds: it holds an optional correlation name and requires
 * each subclass to supply its distinct columns.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public abstract class FunctionParameterImpl extends AnnotationImpl implements FunctionParameter, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	/**
	 * A null value means no " AS" suffix is written during formatting.
	 */
	protected String corr;

	public abstract FMColumns getDistinctColumns();

	public void setCorr(String corr) {
		this.corr = corr;
	}

	/**
	 * Clears the correlation name after the parent's cleanup, then returns this object to the
	 * factory.
	 */
	public void dispose() {

		super.dispose();
		corr = null;
		FormatObjectFactory.drop(this);

	}

}
