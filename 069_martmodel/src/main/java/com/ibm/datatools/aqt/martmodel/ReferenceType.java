package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Join kind used by a reference.
 */
public enum ReferenceType  implements Enumerator
{

	LEFTOUTER(0, "LEFTOUTER", "LEFTOUTER"),

	INNER(1, "INNER", "INNER");

	public static final int LEFTOUTER_VALUE = 0;

	public static final int INNER_VALUE = 1;

	private static final ReferenceType[] VALUES_ARRAY = new ReferenceType[] { LEFTOUTER, INNER, };

	public static final List<ReferenceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


	/**
	 * Literals equal the names here, so get and getByName accept the same strings.
	 */
	public static ReferenceType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ReferenceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	public static ReferenceType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			ReferenceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return(null);
	}

	/**
	 * Only 0 and 1 map to a value; anything else returns null.
	 */
	public static ReferenceType get(int value)
	{
		switch (value)
		{
			case LEFTOUTER_VALUE: return LEFTOUTER;
			case INNER_VALUE: return INNER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	* Only this class can construct instances.
	*/
	private ReferenceType(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	* Returns the integer value of the enumerator.
	*/
	public int getValue()
	{
		return value;
	}

	/**
	* Returns the name of the enumerator.
	*/

	public String getName()
	{
		return name;
	}

	/**
	* Returns the literal value of the enumerator.
	*/

	public String getLiteral()
	{
		return literal;
	}

	/**
	* Returns the literal value of the enumerator, which is its literal
	*/
	public String toString()
	{
		return literal;
	}
}
