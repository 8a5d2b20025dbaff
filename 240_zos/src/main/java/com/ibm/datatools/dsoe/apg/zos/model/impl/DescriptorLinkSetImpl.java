package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkSet;

import java.util.ArrayList;

/**
 * The most of its comments comes from com.ibm.datatools.dsoe.apg.zos.model.api
 * .DescriptorLinkSet .
 * 
 * 
 */

public class DescriptorLinkSetImpl implements DescriptorLinkSet
{

	private String linkName;

	private ArrayList listOfLinks;

	/**
	 * Constructs a descriptor link set object with given name and capcity.
	 * 
	 * @param linkName
	 *            The name of a link object.
	 * @param capcity
	 *            The initial capacity of this set; must not be negative.
	 */
	public DescriptorLinkSetImpl(String linkName, int capcity)
	{
		this.linkName = linkName;
		if (capcity < 0)
		{
			throw new IllegalArgumentException(
					"Illegal number of links : " + capcity);
		}
		// A capacity of zero is allowed; it only sizes the list and does not cap how many links
		// can be added.
		listOfLinks = new ArrayList(capcity);
	}

	/**
	 * Adds a descriptor to the set.
	 * 
	 * @param descriptor
	 *            A link object.
	 */
	public void addLink(DescriptorLinkInfo descriptor)
	{
		// Duplicates and null are both accepted; a null entry would fail in setDescriptorToLink
		// when getDescriptorId is called on it.
		listOfLinks.add(descriptor);
	}

	/**
	 * Gets the number of descriptors in the set.
	 * 
	 * @return The number of descriptors in the set.
	 */
	public int getNumOfLinks()
	{
		return listOfLinks.size();
	}

	/**
	 * Gets the descriptor link info objects in the set.
	 * 
	 * @return The array of descriptor link info objects in the set.
	 */
	public DescriptorLinkInfo[] getLinks()
	{
		// Copies into a new array each call, so changing the returned array does not change the
		// set.
		Object[] o = listOfLinks.toArray();
		DescriptorLinkInfo[] llinks = new DescriptorLinkInfo[o.length];
		for (int i = 0; i < o.length; i++)
		{
			llinks[i] = (DescriptorLinkInfo) o[i];
		}

		return llinks;
	}

	/**
	 * Gets the name string of a descriptor link set object.
	 * 
	 * @return The name string of a descriptor link set object.
	 */
	public String getName()
	{
		return linkName;
	}

	/**
	 * Assigns a descriptor reference to each descriptor link info object in
	 * the set.
	 * 
	 * @param documentImpl
	 *            The document which contains all descriptors.
	 */
	protected void setDescriptorToLink(APGDocument documentImpl)
	{

		// Every link is overwritten with whatever the document returns for its id, including null
		// when no descriptor matches.
		for (int i = 0; i < listOfLinks.size(); i++)
		{
			Object o = listOfLinks.get(i);
			DescriptorLinkInfo dl = (DescriptorLinkInfo) o;
			dl.setDescriptor(documentImpl.getDescriptorById(dl.getDescriptorId()));
		}

	}

}
