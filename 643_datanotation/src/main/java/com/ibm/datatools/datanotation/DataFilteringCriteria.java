package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataFilteringCriteria</b></em>'.
 * @generated
 */
public final class DataFilteringCriteria extends AbstractEnumerator {
	public static final int STARTS_WITH = 0;

	public static final int CONTAINS = 1;

	public static final int ENDS_WITH = 2;

	public static final int EQUALS_TO = 3;

	public static final int NOT_STARTS_WITH = 4;

	public static final int NOT_CONTAINS = 5;

	public static final int NOT_ENDS_WITH = 6;

	public static final int NOT_EQUAL_TO = 7;

	public static final DataFilteringCriteria STARTS_WITH_LITERAL = new DataFilteringCriteria(STARTS_WITH, "STARTS_WITH", "STARTS_WITH");

	public static final DataFilteringCriteria CONTAINS_LITERAL = new DataFilteringCriteria(CONTAINS, "CONTAINS", "CONTAINS");

	public static final DataFilteringCriteria ENDS_WITH_LITERAL = new DataFilteringCriteria(ENDS_WITH, "ENDS_WITH", "ENDS_WITH");

	public static final DataFilteringCriteria EQUALS_TO_LITERAL = new DataFilteringCriteria(EQUALS_TO, "EQUALS_TO", "EQUALS_TO");

	public static final DataFilteringCriteria NOT_STARTS_WITH_LITERAL = new DataFilteringCriteria(NOT_STARTS_WITH, "NOT_STARTS_WITH", "NOT_STARTS_WITH");

	public static final DataFilteringCriteria NOT_CONTAINS_LITERAL = new DataFilteringCriteria(NOT_CONTAINS, "NOT_CONTAINS", "NOT_CONTAINS");

	public static final DataFilteringCriteria NOT_ENDS_WITH_LITERAL = new DataFilteringCriteria(NOT_ENDS_WITH, "NOT_ENDS_WITH", "NOT_ENDS_WITH");

	public static final DataFilteringCriteria NOT_EQUAL_TO_LITERAL = new DataFilteringCriteria(NOT_EQUAL_TO, "NOT_EQUAL_TO", "NOT_EQUAL_TO");

	private static final DataFilteringCriteria[] VALUES_ARRAY =
		new DataFilteringCriteria[] {
			STARTS_WITH_LITERAL,
			CONTAINS_LITERAL,
			ENDS_WITH_LITERAL,
			EQUALS_TO_LITERAL,
			NOT_STARTS_WITH_LITERAL,
			NOT_CONTAINS_LITERAL,
			NOT_ENDS_WITH_LITERAL,
			NOT_EQUAL_TO_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataFilteringCriteria get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataFilteringCriteria result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataFilteringCriteria getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataFilteringCriteria result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataFilteringCriteria get(int value) {
		switch (value) {
			case STARTS_WITH: return STARTS_WITH_LITERAL;
			case CONTAINS: return CONTAINS_LITERAL;
			case ENDS_WITH: return ENDS_WITH_LITERAL;
			case EQUALS_TO: return EQUALS_TO_LITERAL;
			case NOT_STARTS_WITH: return NOT_STARTS_WITH_LITERAL;
			case NOT_CONTAINS: return NOT_CONTAINS_LITERAL;
			case NOT_ENDS_WITH: return NOT_ENDS_WITH_LITERAL;
			case NOT_EQUAL_TO: return NOT_EQUAL_TO_LITERAL;
		}
		return null;
	}

	private DataFilteringCriteria(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataFilteringCriteria
