package com.ibm.db.models.db2.ddl.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LuwRenameObjectEnumeration</b></em>'.
 * @generated
 */
public final class LuwRenameObjectEnumeration extends AbstractEnumerator {
	public static final int TABLE = 0;

	public static final int INDEX = 1;

	public static final LuwRenameObjectEnumeration TABLE_LITERAL = new LuwRenameObjectEnumeration(TABLE, "TABLE", "TABLE");

	public static final LuwRenameObjectEnumeration INDEX_LITERAL = new LuwRenameObjectEnumeration(INDEX, "INDEX", "INDEX");

	private static final LuwRenameObjectEnumeration[] VALUES_ARRAY =
		new LuwRenameObjectEnumeration[] {
			TABLE_LITERAL,
			INDEX_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LuwRenameObjectEnumeration get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwRenameObjectEnumeration result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LuwRenameObjectEnumeration getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwRenameObjectEnumeration result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LuwRenameObjectEnumeration get(int value) {
		switch (value) {
			case TABLE: return TABLE_LITERAL;
			case INDEX: return INDEX_LITERAL;
		}
		return null;
	}

	private LuwRenameObjectEnumeration(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LuwRenameObjectEnumeration
