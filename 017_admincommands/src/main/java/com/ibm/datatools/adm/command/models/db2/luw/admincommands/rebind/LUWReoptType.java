package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Reopt type of <b>REBIND</b> command.
 */
public enum LUWReoptType implements Enumerator {

	/* Literals */
	NOT_SPECIFIED(0, "NOT_SPECIFIED", "NOT_SPECIFIED"), NONE(1, "NONE",
			"NONE"), ONCE(2, "ONCE", "ONCE"), ALWAYS(3, "ALWAYS", "ALWAYS");

	
	/* Enum values */
	public static final int NOT_SPECIFIED_VALUE = 0;

	/**
	 * Each constant must equal the value passed to the matching literal's constructor, because
	 * get(int) maps through these constants.
	 */
	public static final int NONE_VALUE = 1;

	public static final int ONCE_VALUE = 2;

	public static final int ALWAYS_VALUE = 3;

	
	/* Enum representation of values */
	private static final LUWReoptType[] VALUES_ARRAY =
		new LUWReoptType[] {
				NOT_SPECIFIED,
				NONE,
				ONCE,
				ALWAYS
			};

	
	/* Standard list lookup */
	public static final List<LUWReoptType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


	/**
	 * @param literal literal representation of enum element to be retrieved
	 * 
	 * @return the enum value whose proper representation equals to given <code>literal</code> value
	 */
	public static LUWReoptType get(String literal) {
		// Matches on toString(), which is the literal, not the name. Name and literal are
		// identical here, so get("ONCE") and getByName("ONCE") both return ONCE.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReoptType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null input gives null, never an exception. The factory turns this null into
		// IllegalArgumentException.
		return null;
	}

	/**
	 * @param name name of enum element to be retrieved
	 * 
	 * @return the enum value whose name equals to given <code>name</code> value
	 */
	public static LUWReoptType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReoptType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * @return the enum value represented by <code>value</code> integer value
	 */
	public static LUWReoptType get(int value) {
		// Values outside 0 to 3, for example 4 or -1, fall through and return null.
		switch (value) {
			case NOT_SPECIFIED_VALUE: return NOT_SPECIFIED;
			case NONE_VALUE: return NONE;
			case ONCE_VALUE: return ONCE;
			case ALWAYS_VALUE: return ALWAYS;
		}
		return null;
	}

	
	/** Value of literal */
	private final int value;

	/** Name of literal */
	private final String name;

	/** Literal representation of literal value */
	private final String literal;

	
	/**
	 * @param value value of literal
	 * @param name name of literal
	 * @param literal literal representation of literal value
	 */
	private LUWReoptType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	
	/**
	 * @see org.eclipse.emf.common.util.Enumerator#getValue()
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * @see org.eclipse.emf.common.util.Enumerator#getName()
	 */
	public String getName() {
	  return name;
	}

	/**
	 * @see org.eclipse.emf.common.util.Enumerator#getLiteral()
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returns the literal rather than the name. get(String) and the factory's string
		// conversion depend on this.
		return literal;
	}

}
