/*
 * Defines the four join kinds as fixed EMF enumerator instances, each holding an int code, a name
 * and a literal, and offers lookups from a string or an int back to the shared instance. The
 * instances are built once, listed in ENUMERATOR_VALUES in code order, and exposed read-only
 * through VALUES; the private constructor keeps other instances from being made.
 */
package com.ibm.datatools.metadata.mapping.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * JoinType Enumeration 
 */
public final class JoinType  extends AbstractEnumerator {

	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
    public static final int INNER = 0;
	public static final int LEFT_OUTER = 1;
	public static final int RIGHT_OUTER = 2;
	public static final int FULL_OUTER = 3;

	public static final JoinType INNER_LITERAL = new JoinType(INNER, "INNER", "INNER");
	public static final JoinType LEFT_OUTER_LITERAL = new JoinType(LEFT_OUTER, "LEFT_OUTER", "LEFT_OUTER");
	public static final JoinType RIGHT_OUTER_LITERAL = new JoinType(RIGHT_OUTER, "RIGHT_OUTER", "RIGHT_OUTER");
	public static final JoinType FULL_OUTER_LITERAL = new JoinType(FULL_OUTER, "FULL_OUTER", "FULL_OUTER");

	private static final JoinType[] ENUMERATOR_VALUES = 
	{
	    INNER_LITERAL,
		LEFT_OUTER_LITERAL,
		RIGHT_OUTER_LITERAL,
		FULL_OUTER_LITERAL,
	};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(ENUMERATOR_VALUES));

	/**
	 * Matches against toString, which for an EMF enumerator is the literal; each literal equals
	 * its name here, so this finds the same instance as getByName. An unmatched or null name
	 * yields null.
	 */
	public static JoinType get(String name) {
		for (int i = 0; i < ENUMERATOR_VALUES.length; i++) {
			JoinType result = ENUMERATOR_VALUES[i];
			if (result.toString().equals(name))	{
				return result;
			}
		}
		return null;
	}

	public static JoinType getByName(String name) {
		for (int i = 0; i < ENUMERATOR_VALUES.length; i++) {
			JoinType result = ENUMERATOR_VALUES[i];
			if (result.getName().equals(name))	{
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 3 map to their constants; any other value, such as -1 or 4, returns null.
	 */
	public static JoinType get(int value) {
		switch (value) {
		  case 0 : return INNER_LITERAL;
		  case 1 : return LEFT_OUTER_LITERAL;
		  case 2 : return RIGHT_OUTER_LITERAL;
		  case 3 : return FULL_OUTER_LITERAL;
		}
		return null;
	}

	private JoinType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
