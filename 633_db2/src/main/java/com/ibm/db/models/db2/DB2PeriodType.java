package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2PeriodType</b></em>'.
 * @generated
 */
public final class DB2PeriodType extends AbstractEnumerator {
	public static final int SYSTEM_TIME = 0;

	public static final int BUSINESS_TIME = 1;

	public static final DB2PeriodType SYSTEM_TIME_LITERAL = new DB2PeriodType(SYSTEM_TIME, "SYSTEM_TIME", "SYSTEM_TIME");

	public static final DB2PeriodType BUSINESS_TIME_LITERAL = new DB2PeriodType(BUSINESS_TIME, "BUSINESS_TIME", "BUSINESS_TIME");

	private static final DB2PeriodType[] VALUES_ARRAY =
		new DB2PeriodType[] {
			SYSTEM_TIME_LITERAL,
			BUSINESS_TIME_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2PeriodType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2PeriodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2PeriodType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2PeriodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2PeriodType get(int value) {
		switch (value) {
			case SYSTEM_TIME: return SYSTEM_TIME_LITERAL;
			case BUSINESS_TIME: return BUSINESS_TIME_LITERAL;
		}
		return null;
	}

	private DB2PeriodType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2PeriodType
