package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportAccessTypeEnum</b></em>'.
 * @generated
 */
public enum LUWImportAccessTypeEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	NO_ACCESS(1, "NO_ACCESS", "NO_ACCESS"),
	WRITE_ACCESS(2, "WRITE_ACCESS", "WRITE_ACCESS");

	public static final int DEFAULT_VALUE = 0;

	public static final int NO_ACCESS_VALUE = 1;

	public static final int WRITE_ACCESS_VALUE = 2;

	private static final LUWImportAccessTypeEnum[] VALUES_ARRAY =
		new LUWImportAccessTypeEnum[] {
			DEFAULT,
			NO_ACCESS,
			WRITE_ACCESS,
		};

	public static final List<LUWImportAccessTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportAccessTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportAccessTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportAccessTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportAccessTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportAccessTypeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NO_ACCESS_VALUE: return NO_ACCESS;
			case WRITE_ACCESS_VALUE: return WRITE_ACCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportAccessTypeEnum(int value, String name, String literal) {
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

} //LUWImportAccessTypeEnum
