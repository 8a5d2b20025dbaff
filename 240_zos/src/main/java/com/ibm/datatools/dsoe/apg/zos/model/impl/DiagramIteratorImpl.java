package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator;

import java.util.Iterator;

/**
 * The most of its comments comes from
 * com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator .
 * 
 * 
 * @see com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator
 */
public class DiagramIteratorImpl implements DiagramIterator
{
	private Iterator diagrams = null;

	public DiagramIteratorImpl(Iterator diagrams)
	{
		this.diagrams = diagrams;
	}

	/**
	 * Get the next Diagram in this DiagramIterator
	 */
	public Diagram next()
	{
		if (diagrams == null)
			return null;
		// Throws NoSuchElementException when exhausted; call hasNext first.
		Object obj = diagrams.next();

		// A null element comes back as null, so null does not mean the end of iteration.
		if (obj != null)
		{
			Diagram l = (Diagram) obj;
			return l;
		}

		return null;
	}

	/**
	 * hasNext() returns true if the iteration has more elements. (In other
	 * words, returns true if next() would return an element rather than
	 * throwing an exception.)
	 * 
	 * @return boolean
	 */
	public boolean hasNext()
	{
		if (diagrams == null)
			return false;

		return diagrams.hasNext();
	}

}
