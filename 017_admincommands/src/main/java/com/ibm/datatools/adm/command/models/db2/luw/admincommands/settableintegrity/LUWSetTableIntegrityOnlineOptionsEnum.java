package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWSetTableIntegrityOnlineOptionsEnum</b></em>'.
 * @generated
 */
public enum LUWSetTableIntegrityOnlineOptionsEnum implements Enumerator {
	ALLOWNOACCESS(0, "ALLOWNOACCESS", "ALLOWNOACCESS"),
	ALLOWREADACCESS(1, "ALLOWREADACCESS", "ALLOWREADACCESS"),
	ALLOWWRITEACCESS(2, "ALLOWWRITEACCESS", "ALLOWWRITEACCESS");

	public static final int ALLOWNOACCESS_VALUE = 0;

	public static final int ALLOWREADACCESS_VALUE = 1;

	public static final int ALLOWWRITEACCESS_VALUE = 2;

	private static final LUWSetTableIntegrityOnlineOptionsEnum[] VALUES_ARRAY =
		new LUWSetTableIntegrityOnlineOptionsEnum[] {
			ALLOWNOACCESS,
			ALLOWREADACCESS,
			ALLOWWRITEACCESS,
		};

	public static final List<LUWSetTableIntegrityOnlineOptionsEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWSetTableIntegrityOnlineOptionsEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityOnlineOptionsEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityOnlineOptionsEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityOnlineOptionsEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityOnlineOptionsEnum get(int value) {
		switch (value) {
			case ALLOWNOACCESS_VALUE: return ALLOWNOACCESS;
			case ALLOWREADACCESS_VALUE: return ALLOWREADACCESS;
			case ALLOWWRITEACCESS_VALUE: return ALLOWWRITEACCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWSetTableIntegrityOnlineOptionsEnum(int value, String name, String literal) {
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

} //LUWSetTableIntegrityOnlineOptionsEnum
