package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWSetTableIntegrityAccessModeEnum</b></em>'.
 * @generated
 */
public enum LUWSetTableIntegrityAccessModeEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	NOACCESS(1, "NOACCESS", "NOACCESS"),
	READACCESS(2, "READACCESS", "READACCESS");

	public static final int DEFAULT_VALUE = 0;

	public static final int NOACCESS_VALUE = 1;

	public static final int READACCESS_VALUE = 2;

	private static final LUWSetTableIntegrityAccessModeEnum[] VALUES_ARRAY =
		new LUWSetTableIntegrityAccessModeEnum[] {
			DEFAULT,
			NOACCESS,
			READACCESS,
		};

	public static final List<LUWSetTableIntegrityAccessModeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWSetTableIntegrityAccessModeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityAccessModeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityAccessModeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityAccessModeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityAccessModeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NOACCESS_VALUE: return NOACCESS;
			case READACCESS_VALUE: return READACCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWSetTableIntegrityAccessModeEnum(int value, String name, String literal) {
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

} //LUWSetTableIntegrityAccessModeEnum
