package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadAccessTypeEnum</b></em>'.
 * @generated
 */
public enum LUWLoadAccessTypeEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	NO_ACCESS(1, "NO_ACCESS", "NO_ACCESS"),
	READ_ACCESS(2, "READ_ACCESS", "READ_ACCESS");

	public static final int DEFAULT_VALUE = 0;

	public static final int NO_ACCESS_VALUE = 1;

	public static final int READ_ACCESS_VALUE = 2;

	private static final LUWLoadAccessTypeEnum[] VALUES_ARRAY =
		new LUWLoadAccessTypeEnum[] {
			DEFAULT,
			NO_ACCESS,
			READ_ACCESS,
		};

	public static final List<LUWLoadAccessTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadAccessTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadAccessTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadAccessTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadAccessTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadAccessTypeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NO_ACCESS_VALUE: return NO_ACCESS;
			case READ_ACCESS_VALUE: return READ_ACCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadAccessTypeEnum(int value, String name, String literal) {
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

} //LUWLoadAccessTypeEnum
