package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PackageType</b></em>'.
 * @generated
 */
public final class PackageType extends AbstractEnumerator {
	public static final int CREATED_BY_BIND_PACKAGE = 0;

	public static final int IS_TRIGGER_PACKAGE = 1;

	public static final int IS_NATIVE_SQL_PACKAGE = 2;

	public static final PackageType CREATED_BY_BIND_PACKAGE_LITERAL = new PackageType(CREATED_BY_BIND_PACKAGE, "CREATED_BY_BIND_PACKAGE", "CREATED_BY_BIND_PACKAGE");

	public static final PackageType IS_TRIGGER_PACKAGE_LITERAL = new PackageType(IS_TRIGGER_PACKAGE, "IS_TRIGGER_PACKAGE", "IS_TRIGGER_PACKAGE");

	public static final PackageType IS_NATIVE_SQL_PACKAGE_LITERAL = new PackageType(IS_NATIVE_SQL_PACKAGE, "IS_NATIVE_SQL_PACKAGE", "IS_NATIVE_SQL_PACKAGE");

	private static final PackageType[] VALUES_ARRAY =
		new PackageType[] {
			CREATED_BY_BIND_PACKAGE_LITERAL,
			IS_TRIGGER_PACKAGE_LITERAL,
			IS_NATIVE_SQL_PACKAGE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PackageType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PackageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PackageType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PackageType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PackageType get(int value) {
		switch (value) {
			case CREATED_BY_BIND_PACKAGE: return CREATED_BY_BIND_PACKAGE_LITERAL;
			case IS_TRIGGER_PACKAGE: return IS_TRIGGER_PACKAGE_LITERAL;
			case IS_NATIVE_SQL_PACKAGE: return IS_NATIVE_SQL_PACKAGE_LITERAL;
		}
		return null;
	}

	private PackageType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PackageType
