/*
 * Iterator over problem lists that casts each element to IProblem.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;

import java.util.List;

public class ProblemIteratorImpl extends BaseElementIterator implements
		IProblemIterator
{

	public ProblemIteratorImpl(List lst)
	{
		super(lst);
	}

	/**
	 * Returns null at the end of the list. It throws ClassCastException if an element is not an
	 * IProblem.
	 */
	public IProblem next()
	{
		return (IProblem) this.nextElement();
	}

}
