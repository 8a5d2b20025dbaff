package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PartitionType</b></em>'.
 * @generated
 */
public final class PartitionType extends AbstractEnumerator {
	public static final int RANGE = 0;

	public static final int HASH = 1;

	public static final int LIST = 2;

	public static final PartitionType RANGE_LITERAL = new PartitionType(RANGE, "RANGE", "RANGE");

	public static final PartitionType HASH_LITERAL = new PartitionType(HASH, "HASH", "HASH");

	public static final PartitionType LIST_LITERAL = new PartitionType(LIST, "LIST", "LIST");

	private static final PartitionType[] VALUES_ARRAY =
		new PartitionType[] {
			RANGE_LITERAL,
			HASH_LITERAL,
			LIST_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PartitionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PartitionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PartitionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PartitionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PartitionType get(int value) {
		switch (value) {
			case RANGE: return RANGE_LITERAL;
			case HASH: return HASH_LITERAL;
			case LIST: return LIST_LITERAL;
		}
		return null;
	}

	private PartitionType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PartitionType
