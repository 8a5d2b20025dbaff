package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PageSizeType</b></em>'.
 * @generated
 */
public final class PageSizeType extends AbstractEnumerator {
	public static final int FOUR_K = 4096;

	public static final int EIGHT_K = 8192;

	public static final int SIXTEEN_K = 16384;

	public static final int THIRTY_TWO_K = 32768;

	public static final int FOUR_KB = 4;

	public static final int EIGHT_KB = 8;

	public static final int SIXTEEN_KB = 16;

	public static final int THIRTY_TWO_KB = 32;

	public static final PageSizeType FOUR_K_LITERAL = new PageSizeType(FOUR_K, "FOUR_K", "FOUR_K");

	public static final PageSizeType EIGHT_K_LITERAL = new PageSizeType(EIGHT_K, "EIGHT_K", "EIGHT_K");

	public static final PageSizeType SIXTEEN_K_LITERAL = new PageSizeType(SIXTEEN_K, "SIXTEEN_K", "SIXTEEN_K");

	public static final PageSizeType THIRTY_TWO_K_LITERAL = new PageSizeType(THIRTY_TWO_K, "THIRTY_TWO_K", "THIRTY_TWO_K");

	public static final PageSizeType FOUR_KB_LITERAL = new PageSizeType(FOUR_KB, "FOUR_KB", "FOUR_KB");

	public static final PageSizeType EIGHT_KB_LITERAL = new PageSizeType(EIGHT_KB, "EIGHT_KB", "EIGHT_KB");

	public static final PageSizeType SIXTEEN_KB_LITERAL = new PageSizeType(SIXTEEN_KB, "SIXTEEN_KB", "SIXTEEN_KB");

	public static final PageSizeType THIRTY_TWO_KB_LITERAL = new PageSizeType(THIRTY_TWO_KB, "THIRTY_TWO_KB", "THIRTY_TWO_KB");

	private static final PageSizeType[] VALUES_ARRAY =
		new PageSizeType[] {
			FOUR_K_LITERAL,
			EIGHT_K_LITERAL,
			SIXTEEN_K_LITERAL,
			THIRTY_TWO_K_LITERAL,
			FOUR_KB_LITERAL,
			EIGHT_KB_LITERAL,
			SIXTEEN_KB_LITERAL,
			THIRTY_TWO_KB_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PageSizeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageSizeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PageSizeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PageSizeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PageSizeType get(int value) {
		switch (value) {
			case FOUR_K: return FOUR_K_LITERAL;
			case EIGHT_K: return EIGHT_K_LITERAL;
			case SIXTEEN_K: return SIXTEEN_K_LITERAL;
			case THIRTY_TWO_K: return THIRTY_TWO_K_LITERAL;
			case FOUR_KB: return FOUR_KB_LITERAL;
			case EIGHT_KB: return EIGHT_KB_LITERAL;
			case SIXTEEN_KB: return SIXTEEN_KB_LITERAL;
			case THIRTY_TWO_KB: return THIRTY_TWO_KB_LITERAL;
		}
		return null;
	}

	private PageSizeType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PageSizeType
