package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 * Distinct types is a column type that user can define, based on a built-in column type.
 * 
 */
public class DistinctType extends FMColumnType
{
	/**
	 * Public, unlike most sibling constructors, so any name can become a column type.
	 */
	public DistinctType(String type)
	{
		super(type);
	}

}
