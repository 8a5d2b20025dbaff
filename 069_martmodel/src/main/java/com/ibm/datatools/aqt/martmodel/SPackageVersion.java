/*
 * Enumerates software package format versions; the only constant is _10, with value 0, name "_10"
 * and literal "1.0". The lookups by literal, name and integer scan or switch over that single
 * constant and return null when nothing matches.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SPackageVersion  implements Enumerator	{

	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	private static final SPackageVersion[] VALUES_ARRAY = new SPackageVersion[] {_10,};

	public static final List<SPackageVersion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal through toString, so get("1.0") finds _10 and get("_10") or null
	 * yields null.
	 */
	public static SPackageVersion get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			SPackageVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the name, so "_10" finds the constant and the literal "1.0" does not.
	 */
	public static SPackageVersion getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			SPackageVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return(null);
	}

	/**
	 * Only 0 maps to _10; any other integer returns null.
	 */
	public static SPackageVersion get(int value)
	{
		switch (value)
		{
	    	   case _10_VALUE: return _10;
		}
		       return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SPackageVersion(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	public int getValue()
	{
		return value;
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
