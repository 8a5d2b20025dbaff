package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class representing the types.
 * 
 */
public abstract class TAMType
{
	private final String type;

	protected TAMType(String type)
	{
		this.type = type;
	}

	@Override
	public String toString()
	{
		// Returns the code text the instance was built with, not the constant's name.
		return type;
	}
}
