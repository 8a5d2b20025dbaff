package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RDBTriggerEventType</b></em>'.
 * @generated
 */
public final class RDBTriggerEventType extends AbstractEnumerator {
	public static final int INSERT = 0;

	public static final int DELETE = 1;

	public static final int UPDATE = 2;

	public static final RDBTriggerEventType INSERT_LITERAL = new RDBTriggerEventType(INSERT, "INSERT", "INSERT");

	public static final RDBTriggerEventType DELETE_LITERAL = new RDBTriggerEventType(DELETE, "DELETE", "DELETE");

	public static final RDBTriggerEventType UPDATE_LITERAL = new RDBTriggerEventType(UPDATE, "UPDATE", "UPDATE");

	private static final RDBTriggerEventType[] VALUES_ARRAY =
		new RDBTriggerEventType[] {
			INSERT_LITERAL,
			DELETE_LITERAL,
			UPDATE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RDBTriggerEventType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTriggerEventType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTriggerEventType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RDBTriggerEventType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RDBTriggerEventType get(int value) {
		switch (value) {
			case INSERT: return INSERT_LITERAL;
			case DELETE: return DELETE_LITERAL;
			case UPDATE: return UPDATE_LITERAL;
		}
		return null;
	}

	private RDBTriggerEventType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RDBTriggerEventType
