package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MaintenanceType</b></em>'.
 * @generated
 */
public final class MaintenanceType extends AbstractEnumerator {
	public static final int SYSTEM = 0;

	public static final int USER = 1;

	public static final int REPLICATION = 2;

	public static final MaintenanceType SYSTEM_LITERAL = new MaintenanceType(SYSTEM, "SYSTEM", "SYSTEM");

	public static final MaintenanceType USER_LITERAL = new MaintenanceType(USER, "USER", "USER");

	public static final MaintenanceType REPLICATION_LITERAL = new MaintenanceType(REPLICATION, "REPLICATION", "REPLICATION");

	private static final MaintenanceType[] VALUES_ARRAY =
		new MaintenanceType[] {
			SYSTEM_LITERAL,
			USER_LITERAL,
			REPLICATION_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MaintenanceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MaintenanceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MaintenanceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MaintenanceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MaintenanceType get(int value) {
		switch (value) {
			case SYSTEM: return SYSTEM_LITERAL;
			case USER: return USER_LITERAL;
			case REPLICATION: return REPLICATION_LITERAL;
		}
		return null;
	}

	private MaintenanceType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //MaintenanceType
