package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.LabelIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Labels;

import java.util.List;

/**
 * The most of its comments comes from com.ibm.datatools.dsoe.apg.zos.model.api
 * .Labels .
 * 
 * 
 */
public class LabelsImpl implements Labels
{
	List labels = null;

	public LabelsImpl(List labels)
	{
		this.labels = labels;

	}

	/**
	 * Returns the number of Labels in this Label collection.
	 * 
	 * @return the number of Labels in this collection.
	 */
	public int size()
	{
		// A null list counts as empty for size, but iterator() then returns null.
		if (labels == null)
			return 0;

		return labels.size();
	}

	/**
	 * Returns an iterator over the elements in this collection.
	 * 
	 * @return an iterator over the elements in this collection.
	 */
	public LabelIterator iterator()
	{
		if (labels == null)
			return null;

		// Creates a new iterator each call, so the labels can be walked more than once.
		return new LabelIteratorImpl(labels.iterator());
	}
}
