package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TableTypeType</b></em>'.
 * @generated
 */
public enum TableTypeType implements Enumerator {
	TABLE(0, "TABLE", "TABLE"),
	VIEW(1, "VIEW", "VIEW"),
	SYNONYM(2, "SYNONYM", "SYNONYM");

	public static final int TABLE_VALUE = 0;

	public static final int VIEW_VALUE = 1;

	public static final int SYNONYM_VALUE = 2;

	private static final TableTypeType[] VALUES_ARRAY =
		new TableTypeType[] {
			TABLE,
			VIEW,
			SYNONYM,
		};

	public static final List<TableTypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TableTypeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TableTypeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TableTypeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TableTypeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TableTypeType get(int value) {
		switch (value) {
			case TABLE_VALUE: return TABLE;
			case VIEW_VALUE: return VIEW;
			case SYNONYM_VALUE: return SYNONYM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TableTypeType(int value, String name, String literal) {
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

} //TableTypeType
