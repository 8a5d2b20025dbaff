/*
 * Fixed set of problem severities, each with a type key and a display name. The constructor is
 * private, so the three constants are the only instances.
 */
package com.ibm.datatools.dsoe.vph.core.model;

/**
 * This class represents the types of problems: Suggestion, Warning, Error.
 * 
 *
 */
public class ProblemType
{
	private String type = "";

	private String name = "";

	private ProblemType(String type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public String getType()
	{
		return type;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String toString()
	{
		return name;
	}

	/**
	 * Lookup on the type key is case-sensitive: toType("Warning") returns WARNING, while
	 * "warning", null or an unknown string returns null.
	 */
	public static ProblemType toType(String type)
	{

		for (int i = 0; i < ALL_TYPES.length; i++)
		{
			if (ALL_TYPES[i].getType().equals(type))
				return ALL_TYPES[i];
		}
		return null;
	}
	
	public static final ProblemType SUGGESTION = new ProblemType("Suggestion", "Suggestion");

	public static final ProblemType WARNING = new ProblemType("Warning", "Warning");

	public static final ProblemType ERROR = new ProblemType("Error", "Error");
	

	public static final ProblemType[] ALL_TYPES = new ProblemType[] { SUGGESTION, WARNING, ERROR };

}
