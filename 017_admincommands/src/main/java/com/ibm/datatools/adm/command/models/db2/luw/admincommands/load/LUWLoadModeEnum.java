/*
 * Defines the four load modes as an EMF Enumerator, each carrying an int value, a name and a
 * literal string. There are three lookups: by literal through toString, by name through getName,
 * and by int through a switch on the *_VALUE constants. Each lookup returns null when nothing
 * matches, rather than throwing.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LUWLoadModeEnum implements Enumerator{

	INSERT(0, "INSERT", "INSERT"),
	REPLACE(1, "REPLACE", "REPLACE"),
	RESTART(2, "RESTART", "RESTART"),
	TERMINATE(3, "TERMINATE", "TERMINATE");

	public static final int INSERT_VALUE 		= 0;
	public static final int REPLACE_VALUE 		= 1;
	public static final int RESTART_VALUE 		= 2;
	public static final int TERMINATE_VALUE 	= 3;
	
	/**
	 * Backs both string lookups and the VALUES list, so its order is the order in which those
	 * lookups scan and in which VALUES lists the constants.
	 */
	private static final LUWLoadModeEnum[] VALUES_ARRAY =
		new LUWLoadModeEnum[] { INSERT, REPLACE, RESTART, TERMINATE };
	
	public static final List<LUWLoadModeEnum> VALUES = 
		Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value.
	 */
	public static LUWLoadModeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadModeEnum result = VALUES_ARRAY[i];
			// Matches against toString, which returns the literal; every literal here equals its
			// name, so get("REPLACE") and getByName("REPLACE") both give REPLACE, while a null
			// argument matches nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the literal with the specified name.
	 */
	public static LUWLoadModeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadModeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the literal with the specified integer value.
	 */
	public static LUWLoadModeEnum get(int value) {
		switch (value) {
			case INSERT_VALUE: return INSERT;
			case REPLACE_VALUE: return REPLACE;
			case RESTART_VALUE: return RESTART;
			case TERMINATE_VALUE: return TERMINATE;
		}
		// Any int outside 0 to 3, such as 4 or -1, falls through the switch to null.
		return null;	
	}
	
	private final int value;
	private final String name;
	private final String literal;
    
	private LUWLoadModeEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
	  return value;
	}
	
	public String getName() {
	  return name;
	}
	
	public String getLiteral() {
	  return literal;
	}
	
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	public String toString() {
		return literal;
	}	
}
