package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PersistType</b></em>'.
 * @generated
 */
public final class PersistType extends AbstractEnumerator {
	public static final int OFF = 0;

	public static final int FAILED = 1;

	public static final int ON = 2;

	public static final int ACTIVE = 3;

	public static final PersistType OFF_LITERAL = new PersistType(OFF, "OFF", "OFF");

	public static final PersistType FAILED_LITERAL = new PersistType(FAILED, "FAILED", "FAILED");

	public static final PersistType ON_LITERAL = new PersistType(ON, "ON", "ON");

	public static final PersistType ACTIVE_LITERAL = new PersistType(ACTIVE, "ACTIVE", "ACTIVE");

	private static final PersistType[] VALUES_ARRAY =
		new PersistType[] {
			OFF_LITERAL,
			FAILED_LITERAL,
			ON_LITERAL,
			ACTIVE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PersistType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PersistType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PersistType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PersistType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PersistType get(int value) {
		switch (value) {
			case OFF: return OFF_LITERAL;
			case FAILED: return FAILED_LITERAL;
			case ON: return ON_LITERAL;
			case ACTIVE: return ACTIVE_LITERAL;
		}
		return null;
	}

	private PersistType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PersistType
