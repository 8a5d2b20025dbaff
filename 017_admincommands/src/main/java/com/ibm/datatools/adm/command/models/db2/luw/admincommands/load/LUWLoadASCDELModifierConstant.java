package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadASCDELModifierConstant</b></em>'.
 * @generated
 */
public enum LUWLoadASCDELModifierConstant implements Enumerator {
	DUMP_FILE(0, "DUMP_FILE", "DUMP_FILE"),
	DUMP_FILE_ACCESS_ALL(1, "DUMP_FILE_ACCESS_ALL", "DUMP_FILE_ACCESS_ALL"),
	FAST_PARSE(2, "FAST_PARSE", "FAST_PARSE");

	public static final int DUMP_FILE_VALUE = 0;

	public static final int DUMP_FILE_ACCESS_ALL_VALUE = 1;

	public static final int FAST_PARSE_VALUE = 2;

	private static final LUWLoadASCDELModifierConstant[] VALUES_ARRAY =
		new LUWLoadASCDELModifierConstant[] {
			DUMP_FILE,
			DUMP_FILE_ACCESS_ALL,
			FAST_PARSE,
		};

	public static final List<LUWLoadASCDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadASCDELModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadASCDELModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadASCDELModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadASCDELModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadASCDELModifierConstant get(int value) {
		switch (value) {
			case DUMP_FILE_VALUE: return DUMP_FILE;
			case DUMP_FILE_ACCESS_ALL_VALUE: return DUMP_FILE_ACCESS_ALL;
			case FAST_PARSE_VALUE: return FAST_PARSE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadASCDELModifierConstant(int value, String name, String literal) {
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

} //LUWLoadASCDELModifierConstant
