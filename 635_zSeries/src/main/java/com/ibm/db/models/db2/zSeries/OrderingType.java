package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OrderingType</b></em>'.
 * @generated
 */
public final class OrderingType extends AbstractEnumerator {
	public static final int ASC = 0;

	public static final int DESC = 1;

	public static final OrderingType ASC_LITERAL = new OrderingType(ASC, "ASC", "ASC");

	public static final OrderingType DESC_LITERAL = new OrderingType(DESC, "DESC", "DESC");

	private static final OrderingType[] VALUES_ARRAY =
		new OrderingType[] {
			ASC_LITERAL,
			DESC_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OrderingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OrderingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OrderingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OrderingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OrderingType get(int value) {
		switch (value) {
			case ASC: return ASC_LITERAL;
			case DESC: return DESC_LITERAL;
		}
		return null;
	}

	private OrderingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OrderingType
