package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): a property of a plan node or of the explain options, by its message
 * key name; AtomicProperty holds one value.
 */
public abstract class AbstractProperty
{
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
