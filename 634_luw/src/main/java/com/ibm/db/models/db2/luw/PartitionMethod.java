package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PartitionMethod</b></em>'.
 * @generated
 */
public final class PartitionMethod extends AbstractEnumerator {
	public static final int HASHING = 0;

	public static final PartitionMethod HASHING_LITERAL = new PartitionMethod(HASHING, "HASHING", "HASHING");

	private static final PartitionMethod[] VALUES_ARRAY =
		new PartitionMethod[] {
			HASHING_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PartitionMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PartitionMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PartitionMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PartitionMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PartitionMethod get(int value) {
		switch (value) {
			case HASHING: return HASHING_LITERAL;
		}
		return null;
	}

	private PartitionMethod(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PartitionMethod
