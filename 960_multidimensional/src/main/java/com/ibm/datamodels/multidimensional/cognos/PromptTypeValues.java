package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PromptTypeValues</b></em>'.
 * @generated
 */
public enum PromptTypeValues implements Enumerator {
	SERVER(0, "SERVER", "SERVER"),
	EDIT_BOX(1, "EDIT_BOX", "EDIT_BOX"),
	SELECT_VALUE(2, "SELECT_VALUE", "SELECT_VALUE"),
	SEARCH_AND_SELECT(3, "SEARCH_AND_SELECT", "SEARCH_AND_SELECT"),
	SELECT_DATE(4, "SELECT_DATE", "SELECT_DATE"),
	SELECT_TIME(5, "SELECT_TIME", "SELECT_TIME");

	public static final int SERVER_VALUE = 0;

	public static final int EDIT_BOX_VALUE = 1;

	public static final int SELECT_VALUE_VALUE = 2;

	public static final int SEARCH_AND_SELECT_VALUE = 3;

	public static final int SELECT_DATE_VALUE = 4;

	public static final int SELECT_TIME_VALUE = 5;

	private static final PromptTypeValues[] VALUES_ARRAY =
		new PromptTypeValues[] {
			SERVER,
			EDIT_BOX,
			SELECT_VALUE,
			SEARCH_AND_SELECT,
			SELECT_DATE,
			SELECT_TIME,
		};

	public static final List<PromptTypeValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PromptTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PromptTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PromptTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PromptTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PromptTypeValues get(int value) {
		switch (value) {
			case SERVER_VALUE: return SERVER;
			case EDIT_BOX_VALUE: return EDIT_BOX;
			case SELECT_VALUE_VALUE: return SELECT_VALUE;
			case SEARCH_AND_SELECT_VALUE: return SEARCH_AND_SELECT;
			case SELECT_DATE_VALUE: return SELECT_DATE;
			case SELECT_TIME_VALUE: return SELECT_TIME;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PromptTypeValues(int value, String name, String literal) {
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

} //PromptTypeValues
