package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataCaptureType</b></em>'.
 * @generated
 */
public final class DataCaptureType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int CHANGES = 1;

	public static final DataCaptureType NONE_LITERAL = new DataCaptureType(NONE, "NONE", "NONE");

	public static final DataCaptureType CHANGES_LITERAL = new DataCaptureType(CHANGES, "CHANGES", "CHANGES");

	private static final DataCaptureType[] VALUES_ARRAY =
		new DataCaptureType[] {
			NONE_LITERAL,
			CHANGES_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataCaptureType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataCaptureType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataCaptureType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataCaptureType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataCaptureType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case CHANGES: return CHANGES_LITERAL;
		}
		return null;
	}

	private DataCaptureType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataCaptureType
