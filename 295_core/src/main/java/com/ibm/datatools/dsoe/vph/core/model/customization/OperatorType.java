/*
 * Fixed operator kinds for join-sequence trees, with JOIN as the only instance. Each has a type
 * key and a display name.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization;

/**
 * This class represents the operator type in the join sequence tree: Join.
 * 
 *
 */
public class OperatorType
{
	private String name = "";

	private String type = "";

	private OperatorType(String type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public String getType()
	{
		return type;
	}

	public String toString()
	{
		return name;
	}

	/**
	 * Matching is on the type key, not the display name: toType("JOIN") returns JOIN, while
	 * toType("Join") returns null.
	 */
	public static OperatorType toType(String type)
	{
		for (int i = 0; i < ALL_TYPES.length; i++)
		{
			if (ALL_TYPES[i].type.equals(type))
				return ALL_TYPES[i];
		}
		return null;
	}

	public static final OperatorType JOIN = new OperatorType("JOIN", "Join");

	public static final OperatorType[] ALL_TYPES = new OperatorType[] { JOIN };

}
