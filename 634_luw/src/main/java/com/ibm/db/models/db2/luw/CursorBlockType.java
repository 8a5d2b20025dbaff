package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CursorBlockType</b></em>'.
 * @generated
 */
public final class CursorBlockType extends AbstractEnumerator {
	public static final int NO_BLOCKING = 0;

	public static final int BLOCK_UNAMBIGUOUS_CURSORS = 1;

	public static final int BLOCK_ALL_CURSORS = 2;

	public static final CursorBlockType NO_BLOCKING_LITERAL = new CursorBlockType(NO_BLOCKING, "NO_BLOCKING", "NO_BLOCKING");

	public static final CursorBlockType BLOCK_UNAMBIGUOUS_CURSORS_LITERAL = new CursorBlockType(BLOCK_UNAMBIGUOUS_CURSORS, "BLOCK_UNAMBIGUOUS_CURSORS", "BLOCK_UNAMBIGUOUS_CURSORS");

	public static final CursorBlockType BLOCK_ALL_CURSORS_LITERAL = new CursorBlockType(BLOCK_ALL_CURSORS, "BLOCK_ALL_CURSORS", "BLOCK_ALL_CURSORS");

	private static final CursorBlockType[] VALUES_ARRAY =
		new CursorBlockType[] {
			NO_BLOCKING_LITERAL,
			BLOCK_UNAMBIGUOUS_CURSORS_LITERAL,
			BLOCK_ALL_CURSORS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CursorBlockType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CursorBlockType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CursorBlockType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CursorBlockType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CursorBlockType get(int value) {
		switch (value) {
			case NO_BLOCKING: return NO_BLOCKING_LITERAL;
			case BLOCK_UNAMBIGUOUS_CURSORS: return BLOCK_UNAMBIGUOUS_CURSORS_LITERAL;
			case BLOCK_ALL_CURSORS: return BLOCK_ALL_CURSORS_LITERAL;
		}
		return null;
	}

	private CursorBlockType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //CursorBlockType
