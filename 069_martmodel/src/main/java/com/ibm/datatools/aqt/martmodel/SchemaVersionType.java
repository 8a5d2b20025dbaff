/*
 * Enumerates schema versions; the only constant is _02, with value 0, name "_02" and literal
 * "0.2". Static lookups by literal, name and integer find that constant or return null, and
 * toString yields the literal.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SchemaVersionType implements Enumerator
{

	_02(0, "_02", "0.2");

	public static final int _02_VALUE = 0;

	private static final SchemaVersionType[] VALUES_ARRAY = new SchemaVersionType[] {_02,};

	public static final List<SchemaVersionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches through toString, so get("0.2") gives _02 while get("_02") gives null.
	 */
	public static SchemaVersionType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			SchemaVersionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name, so getByName("_02") gives _02 while the literal "0.2" gives null.
	 */
	public static SchemaVersionType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			SchemaVersionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return(null);
	}

	/**
	 * Only 0 maps to _02; any other integer returns null.
	 */
	public static SchemaVersionType get(int value)
	{
		switch (value)
		{
			case _02_VALUE: return _02;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	/**
	* Only this class can construct instances.
	*/
	private SchemaVersionType(int value, String name, String literal)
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
		return this.value;
	}

	public String getName()
	{
		return name;
	}

 
	public String getLiteral()
	{
		return literal;
	}


	public String toString()
	{
		return literal;
	}
}
