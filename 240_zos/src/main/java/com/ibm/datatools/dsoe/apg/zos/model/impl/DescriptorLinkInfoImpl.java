package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;

/**
 * The most of its comments comes from com.ibm.datatools.dsoe.apg.zos.model.api
 * .DescriptorLinkInfo .
 * 
 * 
 */

public class DescriptorLinkInfoImpl implements DescriptorLinkInfo
{

	/**
	 * The link is resolved by this id; the descriptor field is filled in later from it.
	 */
	private String descriptorId;

	private DescriptorImpl descriptor;

	private String linkType;

	/**
	 * Constructs a descriptor link info object with given parameters. The
	 * descriptor attribute is left null until a descriptor is assigned.
	 * 
	 * @param descriptorId
	 *            The id of the descriptor associated with the link info
	 *            object.
	 * @param linkType
	 *            The type of the link.
	 */
	public DescriptorLinkInfoImpl(String descriptorId, String linkType)
	{
		this.descriptorId = descriptorId;
		this.linkType = linkType;
		descriptor = null;
	}

	/**
	 * Returns the descriptor id of a link.
	 * 
	 * @return the descriptor id of a link.
	 */
	public String getDescriptorId()
	{
		return descriptorId;
	}

	/**
	 * Sets a descriptor link type.
	 * 
	 * @param linkType
	 *            Specifies the descriptor link type.
	 */
	public void setDescriptorLinkType(String linkType)
	{
		this.linkType = linkType;
	}

	/**
	 * Returns the type of a descriptor link.
	 * 
	 * @return the type of a descriptor link.
	 */
	public String getDescriptorLinkType()
	{
		return linkType;
	}

	/**
	 * Returns the descriptor object <code>DescriptorImpl</code> which is
	 * associated with this descriptor link object.
	 * 
	 * @return the descriptor object <code>DescriptorImpl</code> which is
	 *         associated with this descriptor link object. If no descriptor
	 *         is associated, then return null.
	 */
	public DescriptorImpl getDescriptor()
	{
		return descriptor;
	}

	/**
	 * Overload for callers that already hold a DescriptorImpl, so no cast is needed; null clears
	 * the link.
	 */
	public void setDescriptor(DescriptorImpl desc)
	{
		descriptor = desc;
	}

	/**
	 * This method should be called only after all descriptors are
	 * successfully created.
	 * 
	 * @see com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo#setDescriptor(com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor)
	 */
	public void setDescriptor(Descriptor desc)
	{
		// The cast needs a DescriptorImpl or null; any other Descriptor implementation throws
		// ClassCastException.
		this.descriptor = (DescriptorImpl) desc;
	}

}
