package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWConvertCommandStatue</b></em>'.
 * @generated
 */
public enum LUWConvertCommandStatue implements Enumerator {
	PRINCIPAL(0, "PRINCIPAL", "PRINCIPAL"),
	SUBORDINATE(1, "SUBORDINATE", "SUBORDINATE");

	public static final int PRINCIPAL_VALUE = 0;

	public static final int SUBORDINATE_VALUE = 1;

	private static final LUWConvertCommandStatue[] VALUES_ARRAY =
		new LUWConvertCommandStatue[] {
			PRINCIPAL,
			SUBORDINATE,
		};

	public static final List<LUWConvertCommandStatue> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWConvertCommandStatue get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertCommandStatue result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertCommandStatue getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertCommandStatue result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertCommandStatue get(int value) {
		switch (value) {
			case PRINCIPAL_VALUE: return PRINCIPAL;
			case SUBORDINATE_VALUE: return SUBORDINATE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWConvertCommandStatue(int value, String name, String literal) {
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

} //LUWConvertCommandStatue
