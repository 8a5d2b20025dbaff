package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): a property with one value, its display alignment ("left", "right"),
 * its place among the node's properties and the group it is shown under; the web explorer turns it
 * into a localized WProperty (util.Utility.convert).
 */
public class AtomicProperty extends AbstractProperty
{
	private String value;

	private String alignment;

	private int index;

	private String group;

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getAlignment()
	{
		return alignment;
	}

	public void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public String getGroup()
	{
		return group;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}
}
