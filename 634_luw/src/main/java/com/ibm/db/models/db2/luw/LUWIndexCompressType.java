package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWIndexCompressType</b></em>'.
 * @generated
 */
public final class LUWIndexCompressType extends AbstractEnumerator {
	public static final int UNSPECIFIED = 0;

	public static final int YES = 1;

	public static final int NO = 2;

	public static final LUWIndexCompressType UNSPECIFIED_LITERAL = new LUWIndexCompressType(UNSPECIFIED, "UNSPECIFIED", "UNSPECIFIED");

	public static final LUWIndexCompressType YES_LITERAL = new LUWIndexCompressType(YES, "YES", "YES");

	public static final LUWIndexCompressType NO_LITERAL = new LUWIndexCompressType(NO, "NO", "NO");

	private static final LUWIndexCompressType[] VALUES_ARRAY =
		new LUWIndexCompressType[] {
			UNSPECIFIED_LITERAL,
			YES_LITERAL,
			NO_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWIndexCompressType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexCompressType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexCompressType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexCompressType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexCompressType get(int value) {
		switch (value) {
			case UNSPECIFIED: return UNSPECIFIED_LITERAL;
			case YES: return YES_LITERAL;
			case NO: return NO_LITERAL;
		}
		return null;
	}

	private LUWIndexCompressType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWIndexCompressType
