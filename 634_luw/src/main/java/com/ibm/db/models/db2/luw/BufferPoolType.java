package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>BufferPoolType</b></em>'.
 * @generated
 */
public final class BufferPoolType extends AbstractEnumerator {
	public static final int IMMEDIATE = 0;

	public static final int DEFERRED = 1;

	public static final BufferPoolType IMMEDIATE_LITERAL = new BufferPoolType(IMMEDIATE, "IMMEDIATE", "IMMEDIATE");

	public static final BufferPoolType DEFERRED_LITERAL = new BufferPoolType(DEFERRED, "DEFERRED", "DEFERRED");

	private static final BufferPoolType[] VALUES_ARRAY =
		new BufferPoolType[] {
			IMMEDIATE_LITERAL,
			DEFERRED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static BufferPoolType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BufferPoolType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static BufferPoolType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BufferPoolType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static BufferPoolType get(int value) {
		switch (value) {
			case IMMEDIATE: return IMMEDIATE_LITERAL;
			case DEFERRED: return DEFERRED_LITERAL;
		}
		return null;
	}

	private BufferPoolType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //BufferPoolType
