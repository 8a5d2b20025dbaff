package com.ibm.datatools.dsoe.explain.zos.constants;

/**
 * Define the interface/abstract super class for explain data type
 * 
 */
public abstract class ExplainDataType
{
	private final String type;

	/**
	 * toString returns this code unchanged, so a known constant prints as the code its getType
	 * accepts.
	 */
	protected ExplainDataType(String type)
	{
		this.type = type;

	}

	@Override
	public String toString()
	{
		return type;
	}
}
