package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWQuiesceMemberChoicesEnum</b></em>'.
 * @generated
 */
public enum LUWQuiesceMemberChoicesEnum implements Enumerator {
	QUIESCE_WAIT_FOREVER(0, "QUIESCE_WAIT_FOREVER", "QUIESCE_WAIT_FOREVER"),
	QUIESCE_WITH_TIMEOUT(1, "QUIESCE_WITH_TIMEOUT", "QUIESCE_WITH_TIMEOUT"),
	NO_QUIESCE(2, "NO_QUIESCE", "NO_QUIESCE");

	public static final int QUIESCE_WAIT_FOREVER_VALUE = 0;

	public static final int QUIESCE_WITH_TIMEOUT_VALUE = 1;

	public static final int NO_QUIESCE_VALUE = 2;

	private static final LUWQuiesceMemberChoicesEnum[] VALUES_ARRAY =
		new LUWQuiesceMemberChoicesEnum[] {
			QUIESCE_WAIT_FOREVER,
			QUIESCE_WITH_TIMEOUT,
			NO_QUIESCE,
		};

	public static final List<LUWQuiesceMemberChoicesEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWQuiesceMemberChoicesEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWQuiesceMemberChoicesEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWQuiesceMemberChoicesEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWQuiesceMemberChoicesEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWQuiesceMemberChoicesEnum get(int value) {
		switch (value) {
			case QUIESCE_WAIT_FOREVER_VALUE: return QUIESCE_WAIT_FOREVER;
			case QUIESCE_WITH_TIMEOUT_VALUE: return QUIESCE_WITH_TIMEOUT;
			case NO_QUIESCE_VALUE: return NO_QUIESCE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWQuiesceMemberChoicesEnum(int value, String name, String literal) {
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

} //LUWQuiesceMemberChoicesEnum
