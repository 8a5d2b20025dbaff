package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AuditType</b></em>'.
 * @generated
 */
public final class AuditType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int CHANGES = 1;

	public static final int ALL = 2;

	public static final AuditType NONE_LITERAL = new AuditType(NONE, "NONE", "NONE");

	public static final AuditType CHANGES_LITERAL = new AuditType(CHANGES, "CHANGES", "CHANGES");

	public static final AuditType ALL_LITERAL = new AuditType(ALL, "ALL", "ALL");

	private static final AuditType[] VALUES_ARRAY =
		new AuditType[] {
			NONE_LITERAL,
			CHANGES_LITERAL,
			ALL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AuditType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AuditType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AuditType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AuditType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AuditType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case CHANGES: return CHANGES_LITERAL;
			case ALL: return ALL_LITERAL;
		}
		return null;
	}

	private AuditType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //AuditType
