package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ContentType</b></em>'.
 * @generated
 */
public final class ContentType extends AbstractEnumerator {
	public static final int PERMANENT = 0;

	public static final int TEMPORARY = 1;

	public static final int UNDO = 2;

	public static final ContentType PERMANENT_LITERAL = new ContentType(PERMANENT, "PERMANENT", "PERMANENT");

	public static final ContentType TEMPORARY_LITERAL = new ContentType(TEMPORARY, "TEMPORARY", "TEMPORARY");

	public static final ContentType UNDO_LITERAL = new ContentType(UNDO, "UNDO", "UNDO");

	private static final ContentType[] VALUES_ARRAY =
		new ContentType[] {
			PERMANENT_LITERAL,
			TEMPORARY_LITERAL,
			UNDO_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ContentType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ContentType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ContentType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ContentType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ContentType get(int value) {
		switch (value) {
			case PERMANENT: return PERMANENT_LITERAL;
			case TEMPORARY: return TEMPORARY_LITERAL;
			case UNDO: return UNDO_LITERAL;
		}
		return null;
	}

	private ContentType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ContentType
