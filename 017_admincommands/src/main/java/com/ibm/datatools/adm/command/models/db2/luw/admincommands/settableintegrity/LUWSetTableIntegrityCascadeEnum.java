package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWSetTableIntegrityCascadeEnum</b></em>'.
 * @generated
 */
public enum LUWSetTableIntegrityCascadeEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	CASCADEIMMEDIATE(1, "CASCADEIMMEDIATE", "CASCADEIMMEDIATE"),
	CASCADEDEFERRED(2, "CASCADEDEFERRED", "CASCADEDEFERRED");

	public static final int DEFAULT_VALUE = 0;

	public static final int CASCADEIMMEDIATE_VALUE = 1;

	public static final int CASCADEDEFERRED_VALUE = 2;

	private static final LUWSetTableIntegrityCascadeEnum[] VALUES_ARRAY =
		new LUWSetTableIntegrityCascadeEnum[] {
			DEFAULT,
			CASCADEIMMEDIATE,
			CASCADEDEFERRED,
		};

	public static final List<LUWSetTableIntegrityCascadeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWSetTableIntegrityCascadeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityCascadeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityCascadeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityCascadeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityCascadeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case CASCADEIMMEDIATE_VALUE: return CASCADEIMMEDIATE;
			case CASCADEDEFERRED_VALUE: return CASCADEDEFERRED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWSetTableIntegrityCascadeEnum(int value, String name, String literal) {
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

} //LUWSetTableIntegrityCascadeEnum
