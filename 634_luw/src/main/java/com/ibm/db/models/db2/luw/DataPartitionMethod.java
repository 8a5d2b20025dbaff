package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataPartitionMethod</b></em>'.
 * @generated
 */
public final class DataPartitionMethod extends AbstractEnumerator {
	public static final int RANGE = 0;

	public static final DataPartitionMethod RANGE_LITERAL = new DataPartitionMethod(RANGE, "RANGE", "RANGE");

	private static final DataPartitionMethod[] VALUES_ARRAY =
		new DataPartitionMethod[] {
			RANGE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataPartitionMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataPartitionMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataPartitionMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataPartitionMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataPartitionMethod get(int value) {
		switch (value) {
			case RANGE: return RANGE_LITERAL;
		}
		return null;
	}

	private DataPartitionMethod(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataPartitionMethod
