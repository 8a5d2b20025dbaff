package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWCreateDatabaseOnPathEnum</b></em>'.
 * @generated
 */
public enum LUWCreateDatabaseOnPathEnum implements Enumerator {
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	YES(1, "YES", "YES"),
	NO(2, "NO", "NO");

	public static final int UNKNOWN_VALUE = 0;

	public static final int YES_VALUE = 1;

	public static final int NO_VALUE = 2;

	private static final LUWCreateDatabaseOnPathEnum[] VALUES_ARRAY =
		new LUWCreateDatabaseOnPathEnum[] {
			UNKNOWN,
			YES,
			NO,
		};

	public static final List<LUWCreateDatabaseOnPathEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWCreateDatabaseOnPathEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWCreateDatabaseOnPathEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWCreateDatabaseOnPathEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWCreateDatabaseOnPathEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWCreateDatabaseOnPathEnum get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case YES_VALUE: return YES;
			case NO_VALUE: return NO;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWCreateDatabaseOnPathEnum(int value, String name, String literal) {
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

} //LUWCreateDatabaseOnPathEnum
