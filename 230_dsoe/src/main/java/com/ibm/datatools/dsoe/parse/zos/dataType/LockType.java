/*
 * Holds three lock modes as shared constants whose text is the mode name, and getType maps that
 * name back to its constant.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 *         LockType should be one of EXCLUSIVE, UPDATE, SHARE
 * 
 */
public class LockType extends FormatDataType
{
	public static final LockType EXCLUSIVE = new LockType("EXCLUSIVE");

	public static final LockType SHARE = new LockType("SHARE");

	public static final LockType UPDATE = new LockType("UPDATE");

	/**
	 * Exact, case-sensitive match. Any other text gives null, and a null argument throws
	 * NullPointerException.
	 */
	public static LockType getType(String typeString)
	{
		if (typeString.equals("EXCLUSIVE"))
		{
			return EXCLUSIVE;
		}
		else if (typeString.equals("UPDATE"))
		{
			return UPDATE;
		}
		else if (typeString.equals("SHARE"))
		{
			return SHARE;
		}
		else
		{
			return null;
		}
	}

	private LockType(String type)
	{
		super(type);
	}
}
