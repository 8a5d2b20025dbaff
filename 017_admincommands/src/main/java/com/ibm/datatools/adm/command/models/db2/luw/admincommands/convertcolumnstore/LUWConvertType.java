package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWConvertType</b></em>'.
 * @generated
 */
public enum LUWConvertType implements Enumerator {
	RECOVERABLE(0, "RECOVERABLE", "RECOVERABLE"),
	NON_RECOVERABLE(1, "NON_RECOVERABLE", "NON_RECOVERABLE");

	public static final int RECOVERABLE_VALUE = 0;

	public static final int NON_RECOVERABLE_VALUE = 1;

	private static final LUWConvertType[] VALUES_ARRAY =
		new LUWConvertType[] {
			RECOVERABLE,
			NON_RECOVERABLE,
		};

	public static final List<LUWConvertType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWConvertType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertType get(int value) {
		switch (value) {
			case RECOVERABLE_VALUE: return RECOVERABLE;
			case NON_RECOVERABLE_VALUE: return NON_RECOVERABLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWConvertType(int value, String name, String literal) {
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

} //LUWConvertType
