package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RDBTriggerActivationTime</b></em>'.
 * @generated
 */
public final class RDBTriggerActivationTime extends AbstractEnumerator {
	public static final int BEFORE = 0;

	public static final int AFTER = 1;

	public static final int INSTEADOF = 2;

	public static final RDBTriggerActivationTime BEFORE_LITERAL = new RDBTriggerActivationTime(BEFORE, "BEFORE", "BEFORE");

	public static final RDBTriggerActivationTime AFTER_LITERAL = new RDBTriggerActivationTime(AFTER, "AFTER", "AFTER");

	public static final RDBTriggerActivationTime INSTEADOF_LITERAL = new RDBTriggerActivationTime(INSTEADOF, "INSTEADOF", "INSTEADOF");

	private static final RDBTriggerActivationTime[] VALUES_ARRAY =
		new RDBTriggerActivationTime[] {
			BEFORE_LITERAL,
			AFTER_LITERAL,
			INSTEADOF_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RDBTriggerActivationTime get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTriggerActivationTime result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTriggerActivationTime getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTriggerActivationTime result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTriggerActivationTime get(int value) {
		switch (value) {
			case BEFORE: return BEFORE_LITERAL;
			case AFTER: return AFTER_LITERAL;
			case INSTEADOF: return INSTEADOF_LITERAL;
		}
		return null;
	}

	private RDBTriggerActivationTime(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RDBTriggerActivationTime
