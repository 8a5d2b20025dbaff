package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Label;
import com.ibm.datatools.dsoe.apg.zos.model.api.LabelIterator;

import java.util.Iterator;

/**
 * The most of its comments comes from
 * com.ibm.datatools.dsoe.apg.zos.model.api.LabelIterator .
 * 
 * 
 */

public class LabelIteratorImpl implements LabelIterator
{
	private Iterator labels = null;

	/**
	 * Constructor LabelIteratorImpl
	 */
	public LabelIteratorImpl(Iterator labels)
	{
		this.labels = labels;
	}

	/**
	 * Get the next Label in this LabelIterator
	 */
	public Label next()
	{
		if (labels == null)
			return null;
		// Throws NoSuchElementException when exhausted; a null element is returned as null.
		Object obj = labels.next();

		if (obj != null)
		{
			Label l = (Label) obj;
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
		// A null source iterator is treated as empty.
		if (labels == null)
			return false;

		return labels.hasNext();
	}

}
