package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWReorgMethodType</b></em>'.
 * @generated
 */
public enum LUWReorgMethodType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	INPLACE(1, "INPLACE", "INPLACE");

	public static final int NONE_VALUE = 0;

	public static final int INPLACE_VALUE = 1;

	private static final LUWReorgMethodType[] VALUES_ARRAY =
		new LUWReorgMethodType[] {
			NONE,
			INPLACE,
		};

	public static final List<LUWReorgMethodType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWReorgMethodType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgMethodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgMethodType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgMethodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgMethodType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case INPLACE_VALUE: return INPLACE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWReorgMethodType(int value, String name, String literal) {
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

} //LUWReorgMethodType
