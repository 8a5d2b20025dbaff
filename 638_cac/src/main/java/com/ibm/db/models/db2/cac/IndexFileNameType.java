package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>IndexFileNameType</b></em>'.
 * @generated
 */
public final class IndexFileNameType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int DD = 1;

	public static final int DS = 2;

	public static final IndexFileNameType NONE_LITERAL = new IndexFileNameType(NONE, "NONE", "NONE");

	public static final IndexFileNameType DD_LITERAL = new IndexFileNameType(DD, "DD", "DD");

	public static final IndexFileNameType DS_LITERAL = new IndexFileNameType(DS, "DS", "DS");

	private static final IndexFileNameType[] VALUES_ARRAY =
		new IndexFileNameType[] {
			NONE_LITERAL,
			DD_LITERAL,
			DS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static IndexFileNameType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IndexFileNameType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IndexFileNameType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IndexFileNameType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IndexFileNameType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case DD: return DD_LITERAL;
			case DS: return DS_LITERAL;
		}
		return null;
	}

	private IndexFileNameType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //IndexFileNameType
