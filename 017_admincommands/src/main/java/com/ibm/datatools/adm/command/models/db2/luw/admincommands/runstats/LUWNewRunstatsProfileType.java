package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWNewRunstatsProfileType</b></em>'.
 * @generated
 */
public enum LUWNewRunstatsProfileType implements Enumerator {
	CREATE_NONE(0, "CREATE_NONE", "CREATE_NONE"),
	CREATE_YES(1, "CREATE_YES", "CREATE_YES"),
	CREATE_NO(2, "CREATE_NO", "CREATE_NO");

	public static final int CREATE_NONE_VALUE = 0;

	public static final int CREATE_YES_VALUE = 1;

	public static final int CREATE_NO_VALUE = 2;

	private static final LUWNewRunstatsProfileType[] VALUES_ARRAY =
		new LUWNewRunstatsProfileType[] {
			CREATE_NONE,
			CREATE_YES,
			CREATE_NO,
		};

	public static final List<LUWNewRunstatsProfileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWNewRunstatsProfileType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewRunstatsProfileType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewRunstatsProfileType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewRunstatsProfileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewRunstatsProfileType get(int value) {
		switch (value) {
			case CREATE_NONE_VALUE: return CREATE_NONE;
			case CREATE_YES_VALUE: return CREATE_YES;
			case CREATE_NO_VALUE: return CREATE_NO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWNewRunstatsProfileType(int value, String name, String literal) {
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

} //LUWNewRunstatsProfileType
