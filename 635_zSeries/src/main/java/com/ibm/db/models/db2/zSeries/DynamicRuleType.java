package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DynamicRuleType</b></em>'.
 * @generated
 */
public final class DynamicRuleType extends AbstractEnumerator {
	public static final int NOT_SPECIFIED = 0;

	public static final int RUN = 1;

	public static final int BIND = 2;

	public static final int DEFINE_BIND = 3;

	public static final int DEFINE_RUN = 4;

	public static final int INVOKE_BIND = 5;

	public static final int INVOKE_RUN = 6;

	public static final DynamicRuleType NOT_SPECIFIED_LITERAL = new DynamicRuleType(NOT_SPECIFIED, "NOT_SPECIFIED", "NOT_SPECIFIED");

	public static final DynamicRuleType RUN_LITERAL = new DynamicRuleType(RUN, "RUN", "RUN");

	public static final DynamicRuleType BIND_LITERAL = new DynamicRuleType(BIND, "BIND", "BIND");

	public static final DynamicRuleType DEFINE_BIND_LITERAL = new DynamicRuleType(DEFINE_BIND, "DEFINE_BIND", "DEFINE_BIND");

	public static final DynamicRuleType DEFINE_RUN_LITERAL = new DynamicRuleType(DEFINE_RUN, "DEFINE_RUN", "DEFINE_RUN");

	public static final DynamicRuleType INVOKE_BIND_LITERAL = new DynamicRuleType(INVOKE_BIND, "INVOKE_BIND", "INVOKE_BIND");

	public static final DynamicRuleType INVOKE_RUN_LITERAL = new DynamicRuleType(INVOKE_RUN, "INVOKE_RUN", "INVOKE_RUN");

	private static final DynamicRuleType[] VALUES_ARRAY =
		new DynamicRuleType[] {
			NOT_SPECIFIED_LITERAL,
			RUN_LITERAL,
			BIND_LITERAL,
			DEFINE_BIND_LITERAL,
			DEFINE_RUN_LITERAL,
			INVOKE_BIND_LITERAL,
			INVOKE_RUN_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DynamicRuleType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DynamicRuleType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DynamicRuleType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DynamicRuleType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DynamicRuleType get(int value) {
		switch (value) {
			case NOT_SPECIFIED: return NOT_SPECIFIED_LITERAL;
			case RUN: return RUN_LITERAL;
			case BIND: return BIND_LITERAL;
			case DEFINE_BIND: return DEFINE_BIND_LITERAL;
			case DEFINE_RUN: return DEFINE_RUN_LITERAL;
			case INVOKE_BIND: return INVOKE_BIND_LITERAL;
			case INVOKE_RUN: return INVOKE_RUN_LITERAL;
		}
		return null;
	}

	private DynamicRuleType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DynamicRuleType
