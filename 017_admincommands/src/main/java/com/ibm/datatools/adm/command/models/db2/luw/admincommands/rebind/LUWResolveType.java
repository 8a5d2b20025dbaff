package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWResolveType</b></em>'.
 * @generated
 */
public enum LUWResolveType implements Enumerator {
	NOT_SPECIFIED(0, "NOT_SPECIFIED", "NOT_SPECIFIED"),
	ANY(1, "ANY", "ANY"),
	CONSERVATIVE(2, "CONSERVATIVE", "CONSERVATIVE");

	public static final int NOT_SPECIFIED_VALUE = 0;

	public static final int ANY_VALUE = 1;

	public static final int CONSERVATIVE_VALUE = 2;

	private static final LUWResolveType[] VALUES_ARRAY =
		new LUWResolveType[] {
			NOT_SPECIFIED,
			ANY,
			CONSERVATIVE,
		};

	public static final List<LUWResolveType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWResolveType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWResolveType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWResolveType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWResolveType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWResolveType get(int value) {
		switch (value) {
			case NOT_SPECIFIED_VALUE: return NOT_SPECIFIED;
			case ANY_VALUE: return ANY;
			case CONSERVATIVE_VALUE: return CONSERVATIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWResolveType(int value, String name, String literal) {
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

} //LUWResolveType
