package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 * This class represents the data type that there is a fix set of value, for example, table type
 * can only be view or table.
 * 
 */
public abstract class FormatDataType
{
	/**
	 * Fixed at construction; toString returns it unchanged.
	 */
	private final String type;

	/**
	 * Protected so only subclasses define the allowed values.
	 */
	protected FormatDataType(String typeString)
	{
		this.type = typeString;
	}

	@Override
	public String toString()
	{
		return type;
	}
}
