package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ManagementType</b></em>'.
 * @generated
 */
public final class ManagementType extends AbstractEnumerator {
	public static final int SYSTEM_MANAGED = 0;

	public static final int DATABASE_MANAGED = 1;

	public static final int AUTOMATIC_STORAGE = 2;

	public static final ManagementType SYSTEM_MANAGED_LITERAL = new ManagementType(SYSTEM_MANAGED, "SYSTEM_MANAGED", "SYSTEM_MANAGED");

	public static final ManagementType DATABASE_MANAGED_LITERAL = new ManagementType(DATABASE_MANAGED, "DATABASE_MANAGED", "DATABASE_MANAGED");

	public static final ManagementType AUTOMATIC_STORAGE_LITERAL = new ManagementType(AUTOMATIC_STORAGE, "AUTOMATIC_STORAGE", "AUTOMATIC_STORAGE");

	private static final ManagementType[] VALUES_ARRAY =
		new ManagementType[] {
			SYSTEM_MANAGED_LITERAL,
			DATABASE_MANAGED_LITERAL,
			AUTOMATIC_STORAGE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ManagementType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ManagementType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ManagementType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ManagementType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ManagementType get(int value) {
		switch (value) {
			case SYSTEM_MANAGED: return SYSTEM_MANAGED_LITERAL;
			case DATABASE_MANAGED: return DATABASE_MANAGED_LITERAL;
			case AUTOMATIC_STORAGE: return AUTOMATIC_STORAGE_LITERAL;
		}
		return null;
	}

	private ManagementType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ManagementType
