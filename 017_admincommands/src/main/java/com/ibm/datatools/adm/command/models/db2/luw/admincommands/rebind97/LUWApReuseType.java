package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWApReuseType</b></em>'.
 * @generated
 */
public enum LUWApReuseType implements Enumerator {
	NOT_SPECIFIED(0, "NOT_SPECIFIED", "NOT_SPECIFIED"),
	YES(1, "YES", "YES"),
	NO(2, "NO", "NO");

	public static final int NOT_SPECIFIED_VALUE = 0;

	public static final int YES_VALUE = 1;

	public static final int NO_VALUE = 2;

	private static final LUWApReuseType[] VALUES_ARRAY =
		new LUWApReuseType[] {
			NOT_SPECIFIED,
			YES,
			NO,
		};

	public static final List<LUWApReuseType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWApReuseType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWApReuseType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWApReuseType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWApReuseType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWApReuseType get(int value) {
		switch (value) {
			case NOT_SPECIFIED_VALUE: return NOT_SPECIFIED;
			case YES_VALUE: return YES;
			case NO_VALUE: return NO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWApReuseType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}

} //LUWApReuseType
