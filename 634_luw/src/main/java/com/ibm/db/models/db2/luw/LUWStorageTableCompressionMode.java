package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWStorageTableCompressionMode</b></em>'.
 * @generated
 */
public final class LUWStorageTableCompressionMode extends AbstractEnumerator {
	public static final int NO_SELECTION = 0;

	public static final int STATIC = 1;

	public static final int ADAPTIVE = 2;

	public static final LUWStorageTableCompressionMode NO_SELECTION_LITERAL = new LUWStorageTableCompressionMode(NO_SELECTION, "NO_SELECTION", "NO_SELECTION");

	public static final LUWStorageTableCompressionMode STATIC_LITERAL = new LUWStorageTableCompressionMode(STATIC, "STATIC", "STATIC");

	public static final LUWStorageTableCompressionMode ADAPTIVE_LITERAL = new LUWStorageTableCompressionMode(ADAPTIVE, "ADAPTIVE", "ADAPTIVE");

	private static final LUWStorageTableCompressionMode[] VALUES_ARRAY =
		new LUWStorageTableCompressionMode[] {
			NO_SELECTION_LITERAL,
			STATIC_LITERAL,
			ADAPTIVE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWStorageTableCompressionMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStorageTableCompressionMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWStorageTableCompressionMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWStorageTableCompressionMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWStorageTableCompressionMode get(int value) {
		switch (value) {
			case NO_SELECTION: return NO_SELECTION_LITERAL;
			case STATIC: return STATIC_LITERAL;
			case ADAPTIVE: return ADAPTIVE_LITERAL;
		}
		return null;
	}

	private LUWStorageTableCompressionMode(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWStorageTableCompressionMode
