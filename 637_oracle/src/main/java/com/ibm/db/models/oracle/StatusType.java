package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>StatusType</b></em>'.
 * @generated
 */
public final class StatusType extends AbstractEnumerator {
	public static final int ONLINE = 0;

	public static final int OFFLINE = 1;

	public static final int READ_ONLY = 2;

	public static final StatusType ONLINE_LITERAL = new StatusType(ONLINE, "ONLINE", "ONLINE");

	public static final StatusType OFFLINE_LITERAL = new StatusType(OFFLINE, "OFFLINE", "OFFLINE");

	public static final StatusType READ_ONLY_LITERAL = new StatusType(READ_ONLY, "READ_ONLY", "READ_ONLY");

	private static final StatusType[] VALUES_ARRAY =
		new StatusType[] {
			ONLINE_LITERAL,
			OFFLINE_LITERAL,
			READ_ONLY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static StatusType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static StatusType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatusType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static StatusType get(int value) {
		switch (value) {
			case ONLINE: return ONLINE_LITERAL;
			case OFFLINE: return OFFLINE_LITERAL;
			case READ_ONLY: return READ_ONLY_LITERAL;
		}
		return null;
	}

	private StatusType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //StatusType
