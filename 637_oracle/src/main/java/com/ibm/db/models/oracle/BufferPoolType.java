package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>BufferPoolType</b></em>'.
 * @generated
 */
public final class BufferPoolType extends AbstractEnumerator {
	public static final int DEFAULT = 0;

	public static final int KEEP = 1;

	public static final int RECYCLE = 2;

	public static final BufferPoolType DEFAULT_LITERAL = new BufferPoolType(DEFAULT, "DEFAULT", "DEFAULT");

	public static final BufferPoolType KEEP_LITERAL = new BufferPoolType(KEEP, "KEEP", "KEEP");

	public static final BufferPoolType RECYCLE_LITERAL = new BufferPoolType(RECYCLE, "RECYCLE", "RECYCLE");

	private static final BufferPoolType[] VALUES_ARRAY =
		new BufferPoolType[] {
			DEFAULT_LITERAL,
			KEEP_LITERAL,
			RECYCLE_LITERAL,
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
			case DEFAULT: return DEFAULT_LITERAL;
			case KEEP: return KEEP_LITERAL;
			case RECYCLE: return RECYCLE_LITERAL;
		}
		return null;
	}

	private BufferPoolType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //BufferPoolType
